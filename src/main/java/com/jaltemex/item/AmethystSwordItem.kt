/*
 * Builds a weapon item with attack modifiers from its constructor and a 72-hour real-time lifetime
 * stored on each stack. method_7860 stamps the craft time and expiry. method_7888 removes an
 * expired stack from a class_1657 holder, and method_67187 turns the stored expiry into a
 * countdown. Unlike the tools it mines at a fixed 1.5f on matching blocks, whatever the material,
 * and passes 1 to method_7970 for hits but 2 for block breaks.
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
 * Only the damage modifier takes the material into account: attackDamage 3 with comp_2933() of
 * 2.0f gives 5.0. attackSpeed is used as given.
 */
class AmethystSwordItem(
    private val material: class_9886,
    attackDamage: Int,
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
         * 72 hours is 259,200,000 ms. This is computed once when the class loads and added to each
         * stack's craft time.
         */
        val EXPIRATION_MS: Long = TimeUnit.HOURS.toMillis(EXPIRATION_HOURS)
    }

    // ── Self-Destruct Logic ──────────────────────────────────────────────

    override fun method_7860(stack: class_1799) {
        // Only set expiration on the first craft
        if (!stack.method_57826(ModComponents.CRAFTED_AT_EPOCH_MS)) {
            // Uses real time rather than game ticks, so the lifetime runs out even while the game
            // is not running.
            val now = System.currentTimeMillis()
            stack.method_57379(ModComponents.CRAFTED_AT_EPOCH_MS, now)
            // The expiry is an absolute instant, so later reads never depend on EXPIRATION_MS.
            stack.method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, now + EXPIRATION_MS)
        }
    }

    /**
     * Stacks lacking the component, for example ones that never passed through method_7860, return
     * early and never expire.
     */
    override fun method_7888(stack: class_1799, world: class_3218, entity: class_1297, slot: class_1304?) {
        // Check if the item has expired
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS) ?: return

        // Uses >=, so removal starts at the stored instant itself. Non-class_1657 holders are
        // never touched.
        if (System.currentTimeMillis() >= expiresAt && entity is class_1657) {
            // Remove the item from the player's inventory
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
            class_2561.method_43470("Chain-Hit (4 targets)")
                .method_27692(class_124.field_1080)
        )

        // Self-Destruct timer
        tooltip.accept(
            class_2561.method_43470("Self Destruct:")
                .method_27692(class_124.field_1080)
        )

        // Without an expiry the header line stands alone.
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS)
        if (expiresAt != null) {
            val remaining = expiresAt - System.currentTimeMillis()
            if (remaining > 0) {
                // With 259,199,000 ms left, toDays gives 2, toHours 71 % 24 gives 23 and toMinutes
                // 4319 % 60 gives 59, so the line reads 2d 23h 59m. Seconds are never shown.
                val days = TimeUnit.MILLISECONDS.toDays(remaining)
                val hours = TimeUnit.MILLISECONDS.toHours(remaining) % 24
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) % 60
                tooltip.accept(
                    class_2561.method_43470("${days}d ${hours}h ${minutes}m")
                        .method_27692(class_124.field_1080)
                )
            } else {
                // Shown for any remaining time of zero or less, using a different format from the
                // countdown.
                tooltip.accept(
                    class_2561.method_43470("EXPIRED")
                        .method_27692(class_124.field_1061)
                )
            }
        }

        // Base tooltip lines come after the countdown.
        super.method_67187(stack, context, component, tooltip, type)
    }

    // ── Mining ───────────────────────────────────────────────────────────

    override fun method_58405(stack: class_1799, state: class_2680): Boolean {
        // Suitability is true only for states that pass class_3481.field_44469.
        return state.method_26164(class_3481.field_44469)
    }

    override fun method_58404(stack: class_1799, state: class_2680): Float {
        return if (state.method_26164(class_3481.field_44469)) {
            // The speed for matching blocks is a constant, so material.comp_2932() plays no part
            // here.
            1.5f
        } else {
            1.0f
        }
    }

    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309) {
        // A hit passes 1 to method_7970, half the 2 passed for a counted block break.
        stack.method_7970(1, attacker, class_1304.field_6173)
    }

    override fun method_7879(
        stack: class_1799,
        world: class_1937,
        state: class_2680,
        pos: class_2338,
        miner: class_1309
    ): Boolean {
        // A break passes nothing when world.field_9236 is true or the block's method_26214 value
        // is exactly 0.0f.
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f) {
            stack.method_7970(2, miner, class_1304.field_6173)
        }
        // Returns true on every path.
        return true
    }
}
