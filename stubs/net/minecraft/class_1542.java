// Stand-in for the game's ItemEntity: a stack lying on the ground, gone after 6000 ticks as in the game.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int itemAge;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        setPos(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        if (++itemAge >= 6000) method_31472();
    }
}
