// Stand-in for the game's AnvilScreenHandler: its result is the first input, as a rename gives it back.
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706(int syncId, class_1661 playerInventory) {
        super(null, syncId, playerInventory, class_3914.EMPTY, new class_8047());
    }

    @Override
    public void method_24928() {
        class_1799 input = field_22480.method_5438(0);
        field_22479.method_5447(0, input.method_7960() ? class_1799.field_8037 : input.copy());
    }
}
