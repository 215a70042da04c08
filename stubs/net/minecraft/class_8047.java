// Stand-in for the game's ForgingSlotsManager: the slot layout of a forging screen, fixed here.
package net.minecraft;

public final class class_8047 {
}
