// Stand-in for the game's ServerPlayerEntity: a player on the server, acting through the server's thread.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    private final MinecraftServer server;

    /** Joins the server's player list and its world, as the game does when a player connects. */
    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
        server.method_3760().method_14571().add(this);
        world.spawnEntity(this);
    }

    /** The world's entity tick leaves a server player's own tick to its connection (playerTick). */
    @Override
    public void method_5773() {
    }

    public void playerTick() {
        super.method_5773();
    }

    /** The server's handling of this player's attack: Fabric API's callback, then on PASS the attack. */
    public void attack(class_1297 target) {
        server.runAction(() -> {
            class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null);
            if (result == class_1269.field_5811) method_7324(target);
        });
    }
}
