// Stand-in for the game's TooltipType: whether advanced tooltips are on.
package net.minecraft;

public enum class_1836 {
    BASIC
}
