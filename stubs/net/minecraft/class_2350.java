// Stand-in for the game's Direction: the six faces of a block, each on its axis.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052), // down
    field_11036(0, 1, 0, class_2351.field_11052), // up
    field_11043(0, 0, -1, class_2351.field_11051), // north
    field_11035(0, 0, 1, class_2351.field_11051), // south
    field_11039(-1, 0, 0, class_2351.field_11048), // west
    field_11034(1, 0, 0, class_2351.field_11048); // east

    private final int x, y, z;
    private final class_2351 axis;

    class_2350(int x, int y, int z, class_2351 axis) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.axis = axis;
    }

    public class_2351 method_10166() {
        return axis;
    }

    /** The face of a block that looks toward a neighbouring position; on a diagonal, the first axis that differs. */
    public static class_2350 toward(class_2338 block, class_2338 neighbour) {
        int dx = Integer.signum(neighbour.x() - block.x()), dy = Integer.signum(neighbour.y() - block.y());
        int dz = Integer.signum(neighbour.z() - block.z());
        for (class_2350 side : values()) {
            if (dx != 0 ? side.x == dx : dy != 0 ? side.y == dy : side.z == dz) return side;
        }
        throw new IllegalArgumentException("Not a neighbour: " + neighbour);
    }

    /** A yaw's horizontal facing, rounded as the game does: 0 is south, 90 west, 180 north, 270 east. */
    public static class_2350 fromYaw(float yaw) {
        class_2350[] horizontal = {field_11035, field_11039, field_11043, field_11034};
        return horizontal[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public enum class_2351 {
        field_11048, // x
        field_11052, // y
        field_11051 // z
    }
}
