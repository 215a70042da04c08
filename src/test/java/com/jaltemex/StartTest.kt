/*
 * Checks the state the loader's boot leaves behind, without running the game. It checks which
 * entrypoint objects were created, and that the two stamp components and three items are
 * registered under the jaltemex namespace. It also checks the items each creative tab lists and
 * the handlers each Fabric event holds. Listener order is call order, so each list is compared
 * whole and in order.
 */
package com.jaltemex

import com.jaltemex.combat.ChainHitHandler
import com.jaltemex.expiration.ExpirationHandler
import com.jaltemex.mining.MiningHandler
import com.jaltemex.mining.TreeFellerHandler
import com.jaltemex.registry.ModComponents
import com.jaltemex.registry.ModItems
import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.fabricmc.loader.impl.launch.knot.Knot
import net.minecraft.class_1761
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** Job 1: what the loader's start leaves in the game. */
class StartTest {
    private fun id(path: String) = class_2960.method_60655("jaltemex", path)

    /**
     * A listener defined inside a handler has a class name that starts with the handler's name
     * followed by $, so cutting at the first $ gives the handler class. A listener that is the
     * handler class itself is kept whole.
     */
    private fun handlers(event: Event<*>) = event.listeners().map { it!!.javaClass.name.substringBefore('$') }

    @Test
    fun `the entrypoints register the components, the items, their tabs and the handlers`() {
        // Each entrypoint is the Kotlin object itself, since the kotlin adapter hands out an
        // object's single instance.
        assertEquals(listOf<Any>(JalteMexMod), Knot.getEntrypoints("main"))
        assertEquals(listOf<Any>(JalteMexModClient), Knot.getEntrypoints("client"))

        assertSame(ModComponents.CRAFTED_AT_EPOCH_MS, class_7923.field_49658.get(id("crafted_at_epoch_ms")))
        assertSame(ModComponents.EXPIRES_AT_EPOCH_MS, class_7923.field_49658.get(id("expires_at_epoch_ms")))
        assertSame(ModItems.AMETHYST_PICKAXE, class_7923.field_41178.get(id("amethyst_pickaxe")))
        assertSame(ModItems.AMETHYST_AXE, class_7923.field_41178.get(id("amethyst_axe")))
        assertSame(ModItems.AMETHYST_SWORD, class_7923.field_41178.get(id("amethyst_sword")))

        assertEquals(listOf(ModItems.AMETHYST_PICKAXE, ModItems.AMETHYST_AXE), class_1761.displayItems(class_7706.field_41060))
        assertEquals(listOf(ModItems.AMETHYST_SWORD), class_1761.displayItems(class_7706.field_40202))

        val breakHandlers = listOf(MiningHandler::class.java.name, TreeFellerHandler::class.java.name)
        // MiningHandler comes before TreeFellerHandler, so after each break they run in this
        // order.
        assertEquals(breakHandlers, handlers(PlayerBlockBreakEvents.AFTER))
        assertEquals(listOf(ChainHitHandler::class.java.name), handlers(AttackEntityCallback.EVENT))
        assertEquals(listOf(ExpirationHandler::class.java.name), handlers(ServerTickEvents.END_SERVER_TICK))
    }
}
