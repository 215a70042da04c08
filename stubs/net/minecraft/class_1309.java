// Stand-in for the game's LivingEntity: an entity with health (20 unless set) and a main hand.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public class_1799 mainHand = class_1799.field_8037;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    /** A killed entity stays in the world, not removed, as the game keeps it through its death animation. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0.0f) return false;
        // Unlike the game, no armour or hurt cooldown applies.
        health = Math.max(0.0f, health - amount);
        return true;
    }
}
