// Stand-in for the game's ParticleTypes: the particle the mod shows.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11216 = new class_2394();
}
