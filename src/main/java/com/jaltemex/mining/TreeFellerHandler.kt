package com.jaltemex.mining

import com.jaltemex.effects.ParticleEffects
import com.jaltemex.item.AmethystAxeItem
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3481
import java.util.LinkedList
import java.util.Queue

/**
 * Handles special axe behavior:
 * - Tree Feller: Full tree felling when breaking logs without sneaking
 * - Builder's Strip: 7×1 vertical strip (3 above, current, 3 below) of logs and planks
 */
object TreeFellerHandler {

    // Track tree-felling sessions to prevent recursive calls
    private val currentlyFelling = mutableSetOf<class_3222>()
    
    // Configuration constants
    private const val MAX_LOGS = 512 // Maximum logs that can be broken in a single tree fell
    /**
     * Compared against the top log's height minus the broken log's height; logs reaching four or
     * more blocks above the break count as a tree.
     */
    private const val TREE_HEIGHT_THRESHOLD = 4 // Minimum height difference to detect a "tree"
    /**
     * Each connected log is scanned in a 7×7×7 cube, so 343 positions per log; with many logs this
     * check can cost a lot.
     */
    private const val LEAF_CHECK_RADIUS = 3 // Radius to check for leaves near logs

    fun register() {
        PlayerBlockBreakEvents.AFTER.register { world, player, pos, state, blockEntity ->
            // Only run on server
            if (world.field_9236) return@register
            val serverPlayer = player as? class_3222 ?: return@register
            
            // Prevent recursion
            if (serverPlayer in currentlyFelling) return@register
            
            // Check if player is using an axe
            val mainHandStack = serverPlayer.method_6047()
            val tool = mainHandStack.method_7909()
            if (tool !is AmethystAxeItem) return@register
            
            // Check if block is a log or plank
            if (!isLogOrPlank(state)) return@register
            
            val serverWorld = world as class_3218
            
            // Handle axe breaking behavior
            handleAxeBreaking(serverWorld, serverPlayer, pos, state, mainHandStack)
        }
    }

    /**
     * Main handler for axe block breaking
     */
    private fun handleAxeBreaking(
        world: class_3218,
        player: class_3222,
        centerPos: class_2338,
        state: class_2680,
        axeStack: class_1799
    ) {
        // Mark player as breaking
        currentlyFelling.add(player)
        
        // The finally block below always clears the player from the guard set, keeping nested
        // AFTER events suppressed only while this call runs.
        try {
            val brokenPositions = mutableListOf<class_2338>()
            brokenPositions.add(centerPos) // Original block already broken by vanilla
            
            // Check if player is shifting (builder's strip mode) or planks are broken
            val isPlank = state.method_26164(class_3481.field_15471)
            val isSneaking = player.method_5715()
            
            // Planks always use the strip, whether or not the player is sneaking; sneaking forces
            // the strip for logs too.
            if (isPlank || isSneaking) {
                // Builder's Strip Mode: Break 7×1 vertical strip
                performBuilderStrip(world, player, centerPos, axeStack, brokenPositions)
            } else {
                // Tree Feller Mode: Full tree felling
                val connectedLogs = findConnectedLogs(world, centerPos)
                val isTree = detectTree(world, connectedLogs, centerPos)
                
                // The set always contains the start position, so a size above one means at least
                // one other connected log exists.
                if (isTree && connectedLogs.size > 1) {
                    // This appears to be a full tree (2+ connected logs): fell it
                    performTreeFell(world, player, connectedLogs, axeStack, brokenPositions)
                } else {
                    // Single log or not a tree: fall back to the builder's strip
                    performBuilderStrip(world, player, centerPos, axeStack, brokenPositions)
                }
            }
            
            // Spawn particle effects for gameplay feedback
            if (brokenPositions.size > 1) {
                ParticleEffects.spawnMiningEffects(world, centerPos, brokenPositions)
            }
        } finally {
            currentlyFelling.remove(player)
        }
    }

    /**
     * Tree Feller Mode: Breaks entire connected tree
     */
    private fun performTreeFell(
        world: class_3218,
        player: class_3222,
        connectedLogs: Set<class_2338>,
        axeStack: class_1799,
        brokenPositions: MutableList<class_2338>
    ) {
        // Break all connected logs (except the one already broken)
        for (logPos in connectedLogs) {
            // This skips the start position, which vanilla has already broken, because the flood
            // fill includes it.
            if (logPos in brokenPositions) continue
            
            val state = world.method_8320(logPos)
            if (state.method_26215()) continue
            // The block is re-checked because earlier breaks in this loop or other world changes
            // may have altered it since the flood fill.
            if (!state.method_26164(class_3481.field_15475)) continue
            if (state.method_26214(world, logPos) < 0) continue // Unbreakable
            
            // Break the block as the player; skip it if that fails
            if (!player.field_13974.method_14266(logPos)) continue
            
            brokenPositions.add(logPos)
            
            // The break has already worn the axe through its postMine, as for any mined block.
            if (axeStack.method_7960()) break // Axe broke
        }
    }

