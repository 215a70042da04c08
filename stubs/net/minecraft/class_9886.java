// Stand-in for the game's ToolMaterial: a material's mining speed and attack damage bonus.
package net.minecraft;

public record class_9886(float comp_2932, float comp_2933) {
    public static final class_9886 field_52590 = new class_9886(9.0f, 4.0f);
}
