// Stand-in for the game's ActionResult: PASS lets an event's caller go on as usual.
package net.minecraft;

public enum class_1269 {
    field_5811
}
