/*
 * Acts as the mod's shared entry point. On initialization it registers components, then items,
 * then the mining, tree-feller, chain-hit and expiration handlers, in that order, and logs a
 * message before and after.
 */
package com.jaltemex

import com.jaltemex.combat.ChainHitHandler
import com.jaltemex.expiration.ExpirationHandler
import com.jaltemex.mining.MiningHandler
import com.jaltemex.mining.TreeFellerHandler
import com.jaltemex.registry.ModComponents
import com.jaltemex.registry.ModItems

import net.fabricmc.api.ModInitializer

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object JalteMexMod : ModInitializer {
    /**
     * Public constant that is also used as the logger name below, so this object's log lines carry
     * the mod id.
     */
    const val MOD_ID = "jaltemex"
    private val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

    override fun onInitialize() {
        LOGGER.info("Initializing Amethyst Tools Mod")

        // Register components first
        ModComponents.register()

        // Register items
        ModItems.register()

        // Register mining handler
        MiningHandler.register()

        // Register tree feller handler
        TreeFellerHandler.register()

        // Register chain hit handler
        ChainHitHandler.register()

        // Register expiration handler
        ExpirationHandler.register()

        LOGGER.info("Amethyst Tools Mod initialized!")
    }
}
