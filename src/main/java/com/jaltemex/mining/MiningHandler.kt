package com.jaltemex.mining

import com.jaltemex.effects.ParticleEffects
import com.jaltemex.item.AmethystPickaxeItem
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.minecraft.class_1799
import net.minecraft.class_239
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3965

/**
 * Handles 3×3 face-aligned mining for the Amethyst Pickaxe
 *
 * Design:
 * - Break any block normally with the pickaxe
 * - The server raycasts to find which face is hit (5 block reach)
 * - Generates a 3×3 pattern aligned to the hit face; for top/bottom faces a vertical
 *   plane across the player's horizontal facing is used
 * - Breaks all valid blocks in the pattern (respecting hardness and tool effectiveness)
 * - No speed bonuses, only area expansion
 */
object MiningHandler {

    // Track currently mining players to prevent recursion
    private val currentlyMining = mutableSetOf<class_3222>()
    
    // Reach distance for raycasting
    private const val REACH_DISTANCE = 5.0

    // The hit each player's ray gave just before their current break
    private val hitsBeforeBreak = mutableMapOf<class_3222, class_239>()

    fun register() {
        // The ray must be cast while the block still stands: once it is air, the ray passes
        // through it and misses or hits a block behind it.
        PlayerBlockBreakEvents.BEFORE.register { world, player, pos, state, blockEntity ->
            val pickaxeInHand = player.method_6047().method_7909() is AmethystPickaxeItem
            if (player is class_3222 && pickaxeInHand && player !in currentlyMining) {
                hitsBeforeBreak[player] = player.method_5745(REACH_DISTANCE, 0.0f, false)
            }
            true
        }

        // Listen for block break events (after block is broken)
        PlayerBlockBreakEvents.AFTER.register { world, player, pos, state, blockEntity ->
            // Only run on server side
            if (world.field_9236) return@register
            
            // Non-server players cannot break blocks through the interaction manager, so any other
            // player type is ignored.
            val serverPlayer = player as? class_3222 ?: return@register
            
            // Prevent recursion
            if (serverPlayer in currentlyMining) return@register
            
            // Check if player is using an Amethyst Pickaxe
            val mainHandStack = serverPlayer.method_6047()
            val tool = mainHandStack.method_7909()
            if (tool !is AmethystPickaxeItem) return@register
            
            // Server raycasts to find which face was hit, before the break
            val hitResult = hitsBeforeBreak.remove(serverPlayer) ?: return@register
            
            // Only a block hit carries a side; a miss or an entity hit leaves no face to align the
            // pattern to.
            if (hitResult.method_17783() != class_239.class_240.field_1332) return@register
            
            // The cast is safe because the type check above has confirmed a block hit.
            val blockHit = hitResult as class_3965
            val serverWorld = world as class_3218
            
            // The hit side decides the plane; top/bottom faces fall back to the player's facing
            mineFaceAlignedThreeByThree(serverWorld, serverPlayer, pos, blockHit.method_17780(), mainHandStack)
        }
    }

