// Stand-in for the game's AttributeModifierSlot: where an item's attribute modifiers apply.
package net.minecraft;

public enum class_9274 {
    field_49217
}
