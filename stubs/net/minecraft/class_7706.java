// Stand-in for the game's ItemGroups: the keys of the creative tabs the mod adds to.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_41060 = tab("tools_and_utilities");
    public static final class_5321<class_1761> field_40202 = tab("combat");

    private static class_5321<class_1761> tab(String path) {
        return class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60655("minecraft", path));
    }
}
