// Stand-in for the game's TooltipDisplayComponent: which tooltip parts a stack hides (none here).
package net.minecraft;

public final class class_10712 {
    public static final class_10712 DEFAULT = new class_10712();
}
