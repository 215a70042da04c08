/*
 * Drives the mod's handlers as the game would. Each test builds a fresh Stage, puts a tool in the
 * player's hand, and then breaks a block, attacks a mob or ticks the server. It then reads back
 * the world, the tool's wear, the mobs' health and fire, and the sounds and particles the world
 * recorded. Positions are compared as sets, and air(...) scans a box larger than the expected
 * result, so the same check proves that nothing around it broke. The expiry sweep's tick count is
 * the one state that outlives a Stage, so its test first ticks until a sweep has happened.
 */
package com.jaltemex

import com.jaltemex.expiration.ExpirationHandler
import com.jaltemex.registry.ModItems
import net.minecraft.class_1299
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2338
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Jobs 7 to 10: the handlers, driven by the player's own actions and the server's ticks. */
class HandlerTest {
    private val pickaxe = ModItems.AMETHYST_PICKAXE
    private val axe = ModItems.AMETHYST_AXE
    private val sword = ModItems.AMETHYST_SWORD

    @Test
    fun `the pickaxe breaks the 3x3 plane facing the hit side, with wear and effects, and the extra breaks do not chain`() {
        Stage().run {
            val stack = hold(pickaxe)
            // One block thick: the face is taken while the block still stands, with nothing behind it.
            fill(-2..2, 63..67, -3..-3, class_2246.STONE)
            breakBlock(0, 65, -3)
            // Exactly these nine turning to air shows that the extra breaks did not start planes
            // of their own, which would have reached x ±2 or y 63 and 67.
            assertEquals(positions(-1..1, 64..66, -3..-3), air(-2..2, 63..67, -3..-3))
            // Every break, the origin's and the 8 extra ones, wears 1 once.
            assertEquals(1 + 8, wear(stack))
            // One sound for all nine breaks, so the extra breaks play none of their own.
            assertEquals(1, world.sounds.size)
            assertFalse(world.particles.isEmpty())
        }
    }

    @Test
    fun `the plane lies across a side face, and across the player's facing for a top face`() {
        Stage().run {
            hold(pickaxe)
            // Yaw 90 faces west, so the hit on -3 65 0 lands on its east face and the plane runs
            // along y and z at x -3. The stone at x -4 behind it must stay.
            player.yaw = 90f
            fill(-4..-3, 63..67, -2..2, class_2246.STONE)
            breakBlock(-3, 65, 0)
            assertEquals(positions(-3..-3, 64..66, -1..1), air(-4..-3, 63..67, -2..2))
        }
        // Looking straight down, the block under the feet is hit on its top face. The plane then
        // stands upright across the facing: along x when facing north (yaw 180) and along z when
        // facing east (yaw 270). Its top row is y 64, above the filled box, so only 6 blocks
        // break.
        for ((yaw, plane) in listOf(180f to positions(-1..1, 62..63, 0..0), 270f to positions(0..0, 62..63, -1..1))) {
            Stage().run {
                hold(pickaxe)
                player.yaw = yaw
                player.pitch = 90f
                fill(-2..2, 62..63, -2..2, class_2246.STONE)
                breakBlock(0, 63, 0)
                assertEquals(plane, air(-2..2, 62..63, -2..2))
            }
        }
    }

    @Test
    fun `unbreakable blocks and blocks needing a tool the pickaxe is not suited to stay`() {
        Stage().run {
            val stack = hold(pickaxe)
            fill(-2..2, 63..67, -4..-3, class_2246.STONE)
            set(-1, 66, -3, class_2246.BEDROCK)
            set(1, 66, -3, class_2246.COBWEB)
            set(-1, 64, -3, class_2246.DIRT)
            set(1, 64, -3, class_2246.AIR)
            breakBlock(0, 65, -3)
            assertSame(class_2246.BEDROCK, at(-1, 66, -3))
            assertSame(class_2246.COBWEB, at(1, 66, -3))
            val standing = setOf(class_2338(-1, 66, -3), class_2338(1, 66, -3))
            assertEquals(positions(-1..1, 64..66, -3..-3) - standing, air(-2..2, 63..67, -3..-3))
            // 1 for the origin plus 5: of the 8 extra positions, bedrock and cobweb stand and one
            // was already air, so wear counts blocks actually broken.
            assertEquals(1 + 5, wear(stack))
        }
    }

    @Test
    fun `the axe fells every connected log of a tree, with wear and effects`() {
        Stage().run {
            val stack = hold(axe)
            // Eight logs up x 3 plus one at the side, 4 71 0, make nine. All of them fall from a
            // break at the bottom, wearing 1 per log.
            fill(3..3, 64..71, 0..0, class_2246.OAK_LOG)
            set(4, 71, 0, class_2246.OAK_LOG)
            breakBlock(3, 64, 0)
            assertEquals(positions(3..4, 64..71, 0..0), air(3..4, 64..71, 0..0))
            assertEquals(1 + 8, wear(stack))
            assertEquals(1, world.sounds.size)
        }
    }

