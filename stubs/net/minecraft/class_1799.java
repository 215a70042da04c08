// Stand-in for the game's ItemStack: an item, a count and the stack's own components.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 {
    /** The game's empty stack holds air; this one holds no item. */
    public static final class_1799 field_8037 = new class_1799(null, 0, Map.of());
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item.method_8389(), 1, item.method_8389().components);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
        // As in the game, every stack that is made, a copy too, lets its item post-process it.
        if (item != null) item.method_7860(this);
    }

    public class_1799 copy() {
        return new class_1799(item, count, components);
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** Sets a component; setting null removes it, as in the game. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** Wears the stack; it breaks, leaving it empty, once its damage reaches a max damage it has. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike the game, damage is counted even without max damage, and neither unbreaking nor
        // creative mode spares the stack.
        int damage = (int) components.getOrDefault(class_9334.DAMAGE, 0) + amount;
        components.put(class_9334.DAMAGE, damage);
        Integer maxDamage = method_58694(class_9334.MAX_DAMAGE);
        if (maxDamage != null && damage >= maxDamage) count = 0;
    }

    public boolean method_7951(class_2680 state) {
        return item.method_58405(this, state);
    }

    /** The item's part of the stack's tooltip, as the game asks it for. */
    public List<class_2561> tooltip() {
        List<class_2561> lines = new ArrayList<>();
        item.method_67187(this, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, lines::add, class_1836.BASIC);
        return lines;
    }
}
