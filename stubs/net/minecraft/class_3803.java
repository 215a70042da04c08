// Stand-in for the game's GrindstoneScreenHandler: inputs in slots 0 and 1, the ground-down item in slot 2.
package net.minecraft;

public class class_3803 extends class_1703 {
    public class_3803(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        addSlots(new class_1277(2));
        addSlots(new class_1731());
    }

    /** The result is the first input there is, as the grindstone gives it back without its enchantments. */
    public void method_16695() {
        // Enchantments stay on the copy here, but the game's grindstone removes them.
        class_1799 first = method_7611(0).method_7677();
        class_1799 input = first.method_7960() ? method_7611(1).method_7677() : first;
        method_7611(2).method_53512(input.method_7960() ? class_1799.field_8037 : input.copy());
    }
}
