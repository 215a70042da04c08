// Stand-in for the game's SoundEvent: a sound the world can play.
package net.minecraft;

public final class class_3414 {
}
