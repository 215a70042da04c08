// Stand-in for the game's PlayerInventory: the 36 main slots and the selected hotbar slot.
package net.minecraft;

public class class_1661 extends class_1277 {
    public int selectedSlot;

    public class_1661() {
        // Main slots only; the game's also holds armour and offhand.
        super(36);
    }

    /** Empties the slot holding that very stack. */
    public void method_7378(class_1799 stack) {
        for (int slot = 0; slot < method_5439(); slot++) {
            if (method_5438(slot) == stack) {
                method_5447(slot, class_1799.field_8037);
                return;
            }
        }
    }
}
