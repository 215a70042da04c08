// Stand-in for the game's AttributeModifiersComponent: the attribute modifiers an item carries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<Entry> modifiers) {
    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** An attribute's value with this component's modifiers added, all of them ADD_VALUE here. */
    public double apply(class_6880<?> attribute, double base) {
        for (Entry entry : modifiers) {
            if (entry.attribute().equals(attribute)) base += entry.modifier().value();
        }
        return base;
    }

    public record Entry(class_6880<?> attribute, class_1322 modifier, class_9274 slot) {
    }

    public static final class class_9286 {
        private final List<Entry> modifiers = new ArrayList<>();

        public class_9286 method_57487(class_6880<?> attribute, class_1322 modifier, class_9274 slot) {
            modifiers.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(List.copyOf(modifiers));
        }
    }
}
