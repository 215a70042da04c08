// Stand-in for the game's Entity: a thing in a world, with a position, a look and a state.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z, eyeHeight;
    public float yaw, pitch;
    public boolean sneaking;
    public int fireTicks;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5773() {
        // A plain entity has nothing of its own to do each tick.
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5732() {
        return true;
    }

    /** Entities that are not living take no damage here. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_5753() {
        return type.fireImmune;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20.0f));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_2350 method_5735() {
        return class_2350.fromYaw(yaw);
    }

    /** Casts a ray from the eyes along the look, in small steps, to the first block that is not air. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double dx = -Math.sin(yawRad) * Math.cos(pitchRad), dy = -Math.sin(pitchRad), dz = Math.cos(yawRad) * Math.cos(pitchRad);
        class_2338 previous = class_2338.ofFloored(x, y + eyeHeight, z);
        for (double t = 0.0; t <= maxDistance; t += 0.01) {
            class_2338 cell = class_2338.ofFloored(x + dx * t, y + eyeHeight + dy * t, z + dz * t);
            if (!cell.equals(previous) && !world.method_8320(cell).method_26215()) {
                return new class_3965(class_2350.toward(cell, previous));
            }
            previous = cell;
        }
        return new class_3965(null);
    }
}
