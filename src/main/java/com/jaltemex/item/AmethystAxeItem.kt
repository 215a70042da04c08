/*
 * Builds a tool item whose attack modifiers are fixed at construction and whose stacks carry their
 * own expiry time. method_7860 stamps a craft time and an expiry 72 hours later into the stack's
 * components. method_7888 removes the stack from a class_1657 holder once the wall clock passes
 * that expiry, and method_67187 renders the time left from the same component. The remaining
 * overrides pick the blocks the tool suits and what hits and breaks pass to method_7970.
 */
package com.jaltemex.item

import com.jaltemex.registry.ModComponents
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import net.minecraft.class_10712
import net.minecraft.class_124
import net.minecraft.class_1297
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1322
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_3481
import net.minecraft.class_5134
import net.minecraft.class_9274
import net.minecraft.class_9285
import net.minecraft.class_9886

/**
 * The damage modifier adds attackDamage plus material.comp_2933(): attackDamage 5 with comp_2933()
 * of 3 gives 8.0. The speed modifier adds attackSpeed unchanged.
 */
class AmethystAxeItem(
    private val material: class_9886,
    attackDamage: Float,
    attackSpeed: Float,
    settings: class_1792.class_1793
) : class_1792(
    settings.method_57348(
        class_9285.method_57480()
            .method_57487(
                class_5134.field_23721,
                class_1322(
                    class_1792.field_8006,
                    (attackDamage + material.comp_2933()).toDouble(),
                    class_1322.class_1323.field_6328
                ),
                class_9274.field_49217
            )
            .method_57487(
                class_5134.field_23723,
                class_1322(
                    class_1792.field_8001,
                    attackSpeed.toDouble(),
                    class_1322.class_1323.field_6328
                ),
                class_9274.field_49217
            )
            .method_57486()
    )
) {

    companion object {
        /**
         * Lifetime of a crafted tool, in hours.
         */
        const val EXPIRATION_HOURS = 72L
        /**
         * 72 × 3,600,000 = 259,200,000 ms. Stacks store an absolute expiry, so changing
         * EXPIRATION_HOURS only affects stacks stamped afterwards.
         */
        val EXPIRATION_MS: Long = TimeUnit.HOURS.toMillis(EXPIRATION_HOURS)
    }

    // ── Self-Destruct Logic ──────────────────────────────────────────────

    override fun method_7860(stack: class_1799) {
        // The presence check keeps the first stamp, so a repeated call never pushes the expiry
        // back.
        if (!stack.method_57826(ModComponents.CRAFTED_AT_EPOCH_MS)) {
            // This is wall-clock time, so the countdown keeps running while no world is loaded.
            val now = System.currentTimeMillis()
            stack.method_57379(ModComponents.CRAFTED_AT_EPOCH_MS, now)
            stack.method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, now + EXPIRATION_MS)
        }
    }

    override fun method_7888(stack: class_1799, world: class_3218, entity: class_1297, slot: class_1304?) {
        // A stack without an expiry component is never removed.
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS) ?: return
        // The check is >=, so removal happens on the first call at or after the stored instant. An
        // entity that is not a class_1657 keeps an expired stack.
        if (System.currentTimeMillis() >= expiresAt && entity is class_1657) {
            entity.method_31548().method_7378(stack)
        }
    }

    // ── Tooltip ──────────────────────────────────────────────────────────

    override fun method_67187(
        stack: class_1799,
        context: class_1792.class_9635,
        component: class_10712,
        tooltip: Consumer<class_2561>,
        type: class_1836
    ) {
        // Ability description
        tooltip.accept(
            class_2561.method_43470("Tree Feller / Builder Mode")
                .method_27692(class_124.field_1080)
        )

        // Self-Destruct timer
        tooltip.accept(
            class_2561.method_43470("Self Destruct:")
                .method_27692(class_124.field_1080)
        )

        // With no expiry component, only the header line is shown.
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS)
        if (expiresAt != null) {
            val remaining = expiresAt - System.currentTimeMillis()
            if (remaining > 0) {
                // Each unit is truncated and the larger units are removed by modulo, so seconds
                // are dropped. Just under 259,200,000 ms left shows 2d 23h 59m, and 90,061,000 ms
                // shows 1d 1h 1m.
                val days = TimeUnit.MILLISECONDS.toDays(remaining)
                val hours = TimeUnit.MILLISECONDS.toHours(remaining) % 24
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) % 60
                tooltip.accept(
                    class_2561.method_43470("${days}d ${hours}h ${minutes}m")
                        .method_27692(class_124.field_1080)
                )
            } else {
                tooltip.accept(
                    class_2561.method_43470("EXPIRED")
                        .method_27692(class_124.field_1061)
                )
            }
        }

        // The base lines are emitted after the custom ones.
        super.method_67187(stack, context, component, tooltip, type)
    }

    // ── Mining ───────────────────────────────────────────────────────────

    override fun method_58405(stack: class_1799, state: class_2680): Boolean {
        return state.method_26164(class_3481.field_33713)
    }

    /**
     * Uses the same check as method_58405, so the two methods agree on which blocks get
     * material.comp_2932().
     */
    override fun method_58404(stack: class_1799, state: class_2680): Float {
        return if (state.method_26164(class_3481.field_33713)) {
            material.comp_2932()
        } else {
            1.0f
        }
    }

    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309) {
        // A hit passes 2 to method_7970, while a block break passes 1.
        stack.method_7970(2, attacker, class_1304.field_6173)
    }

    override fun method_7879(
        stack: class_1799,
        world: class_1937,
        state: class_2680,
        pos: class_2338,
        miner: class_1309
    ): Boolean {
        // Nothing is passed to method_7970 when world.field_9236 is true or when method_26214
        // gives exactly 0.0f.
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f) {
            stack.method_7970(1, miner, class_1304.field_6173)
        }
        // Returns true whether or not anything was passed.
        return true
    }
}
