/*
 * Builds a tool item whose attack modifiers come from constructor arguments plus the material, and
 * whose stacks expire after a fixed real-time span. method_7860 writes the craft and expiry
 * timestamps once. method_7888 compares the expiry with the wall clock on each call and removes an
 * expired stack from a class_1657 holder. The tooltip reads the same expiry component to print a
 * countdown. The block checks use class_3481.field_33715, and hits pass 2 to method_7970 while
 * breaks pass 1.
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
 * attackDamage is an Int and is added to the Float from material.comp_2933(), then widened to
 * Double. For example, 1 + 4.0f gives 5.0. attackSpeed gets no material bonus.
 */
class AmethystPickaxeItem(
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
         * Equals 259,200,000 ms, the span added to the craft time.
         */
        val EXPIRATION_MS: Long = TimeUnit.HOURS.toMillis(EXPIRATION_HOURS)
    }

    // ── Self-Destruct Logic ──────────────────────────────────────────────

    override fun method_7860(stack: class_1799) {
        // Both timestamps are written only together and only once. After that, EXPIRES_AT_EPOCH_MS
        // is never recomputed, even if EXPIRATION_MS changes.
        if (!stack.method_57826(ModComponents.CRAFTED_AT_EPOCH_MS)) {
            val now = System.currentTimeMillis()
            stack.method_57379(ModComponents.CRAFTED_AT_EPOCH_MS, now)
            stack.method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, now + EXPIRATION_MS)
        }
    }

    /**
     * Reads the stored expiry on every call and removes nothing until the current time reaches it.
     */
    override fun method_7888(stack: class_1799, world: class_3218, entity: class_1297, slot: class_1304?) {
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS) ?: return
        // Both conditions must hold: a stack in a non-class_1657 entity stays after expiry, and a
        // class_1657 keeps it until the instant is reached.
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
        // Ability descriptions
        tooltip.accept(
            class_2561.method_43470("+26 Mining Efficiency")
                .method_27692(class_124.field_1078)
        )
        // Both ability lines are fixed text. The +26 is not derived from material.comp_2932().
        tooltip.accept(
            class_2561.method_43470("Breaks 9 Blocks at Once")
                .method_27692(class_124.field_1080)
        )

        // Self-Destruct timer
        tooltip.accept(
            class_2561.method_43470("Self Destruct:")
                .method_27692(class_124.field_1080)
        )

        // A stack never stamped by method_7860 shows the header with no timer under it.
        val expiresAt = stack.method_58694(ModComponents.EXPIRES_AT_EPOCH_MS)
        if (expiresAt != null) {
            val remaining = expiresAt - System.currentTimeMillis()
            // Remaining time of zero or less shows EXPIRED instead of a count. Stacks the removal
            // check has not yet reached can still show it.
            if (remaining > 0) {
                // Days, hours and minutes are truncated separately. 93,784,000 ms gives toDays 1,
                // toHours 26 % 24 = 2 and toMinutes 1563 % 60 = 3, shown as 1d 2h 3m.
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

        // The superclass lines are passed on after the countdown.
        super.method_67187(stack, context, component, tooltip, type)
    }

    // ── Mining ───────────────────────────────────────────────────────────

    override fun method_58405(stack: class_1799, state: class_2680): Boolean {
        // Suitability depends only on the block state, not on the stack.
        return state.method_26164(class_3481.field_33715)
    }

    override fun method_58404(stack: class_1799, state: class_2680): Float {
        return if (state.method_26164(class_3481.field_33715)) {
            // Blocks that pass method_58405's check get material.comp_2932(); every other block
            // gets 1.0f.
            material.comp_2932()
        } else {
            1.0f
        }
    }

    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309) {
        // Hits pass 2, twice what a counted block break passes below.
        stack.method_7970(2, attacker, class_1304.field_6173)
    }

    override fun method_7879(
        stack: class_1799,
        world: class_1937,
        state: class_2680,
        pos: class_2338,
        miner: class_1309
    ): Boolean {
        // Skips method_7970 when world.field_9236 is set and for blocks whose method_26214 value
        // is exactly 0.0f.
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f) {
            stack.method_7970(1, miner, class_1304.field_6173)
        }
        // Always true, regardless of the branch taken.
        return true
    }
}
