// Stand-in for the game's ServerWorld: a world of a server, which ticks its entities and shows particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final List<class_243> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
        server.worlds.add(this);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }

    /**
     * This returns count, but the game returns how many players were sent the particles.
     */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new class_243(x, y, z));
        return count;
    }

    /** The world's part of a server tick: each entity in it ticks. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }
}
