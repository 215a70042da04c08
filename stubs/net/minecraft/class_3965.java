// Stand-in for the game's BlockHitResult: the block a ray hit and the face it entered by, or a miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 pos;
    private final boolean missed;

    public class_3965(class_2350 side, class_2338 pos, boolean missed) {
        this.side = side;
        this.pos = pos;
        this.missed = missed;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }

    public class_2350 method_17780() {
        return side;
    }

    public class_2338 method_17777() {
        return pos;
    }
}
