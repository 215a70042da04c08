/*
 * Client-only entry point whose initializer is empty, so the client adds no setup of its own.
 */
package com.jaltemex

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object JalteMexModClient : ClientModInitializer {
    override fun onInitializeClient() {
    }
}
