// Stand-in for the game's ForgingScreenHandler: two input slots (0, 1) and an output slot (2).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_4861 extends class_1703 {
    protected final class_1263 field_22480 = new class_1277(2);
    protected final class_1731 field_22479 = new class_1731();

    public class_4861(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context, class_8047 forgingSlotsManager) {
        super(type, syncId);
        addSlots(field_22480);
        addSlots(field_22479);
    }

    public abstract void method_24928();
}
