package com.jaltemex.effects

import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419

/**
 * Server-safe visual particle and sound effects for destruction feedback.
 * Uses only server world calls, no client-only calls.
 */
object ParticleEffects {

    /**
     * Spawn subtle effects across all broken blocks.
     */
    fun spawnMiningEffects(world: class_3218, centerPos: class_2338, allBrokenPositions: List<class_2338>) {
        // Subtle sound from the center
        world.method_43128(
            null,
            centerPos.method_10263() + 0.5, centerPos.method_10264() + 0.5, centerPos.method_10260() + 0.5,
            class_3417.field_26980,
            class_3419.field_15245,
            0.5f,
            1.5f,
        )

        // Spawn particles at each broken block position
        for (pos in allBrokenPositions) {
            // Adding 0.5 centres the point in the block. The 0.3 spread keeps the particles near
            // that block.
            val px = pos.method_10263() + 0.5
            val py = pos.method_10264() + 0.5
            val pz = pos.method_10260() + 0.5

            world.method_65096(
                class_2398.field_11216,
                px, py, pz,
                5,          // count
                0.3, 0.3, 0.3, // delta spread
                0.02,       // speed / velocity
            )
        }

        // Additional: spawn a faint border outline around the center
        spawnBorderOutline(world, centerPos)
    }

    /**
     * Spawn a subtle outline around the 3x3 area.
     * Places particles along the edges of the 3x3 boundary.
     */
    private fun spawnBorderOutline(world: class_3218, centerPos: class_2338) {
        // Outline points sit 1.5 from the centre, on the edges of the 3x3 block area. Corners are
        // not drawn because i only runs from -1 to 1.
        val cx = centerPos.method_10263() + 0.5
        val cy = centerPos.method_10264() + 0.5
        val cz = centerPos.method_10260() + 0.5

        // 4 edges of a 3x3 square, placed at the boundary lines
        for (i in -1..1) {
            // North edge (top)
            world.method_65096(class_2398.field_11216, cx + i, cy, cz - 1.5, 1, 0.0, 0.0, 0.0, 0.0)
            // South edge (bottom)
            world.method_65096(class_2398.field_11216, cx + i, cy, cz + 1.5, 1, 0.0, 0.0, 0.0, 0.0)
            // West edge (left)
            world.method_65096(class_2398.field_11216, cx - 1.5, cy, cz + i, 1, 0.0, 0.0, 0.0, 0.0)
            // East edge (right)
            world.method_65096(class_2398.field_11216, cx + 1.5, cy, cz + i, 1, 0.0, 0.0, 0.0, 0.0)
        }
    }
}
