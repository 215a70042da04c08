// Stand-in for the game's ScreenHandler: a screen's slots, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    private final List<class_1735> slots = new ArrayList<>();

    /**
     * The screen type and sync id are dropped here, while the game's handler keeps both.
     */
    protected class_1703(@Nullable class_3917<?> type, int syncId) {
    }

    protected void addSlots(class_1263 inventory) {
        for (int index = 0; index < inventory.method_5439(); index++) slots.add(new class_1735(inventory, index));
    }

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }
}
