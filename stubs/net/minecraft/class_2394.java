// Stand-in for the game's ParticleEffect: a particle the world can show.
package net.minecraft;

public final class class_2394 {
}
