/*
 * Checks what the three tools do as items: the components a new stack carries, the countdown
 * tooltip, removal when the holder ticks, mining speeds and wear. Most checks call the item or the
 * stack directly. The damage, inventory-tick and wear checks go through a Stage's player, so they
 * use the game's attack and break paths. Expiry comes either from expire, a stamp a second in the
 * past, or from dayAndAHalf, a stamp a little over a day ahead.
 */
package com.jaltemex

import com.jaltemex.registry.ModComponents
import com.jaltemex.registry.ModItems
import net.minecraft.class_124
import net.minecraft.class_1304
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_5134
import net.minecraft.class_5250
import net.minecraft.class_9274
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Jobs 2 to 6: what the three items do when the game calls them. */
class ItemTest {
    private val pickaxe = ModItems.AMETHYST_PICKAXE
    private val axe = ModItems.AMETHYST_AXE
    private val sword = ModItems.AMETHYST_SWORD

    /**
     * The plain text of each tooltip line, without its formatting.
     */
    private fun lines(stack: class_1799) = stack.tooltip().map { it.string }

    /** A stack whose expiry is 1 day, 1 hour, 1 minute and 30 seconds away. */
    private fun dayAndAHalf(item: class_1792) =
        class_1799(item).apply { method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, System.currentTimeMillis() + 90_091_000L) }

    @Test
    fun `each tool stacks to one, is fireproof and carries its main-hand modifiers, and the sword hurts by 1 plus its bonus`() {
        // Each triple is item, damage modifier and speed modifier; the two modifiers are expected
        // in that order, both for the main hand.
        for ((item, damage, speed) in listOf(Triple(pickaxe, 5.0, -2.8f), Triple(axe, 9.0, -3.0f), Triple(sword, 7.0, -2.4f))) {
            val stack = class_1799(item)
            assertEquals(1, stack.method_58694(class_9334.MAX_STACK_SIZE))
            assertEquals(true, stack.method_58694(class_9334.DAMAGE_RESISTANT))
            val modifiers = stack.method_58694(class_9334.ATTRIBUTE_MODIFIERS)!!.modifiers()
            val expected = listOf(class_5134.field_23721 to damage, class_5134.field_23723 to speed.toDouble())
            assertEquals(expected, modifiers.map { it.attribute() to it.modifier().value() })
            assertTrue(modifiers.all { it.slot() == class_9274.field_49217 })
        }
        val stage = Stage()
        val zombie = stage.mob(0.5, -1.5)
        stage.hold(sword)
        stage.player.attack(zombie)
        // 20 down to 12 is 8 damage: 1 plus the sword's 7.
        assertEquals(12.0f, zombie.health)
    }

    @Test
    fun `a new stack is stamped with its craft time and an expiry 72 hours on, and a stamped one keeps its stamps`() {
        val before = System.currentTimeMillis()
        val stack = class_1799(axe)
        val craftedAt = stack.method_58694(ModComponents.CRAFTED_AT_EPOCH_MS)!!
        assertTrue(craftedAt in before..System.currentTimeMillis())
        // 259,200,000 ms is 72 × 3,600,000, so the expiry lies exactly 72 hours after the craft
        // stamp.
        assertEquals(craftedAt + 259_200_000L, stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS))

        stack.method_57379(ModComponents.CRAFTED_AT_EPOCH_MS, 1000L)
        stack.method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, 2000L)
        // The copy keeps 1000 and 2000 rather than being stamped anew, so stamping only fills a
        // stack that has no stamps.
        val copy = stack.copy()
        assertEquals(1000L, copy.method_58694(ModComponents.CRAFTED_AT_EPOCH_MS))
        assertEquals(2000L, copy.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS))
    }

    @Test
    fun `the tooltip lists the abilities and counts down, then shows a red EXPIRED, and no countdown without a stamp`() {
        val countdown = listOf("Self Destruct:", "1d 1h 1m")
        // Ability lines come first, then the header and the time. 90,091,000 ms is 1d 1h 1m 31s,
        // and the tooltip shows no seconds, so it reads 1d 1h 1m.
        assertEquals(listOf("+26 Mining Efficiency", "Breaks 9 Blocks at Once") + countdown, lines(dayAndAHalf(pickaxe)))
        assertEquals(listOf("Tree Feller / Builder Mode") + countdown, lines(dayAndAHalf(axe)))
        assertEquals(listOf("Chain-Hit (4 targets)") + countdown, lines(dayAndAHalf(sword)))

        // Past expiry, the last line is the word EXPIRED, and its formatting is checked as well as
        // its text.
        val expired = expire(class_1799(sword)).tooltip().last() as class_5250
        assertEquals("EXPIRED", expired.string)
        assertEquals(class_124.field_1061, expired.formatting)

        // With the expiry stamp set to null, the Self Destruct header still shows but no time
        // follows it.
        val unstamped = class_1799(sword).apply { method_57379<Long>(ModComponents.EXPIRES_AT_EPOCH_MS, null) }
        assertEquals(listOf("Chain-Hit (4 targets)", "Self Destruct:"), lines(unstamped))
    }

    @Test
    fun `a player loses an expired tool on its inventory tick, and keeps an unstamped one`() {
        val stage = Stage()
        val inventory = stage.player.method_31548()
        // Slot 3 holds an expired stack, and slot 4 one whose expiry was cleared after expiring.
        // One player tick must empty slot 3 and leave slot 4, for each tool in turn over the same
        // two slots.
        for (item in listOf(pickaxe, axe, sword)) {
            inventory.method_5447(3, expire(class_1799(item)))
            inventory.method_5447(4, expire(class_1799(item)).apply { method_57379<Long>(ModComponents.EXPIRES_AT_EPOCH_MS, null) })
            stage.player.playerTick()
            assertTrue(inventory.method_5438(3).method_7960())
            assertFalse(inventory.method_5438(4).method_7960())
        }
    }

    @Test
    fun `a holder that is no player keeps an expired tool`() {
        val stage = Stage()
        val zombie = stage.mob(2.0, 2.0)
        val stack = expire(class_1799(sword))
        zombie.mainHand = stack
        // The item's inventory tick is called directly with the zombie as holder, and the stack
        // stays in its hand, not emptied.
        sword.method_7888(stack, stage.world, zombie, class_1304.field_6173)
        assertSame(stack, zombie.mainHand)
        assertFalse(stack.method_7960())
    }

    @Test
    fun `each tool mines fast and is correct for drops on its own tag only`() {
        // On its own block, the pickaxe (stone) and the axe (oak log) mine at 9 and the sword
        // (cobweb) at 1.5. On any other block each gives the plain 1 and is not correct for drops.
        val cases = listOf(
            Triple(pickaxe, class_2246.STONE, 9.0f), Triple(axe, class_2246.OAK_LOG, 9.0f), Triple(sword, class_2246.COBWEB, 1.5f),
        )
        for ((item, own, speed) in cases) {
            val stack = class_1799(item)
            assertEquals(speed, item.method_58404(stack, own))
            assertTrue(stack.method_7951(own))
            val other = if (own == class_2246.STONE) class_2246.OAK_LOG else class_2246.STONE
            assertEquals(1.0f, item.method_58404(stack, other))
            assertFalse(stack.method_7951(other))
        }
    }

    @Test
    fun `a hit and a mined block wear each tool, on the server only and not for blocks of zero hardness`() {
        // Each triple is item, wear per hit and wear per mined block. A hit and then a stone break
        // must add up: 2 + 1 for the pickaxe and axe, 1 + 2 for the sword.
        for ((item, hitWear, mineWear) in listOf(Triple<class_1792, Int, Int>(pickaxe, 2, 1), Triple(axe, 2, 1), Triple(sword, 1, 2))) {
            val stage = Stage()
            val stack = stage.hold(item)
            stage.player.attack(stage.mob(0.5, -1.5))
            assertEquals(hitWear, wear(stack))

            stage.set(0, 65, -2, class_2246.STONE)
            stage.breakBlock(0, 65, -2)
            assertEquals(hitWear + mineWear, wear(stack))

            // Short grass breaks with zero hardness, and the direct mine call uses a world made
            // with true, off the server; neither adds wear.
            stage.set(0, 64, -2, class_2246.SHORT_GRASS)
            stage.breakBlock(0, 64, -2)
            item.method_7879(stack, class_1937(true), class_2246.STONE, class_2338(0, 0, 0), stage.player)
            assertEquals(hitWear + mineWear, wear(stack))
        }
    }
}
