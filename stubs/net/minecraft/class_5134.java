// Stand-in for the game's EntityAttributes: the attributes the mod's tools modify.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_2960> field_23721 = new class_6880<>(class_2960.method_60655("minecraft", "attack_damage"));
    public static final class_6880<class_2960> field_23723 = new class_6880<>(class_2960.method_60655("minecraft", "attack_speed"));
}
