// Stand-in for the game's PlayerEntity: a living entity with an inventory, that attacks with its main hand.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public boolean spectator;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
        this.eyeHeight = 1.62;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    /** The player's tick: every stack in the inventory gets its item's inventory tick; the selected one is the main hand. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!(method_37908() instanceof class_3218 world)) return;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                stack.method_7909().method_7888(stack, world, this, slot == inventory.selectedSlot ? class_1304.field_6173 : null);
            }
        }
    }

    /** The game's attack: base damage 1 plus the main hand's attack damage modifiers, then the item's post-hit. */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        class_9285 modifiers = stack.method_58694(class_9334.ATTRIBUTE_MODIFIERS);
        // Unlike the game, no attack cooldown, critical hit or enchantment changes this damage.
        float damage = (float) (modifiers == null ? 1.0 : modifiers.apply(class_5134.field_23721, 1.0));
        boolean damaged = target.method_64397((class_3218) method_37908(), method_48923().method_48802(this), damage);
        if (damaged && target instanceof class_1309 living && !stack.method_7960()) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }
}
