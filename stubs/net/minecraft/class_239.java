// Stand-in for the game's HitResult: what a ray or an attack hit.
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();

    public enum class_240 {
        field_1333, // miss
        field_1332, // block
        field_1331 // entity
    }
}