    /**
     * Mines a 3×3 grid aligned to the specific face that was hit
     *
     * The 3×3 pattern depends on which face was hit:
     * - NORTH/SOUTH: 3×3 vertical plane (extend in X and Y)
     * - EAST/WEST: 3×3 vertical plane (extend in Z and Y)
     * - TOP/BOTTOM: 3×3 vertical plane chosen by the player's horizontal facing
     */
    private fun mineFaceAlignedThreeByThree(
        world: class_3218,
        player: class_3222,
        originPos: class_2338,
        faceHit: class_2350,
        pickaxeStack: class_1799
    ) {
        // Mark player as mining to prevent recursion
        currentlyMining.add(player)
        
        // The finally block below removes the player from the guard set even if a break or
        // durability call throws, so a failure cannot leave the player permanently excluded from
        // area mining.
        try {
            val brokenPositions = mutableListOf<class_2338>()
            // The origin is seeded into the list so the particle call fires only when at least one
            // extra block broke, since the list then holds more than one entry.
            brokenPositions.add(originPos) // Original block already broken by vanilla logic
            
            // Generate 3×3 pattern offsets based on face direction
            val offsets = generateVerticalOffsets(faceHit, player)
            
            for (offset in offsets) {
                // Skip the origin block (already broken)
                if (offset.method_10263() != 0 || offset.method_10264() != 0 || offset.method_10260() != 0) {
                    // The offsets are relative, so adding one to the origin gives the world
                    // position; for example origin (10, 64, 5) plus (1, -1, 0) yields (11, 63, 5).
                    val targetPos = originPos.method_10081(offset)
                    val targetState = world.method_8320(targetPos)
                    
                    // Validate block
                    if (targetState.method_26215()) continue
                    // Hardness below zero marks a block that cannot be broken, so it is left in
                    // place even though the pickaxe would otherwise qualify.
                    if (targetState.method_26214(world, targetPos) < 0) continue // Unbreakable
                    
                    // Check if block can be mined by this pickaxe
                    if (!canMineBlock(targetState, pickaxeStack)) continue
                    
                    // Break the block as the player; skip it if that fails
                    if (!player.field_13974.method_14266(targetPos)) continue
                    
                    // Only positions the interaction manager actually broke are recorded, so a
                    // refused break neither costs durability nor spawns particles.
                    brokenPositions.add(targetPos)
                    
                    // The break has already worn the pickaxe through its postMine.
                    // Once the stack is empty the pickaxe is gone, and breaking further blocks
                    // would keep using a tool that no longer exists.
                    if (pickaxeStack.method_7960()) break // Pickaxe broke
                }
            }
            
            // Spawn particle effects for the area mining
            if (brokenPositions.size > 1) {
                ParticleEffects.spawnMiningEffects(world, originPos, brokenPositions)
            }
        } finally {
            // Breaking each neighbour fires the AFTER event again for this player; the guard set
            // is what makes those nested events return early, so it must be cleared only after the
            // loop.
            currentlyMining.remove(player)
        }
    }
    
    /**
     * Generates vertical 3×3 offsets based on the face hit
     */
    private fun generateVerticalOffsets(faceHit: class_2350, player: class_3222): List<class_2338> {
        val offsets = mutableListOf<class_2338>()
        
        // Only the X, Z and Y axes are handled; each branch adds nine offsets, including the zero
        // offset that the caller skips.
        when (faceHit.method_10166()) {
            // North/South face: extend in X and Y directions → 3×3 vertical plane
            class_2350.class_2351.field_11051 -> {
                for (dx in -1..1) {
                    for (dy in -1..1) {
                        offsets.add(class_2338(dx, dy, 0))
                    }
                }
            }
            // East/West face: extend in Z and Y directions → 3×3 vertical plane
            class_2350.class_2351.field_11048 -> {
                for (dy in -1..1) {
                    for (dz in -1..1) {
                        offsets.add(class_2338(0, dy, dz))
                    }
                }
            }
            // Top/Bottom face: still a vertical plane, oriented by the player's facing
            class_2350.class_2351.field_11052 -> {
                // Use player's look direction to determine orientation
                val horizontalFacing = player.method_5735()
                // A horizontal facing always lies on the X or Z axis, so the else branch is only a
                // defensive default.
                when (horizontalFacing.method_10166()) {
                    class_2350.class_2351.field_11051 -> {
                        // Player facing north/south: 3×3 extends in X and Y (vertical plane)
                        for (dx in -1..1) {
                            for (dy in -1..1) {
                                offsets.add(class_2338(dx, dy, 0))
                            }
                        }
                    }
                    class_2350.class_2351.field_11048 -> {
                        // Player facing east/west: 3×3 extends in Z and Y (vertical plane)
                        for (dy in -1..1) {
                            for (dz in -1..1) {
                                offsets.add(class_2338(0, dy, dz))
                            }
                        }
                    }
                    else -> {
                        // Fallback: use X and Y (vertical plane)
                        for (dx in -1..1) {
                            for (dy in -1..1) {
                                offsets.add(class_2338(dx, dy, 0))
                            }
                        }
                    }
                }
            }
        }
        
        return offsets
    }
    
    /**
     * Checks if the pickaxe is effective against the block
     * Respects tool effectiveness rules but does not bypass hardness
     */
    private fun canMineBlock(state: class_2680, pickaxeStack: class_1799): Boolean {
        // Suitable tool, or a block that needs no particular tool
        return pickaxeStack.method_7951(state) || !state.method_29291()
    }
}
