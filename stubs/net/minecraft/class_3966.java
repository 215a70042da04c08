// Stand-in for the game's EntityHitResult: the entity a ray or an attack hit.
package net.minecraft;

public class class_3966 extends class_239 {
    @Override
    public class_240 method_17783() {
        return class_240.field_1331;
    }
}
