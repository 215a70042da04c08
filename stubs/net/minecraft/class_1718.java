// Stand-in for the game's EnchantmentScreenHandler: slot 0 holds the item to enchant.
package net.minecraft;

public class class_1718 extends class_1703 {
    public class_1718(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        addSlots(new class_1277(1));
    }

    /** One of the three options enchants the item in slot 0, if there is one. */
    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Unlike the game, this needs no lapis or levels and enchants nothing.
        return id >= 0 && id <= 2 && !method_7611(0).method_7677().method_7960();
    }
}