    @Test
    fun `a short tree is felled with leaves near, and otherwise planks, sneaking and a lone log get the builder's strip`() {
        // The tree is 2 logs high with a side log at 4 65 0. Leaves at 6 66 0 make it a tree, and
        // all three logs fall. Without them the break falls back to the vertical strip, which
        // clears 3 65 0 above the broken log but cannot reach the side log.
        for (leaves in listOf(true, false)) {
            Stage().run {
                hold(axe)
                fill(3..3, 64..65, 0..0, class_2246.OAK_LOG)
                set(4, 65, 0, class_2246.OAK_LOG)
                if (leaves) set(6, 66, 0, class_2246.OAK_LEAVES)
                breakBlock(3, 64, 0)
                assertTrue(at(3, 65, 0).method_26215())
                assertEquals(leaves, at(4, 65, 0).method_26215())
            }
        }
        // Each triple is column, broken block and sneaking: planks; a log column that would
        // otherwise fell, with the player sneaking; and a lone log inside planks. The strip clears
        // 3 blocks above and below the broken one, 61 to 67, leaving 60 and 68.
        val strips = listOf(
            Triple(class_2246.OAK_PLANKS, class_2246.OAK_PLANKS, false),
            Triple(class_2246.OAK_LOG, class_2246.OAK_LOG, true),
            Triple(class_2246.OAK_PLANKS, class_2246.OAK_LOG, false),
        )
        for ((column, broken, sneaking) in strips) {
            Stage().run {
                hold(axe)
                player.sneaking = sneaking
                fill(3..3, 60..68, 0..0, column)
                set(3, 64, 0, broken)
                breakBlock(3, 64, 0)
                assertEquals(positions(3..3, 61..67, 0..0), air(3..3, 60..68, 0..0))
            }
        }
    }

    @Test
    fun `a sword hit deals its damage again to the 3 nearest others within 4 blocks and sets them on fire`() {
        Stage().run {
            hold(sword)
            // Measured from the target at 0.5 -1.5, the three chained mobs are 1, 2 and 3 blocks
            // away. fourth is 3.9 away, inside 4 blocks but only fourth nearest, and outside is
            // 4.5 away.
            val target = mob(0.5, -1.5)
            val nearest = listOf(mob(1.5, -1.5), mob(0.5, -3.5), mob(3.5, -1.5, class_1299.BLAZE))
            val fourth = mob(0.5, -5.4)
            val outside = mob(5.0, -1.5)
            player.attack(target)
            // All four go from 20 to 12: the chained mobs take the same 8 that the target took.
            assertEquals(listOf(12f, 12f, 12f, 12f), (listOf(target) + nearest).map { it.health })
            // Only the two chained zombies burn; the target and the blaze stay at 0 fire ticks.
            assertEquals(listOf(0, 80, 80, 0), (listOf(target) + nearest).map { it.fireTicks })
            assertEquals(listOf(20f, 20f, 20f), listOf(fourth.health, outside.health, player.health))
            assertEquals(1, world.sounds.size)
        }
    }

    @Test
    fun `a killing blow chains the damage it dealt`() {
        Stage().run {
            hold(sword)
            // The target has 5 health, so the blow deals 5, and the other mob loses those 5 (20 to
            // 15), not the sword's full 8.
            val target = mob(0.5, -1.5).apply { health = 5f }
            val other = mob(1.5, -1.5)
            player.attack(target)
            assertFalse(target.method_5805())
            assertEquals(15f, other.health)
        }
    }

    @Test
    fun `every 20th server tick the sweep removes expired tools from inventories and the ground, and leaves the rest`() {
        Stage().run {
            val inventory = player.method_31548()
            // The sweep counts ticks for the whole JVM: wait for one sweep, then count from it.
            inventory.method_5447(5, expire(class_1799(pickaxe)))
            // Ticking stops once the slot empties, so the count ends right on a sweep and the next
            // one comes 20 ticks later.
            for (tick in 1..20) if (!inventory.method_5438(5).method_7960()) server.tick()
            assertTrue(inventory.method_5438(5).method_7960())

            val expired = expire(class_1799(axe))
            // Kept: an unexpired sword, and a stick that carries a past expiry but is no amethyst
            // tool.
            val kept = listOf(class_1799(sword), expire(class_1799(stick)))
            inventory.method_5447(5, expired)
            inventory.method_5447(6, kept[0])
            inventory.method_5447(7, kept[1])
            // Copies, so the ground items share no stack with the inventory slots.
            val keptOnGround = kept.map { world.spawnEntity(class_1542(world, 2.0, 64.0, 2.0, it.copy())) }
            val expiredOnGround = world.spawnEntity(class_1542(world, 2.0, 64.0, 2.0, expire(class_1799(sword))))
            // 19 ticks after the aligned sweep nothing is gone yet; the 20th tick sweeps.
            repeat(19) { server.tick() }
            assertSame(expired, inventory.method_5438(5))
            server.tick()
            assertTrue(inventory.method_5438(5).method_7960())
            assertEquals(kept, listOf(inventory.method_5438(6), inventory.method_5438(7)))
            assertTrue(expiredOnGround.method_31481())
            assertFalse(keptOnGround.any { it.method_31481() })

            assertTrue(ExpirationHandler.shouldRemoveStack(expired))
            assertFalse(kept.any { ExpirationHandler.shouldRemoveStack(it) })
        }
    }
}
