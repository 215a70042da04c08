/*
 * Checks behaviour the mod adds inside game classes rather than through events. A dropped amethyst
 * tool that has expired removes itself when the world ticks. The anvil, grindstone and enchanting
 * table refuse amethyst tools but still serve a plain stick. The menus are built on their own over
 * a fresh inventory; only the enchanting test takes a Stage, for its player.
 */
package com.jaltemex

import com.jaltemex.registry.ModItems
import net.minecraft.class_1542
import net.minecraft.class_1661
import net.minecraft.class_1706
import net.minecraft.class_1718
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_3803
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Jobs 11 to 14: the mixins, as Mixin applied them to the game's classes when the loader loaded them. */
class MixinTest {
    @Test
    fun `an expired tool on the ground discards itself on its tick, an unexpired one stays`() {
        Stage().run {
            val expired = world.spawnEntity(class_1542(world, 1.0, 64.0, 1.0, expire(class_1799(ModItems.AMETHYST_PICKAXE))))
            val fresh = world.spawnEntity(class_1542(world, 1.0, 64.0, 1.0, class_1799(ModItems.AMETHYST_PICKAXE)))
            // One world tick runs each item entity's tick; both drops lie in the same spot, so
            // only their stacks differ.
            world.tick()
            assertTrue(expired.method_31481())
            assertFalse(fresh.method_31481())
        }
    }

    /** An ordinary item gets its result; an amethyst tool in either input gives none and clears the stale one. */
    private fun assertBlocksAmethystTools(slot: (Int) -> class_1735, updateResult: () -> Unit) {
        // Slots 0 and 1 are the inputs and slot 2 the result. For input 0 the axe replaces the
        // stick; for input 1 it sits beside the stick. Both times, the result the stick alone
        // produced must vanish.
        for (input in 0..1) {
            slot(0).method_53512(class_1799(stick))
            slot(1).method_53512(class_1799.field_8037)
            updateResult()
            assertFalse(slot(2).method_7677().method_7960())
            slot(input).method_53512(class_1799(ModItems.AMETHYST_AXE))
            updateResult()
            assertTrue(slot(2).method_7677().method_7960())
        }
    }

    @Test
    fun `the anvil gives no result for an amethyst tool`() {
        val anvil = class_1706(1, class_1661())
        assertBlocksAmethystTools(anvil::method_7611, anvil::method_24928)
    }

    @Test
    fun `the grindstone gives no result for an amethyst tool`() {
        val grindstone = class_3803(1, class_1661())
        assertBlocksAmethystTools(grindstone::method_7611, grindstone::method_16695)
    }

    @Test
    fun `the enchanting table refuses an amethyst tool and enchants other items`() {
        val table = class_1718(1, class_1661())
        val player = Stage().player
        table.method_7611(0).method_53512(class_1799(ModItems.AMETHYST_SWORD))
        // Button 0 on the table is refused for the sword and accepted for the stick in the same
        // slot.
        assertFalse(table.method_7604(player, 0))
        table.method_7611(0).method_53512(class_1799(stick))
        assertTrue(table.method_7604(player, 0))
    }
}
