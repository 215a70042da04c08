// Stand-in for the game's BlockTags: the block tags the mod reads.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2680> field_33715 = tag("mineable/pickaxe");
    public static final class_6862<class_2680> field_33713 = tag("mineable/axe");
    public static final class_6862<class_2680> field_44469 = tag("sword_efficient");
    public static final class_6862<class_2680> field_15475 = tag("logs");
    public static final class_6862<class_2680> field_15471 = tag("planks");
    public static final class_6862<class_2680> field_15503 = tag("leaves");

    private static class_6862<class_2680> tag(String path) {
        // Keys hold only an id here; the game's also name the block registry.
        return new class_6862<>(class_2960.method_60655("minecraft", path));
    }
}
