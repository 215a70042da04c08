// Stand-in for the game's MinecraftServer: its worlds and players, its tick, and the tasks queued on its thread.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_3324 method_3760() {
        return playerManager;
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    /** Queues a task; the server thread runs it once the action it is handling is done. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Handles one action on the server thread, then the tasks queued meanwhile. */
    public void runAction(Runnable action) {
        action.run();
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
    }

    /** One server tick: every world ticks, then Fabric API's END_SERVER_TICK fires. */
    public void tick() {
        runAction(() -> {
            for (class_3218 world : worlds) world.tick();
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        });
    }
}
