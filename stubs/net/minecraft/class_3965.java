// Stand-in for the game's BlockHitResult: the face a ray entered the block it hit by, or a miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;

    /** A null side is a miss. */
    public class_3965(class_2350 side) {
        this.side = side;
    }

    @Override
    public class_240 method_17783() {
        return side == null ? class_240.field_1333 : class_240.field_1332;
    }

    public class_2350 method_17780() {
        return side;
    }
}
