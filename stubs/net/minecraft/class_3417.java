// Stand-in for the game's SoundEvents: the sound the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_26980 = new class_3414();
}
