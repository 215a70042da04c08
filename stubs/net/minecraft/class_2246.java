// Stand-in for the game's Blocks: a few blocks, each as its default state, with the game's hardness and tags.
package net.minecraft;

public final class class_2246 {
    public static final class_2680 AIR = new class_2680(0.0f, false);
    public static final class_2680 STONE = new class_2680(1.5f, true, class_3481.field_33715);
    public static final class_2680 DIRT = new class_2680(0.5f, false);
    public static final class_2680 BEDROCK = new class_2680(-1.0f, false);
    public static final class_2680 COBWEB = new class_2680(4.0f, true, class_3481.field_44469);
    public static final class_2680 SHORT_GRASS = new class_2680(0.0f, false, class_3481.field_44469);
    public static final class_2680 OAK_LOG = new class_2680(2.0f, false, class_3481.field_15475, class_3481.field_33713);
    public static final class_2680 OAK_PLANKS = new class_2680(2.0f, false, class_3481.field_15471, class_3481.field_33713);
    public static final class_2680 OAK_LEAVES = new class_2680(0.2f, false, class_3481.field_15503, class_3481.field_44469);
}