    /**
     * Builder's Strip Mode: Breaks logs and planks in a vertical strip, 3 below and 3 above
     */
    private fun performBuilderStrip(
        world: class_3218,
        player: class_3222,
        centerPos: class_2338,
        axeStack: class_1799,
        brokenPositions: MutableList<class_2338>
    ) {
        val cx = centerPos.method_10263()
        val cy = centerPos.method_10264()
        val cz = centerPos.method_10260()
        
        // Walk the column from 3 below to 3 above, skipping the already broken center
        for (dy in -3..3) {
            // The center was broken by vanilla before the event fired, so only the six positions
            // above and below it are tried.
            if (dy == 0) continue
            val pos = class_2338(cx, cy + dy, cz)
            val state: class_2680 = world.method_8320(pos)
            
            if (state.method_26215()) continue
            if (!isLogOrPlank(state)) continue
            if (state.method_26214(world, pos) < 0) continue
            if (!player.field_13974.method_14266(pos)) continue
            
            brokenPositions.add(pos)
            
            // The break has already worn the axe through its postMine, as for any mined block.
            // Returning here also stops the strip, so blocks further along the column remain once
            // the axe is used up.
            if (axeStack.method_7960()) return // Axe broke
        }
    }

    /**
     * Finds all logs connected directly (horizontally and vertically) via 3D flood-fill
     */
    private fun findConnectedLogs(world: class_3218, startPos: class_2338): Set<class_2338> {
        // The start position is marked visited without a log check, because it is already air when
        // this runs.
        val visited = mutableSetOf<class_2338>()
        val queue: Queue<class_2338> = LinkedList()
        
        queue.add(startPos)
        visited.add(startPos)
        
        // Directions for flood-fill (includes vertical)
        val directions = arrayOf(
            class_2338(1, 0, 0),   // +X
            class_2338(-1, 0, 0),  // -X
            class_2338(0, 1, 0),   // +Y
            class_2338(0, -1, 0),  // -Y
            class_2338(0, 0, 1),   // +Z
            class_2338(0, 0, -1)   // -Z
        )
        
        // The cap counts visited positions, so the result can slightly exceed MAX_LOGS: a node's
        // full set of six neighbours is added before the size is checked again.
        while (queue.isNotEmpty() && visited.size < MAX_LOGS) {
            val current = queue.poll()
            
            for (dir in directions) {
                val neighbor = current.method_10081(dir)
                
                // Unloaded positions are skipped, so the search never loads chunks and a tree that
                // crosses into one is only partly found.
                if (neighbor !in visited && world.method_22340(neighbor)) {
                    val state: class_2680 = world.method_8320(neighbor)
                    if (state.method_26164(class_3481.field_15475)) {
                        visited.add(neighbor)
                        queue.add(neighbor)
                    }
                }
            }
        }
        
        return visited
    }

    /**
     * Detects if the broken block was part of a tree
     * Checks for: significant vertical extent or nearby leaves
     */
    private fun detectTree(world: class_3218, connectedLogs: Set<class_2338>, breakPos: class_2338): Boolean {
        // Check 1: Vertical extent (logs stacked above each other)
        val maxHeight = connectedLogs.maxOfOrNull { it.method_10264() } ?: breakPos.method_10264()
        // Only logs above the broken one count; cutting near the top of a tall trunk lowers this
        // height and leaves the leaf check to decide.
        if (maxHeight - breakPos.method_10264() >= TREE_HEIGHT_THRESHOLD) {
            return true
        }
        
        // Check 2: Nearby leaves
        for (logPos in connectedLogs) {
            for (x in -LEAF_CHECK_RADIUS..LEAF_CHECK_RADIUS) {
                for (y in -LEAF_CHECK_RADIUS..LEAF_CHECK_RADIUS) {
                    for (z in -LEAF_CHECK_RADIUS..LEAF_CHECK_RADIUS) {
                        val checkPos = logPos.method_10069(x, y, z)
                        if (world.method_22340(checkPos)) {
                            val state = world.method_8320(checkPos)
                            if (state.method_26164(class_3481.field_15503)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        
        return false
    }

    /**
     * Checks if the state is a log or plank
     */
    private fun isLogOrPlank(state: class_2680): Boolean {
        return state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15471)
    }
}
