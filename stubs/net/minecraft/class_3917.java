// Stand-in for the game's ScreenHandlerType: the kind of a screen.
package net.minecraft;

public final class class_3917<T extends class_1703> {
}
