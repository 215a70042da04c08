// Stand-in for the game's DataComponentTypes: the components an item's settings give its stacks.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Integer> MAX_STACK_SIZE = class_9331.<Integer>method_57873().method_57880();
    public static final class_9331<Boolean> DAMAGE_RESISTANT = class_9331.<Boolean>method_57873().method_57880();
    public static final class_9331<class_9285> ATTRIBUTE_MODIFIERS = class_9331.<class_9285>method_57873().method_57880();
    public static final class_9331<Integer> DAMAGE = class_9331.<Integer>method_57873().method_57880();
    public static final class_9331<Integer> MAX_DAMAGE = class_9331.<Integer>method_57873().method_57880();
}
