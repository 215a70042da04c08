// Stand-in for the game's Item: what all stacks of an item share, and the hooks the game calls on it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        // Since 1.21.2 an item must know its registry key when it is made.
        if (settings.registryKey == null) throw new NullPointerException("Item id not set");
        this.components = Map.copyOf(settings.components);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** Run by every new stack of this item. */
    public void method_7860(class_1799 stack) {
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    /**
     * This stub always gives 1, while the game's item takes the speed from the stack's tool
     * component when it has one.
     */
    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0f;
    }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new HashMap<>(Map.of(class_9334.MAX_STACK_SIZE, 64));
        class_5321<class_1792> registryKey;

        public class_1793 method_7889(int maxCount) {
            components.put(class_9334.MAX_STACK_SIZE, maxCount);
            return this;
        }

        public class_1793 method_24359() {
            // This stub stores a plain true, while the game stores a damage-resistance component
            // for fire damage.
            components.put(class_9334.DAMAGE_RESISTANT, true);
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            components.put(class_9334.ATTRIBUTE_MODIFIERS, attributeModifiers);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
