// Stand-in for the game's DamageSources: makes the damage source of each kind of harm.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(attacker);
    }
}
