// Stand-in for the game's ScreenHandlerContext: the world and position a screen was opened at (none here).
package net.minecraft;

public interface class_3914 {
    class_3914 EMPTY = new class_3914() {
    };
}
