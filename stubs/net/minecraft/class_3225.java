// Stand-in for the game's ServerPlayerInteractionManager: how a player breaks blocks on the server.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Asks Fabric API's BEFORE event, removes the block, lets the main-hand item wear from it, then fires AFTER. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, null)) return false;
        // Game mode is ignored and nothing drops here, unlike in the game.
        world.setBlockState(pos, class_2246.AIR);
        class_1799 stack = player.method_6047();
        if (!stack.method_7960()) stack.method_7909().method_7879(stack, world, state, pos, player);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        return true;
    }
}
