/*
 * Registers two Long-valued component types in the jaltemex namespace, each built with Codec.LONG
 * for serialization. The registrations are object initializers, so they run exactly once, the
 * first time ModComponents is accessed.
 */
package com.jaltemex.registry

import com.mojang.serialization.Codec
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_9331

object ModComponents {
    val CRAFTED_AT_EPOCH_MS: class_9331<Long> =
        class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("jaltemex", "crafted_at_epoch_ms"),
            class_9331.method_57873<Long>().method_57881(Codec.LONG).method_57880(),
        )

    val EXPIRES_AT_EPOCH_MS: class_9331<Long> =
        class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("jaltemex", "expires_at_epoch_ms"),
            class_9331.method_57873<Long>().method_57881(Codec.LONG).method_57880(),
        )

    /**
     * The body is empty; calling it forces the object to initialize, which runs both registrations
     * at a point the caller chooses.
     */
    fun register() = Unit
}
