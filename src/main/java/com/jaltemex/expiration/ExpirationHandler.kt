package com.jaltemex.expiration

import com.jaltemex.item.AmethystAxeItem
import com.jaltemex.item.AmethystPickaxeItem
import com.jaltemex.item.AmethystSwordItem
import com.jaltemex.registry.ModComponents

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_1263
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_3218
import net.minecraft.server.MinecraftServer

/**
 * Handles periodic checking of expired Amethyst tools.
 *
 * Every 20 ticks (once per second), iterates through:
 * - All online players' inventories
 * - All items on the ground
 *
 * Expired tools are SILENTLY DELETED: inventory slots are emptied and ground items discarded.
 * No items drop, no death messages, no explosion effects.
 */
object ExpirationHandler {

    /**
     * Lives in a singleton, so it keeps its count for the whole JVM and is not reset between
     * server runs.
     */
    private var tickCounter = 0
    private const val CHECK_INTERVAL = 20 // 20 ticks = 1 second

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { server ->
            tickCounter++
            if (tickCounter >= CHECK_INTERVAL) {
                // Reset before the check, so a check runs every 20th tick no matter how long it
                // takes.
                tickCounter = 0
                checkAllExpiredItems(server)
            }
        }
    }

    /**
     * Check all players' inventories and all ground items for expired Amethyst tools.
     */
    private fun checkAllExpiredItems(server: MinecraftServer) {
        // Wall-clock epoch time, so expiry keeps counting while the server is stopped and moves if
        // the system clock changes. One value is shared by the whole sweep.
        val now = System.currentTimeMillis()

        // Check all online players' inventories
        for (player in server.method_3760().method_14571()) {
            // Only online players are scanned. Offline inventories and block containers are not
            // checked here.
            checkInventoryForExpired(player.method_31548(), now)
        }

        // Check all item entities in all worlds
        for (world in server.method_3738()) {
            checkGroundItems(world, now)
        }
    }

    /**
     * Check an inventory for expired Amethyst tools and remove them silently.
     */
    private fun checkInventoryForExpired(inventory: class_1263, now: Long) {
        for (i in 0 until inventory.method_5439()) {
            val stack = inventory.method_5438(i)
            if (isExpiredAmethystTool(stack, now)) {
                // Writing the empty stack clears the slot outright, with no drop.
                inventory.method_5447(i, class_1799.field_8037)
            }
        }
    }

    /**
     * Check all loaded entities in a world for expired Amethyst tools on the ground.
     */
    private fun checkGroundItems(world: class_3218, now: Long) {
        // A copy, as discarding an entity takes it out of the world's live entity index.
        for (entity in world.method_27909().toList()) {
            when (entity) {
                is class_1542 -> {
                    val stack = entity.method_6983()
                    if (isExpiredAmethystTool(stack, now)) {
                        // Removes the ground item entity itself, so nothing is dropped.
                        entity.method_31472()
                    }
                }
            }
        }
    }

    /**
     * Check if an ItemStack is an expired Amethyst tool.
     *
     * An item is considered expired if:
     * - It is one of the 3 Amethyst Tool types
     * - It has an expiration timestamp component value
     * - now >= that expiration timestamp
     */
    private fun isExpiredAmethystTool(stack: class_1799, now: Long): Boolean {
        // Empty stacks are never treated as expired.
        if (stack.method_7960()) return false

        // Check if it's an Amethyst Tool
        val isAmethystTool = stack.method_7909() is AmethystPickaxeItem ||
            stack.method_7909() is AmethystAxeItem ||
            stack.method_7909() is AmethystSwordItem

        // Other items are ignored even if they carry the expiry component.
        if (!isAmethystTool) return false

        // Get expiration time from component
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS) ?: return false

        // Check if expired (>= expiration time)
        return now >= expiresAt
    }

    /**
     * Public utility: returns true if the given stack is an expired Amethyst tool
     * and should be removed.
     */
    fun shouldRemoveStack(stack: class_1799): Boolean {
        // Reads the clock on each call, unlike the periodic sweep, which shares one timestamp.
        return isExpiredAmethystTool(stack, System.currentTimeMillis())
    }
}
