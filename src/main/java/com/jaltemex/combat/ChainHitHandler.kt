package com.jaltemex.combat

import com.jaltemex.effects.ParticleEffects
import com.jaltemex.item.AmethystSwordItem

import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.minecraft.class_1269
import net.minecraft.class_1309
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_238

/**
 * Handles chain hit logic for the Amethyst Sword.
 *
 * When a hit kills or damages an entity, the sword instantly damages up to 3 nearby living entities
 * within 4 blocks of the hit target for the same damage dealt.
 *
 * Runs after vanilla damage resolution is confirmed, so vanilla logic is fully intact.
 * Includes a reentrancy guard to prevent infinite chain hit loops.
 */
object ChainHitHandler {

    /**
     * Radius in blocks. The filter compares squared distance, so 4.0 allows up to 16.0.
     */
    private const val CHAIN_RADIUS = 4.0
    private const val MAX_EXTRA_TARGETS = 3

    /**
     * Set of players currently processing a chain hit.
     * Used to prevent infinite recursion from chain-damaged mobs triggering further chains.
     */
    private val currentlyChaining = mutableSetOf<class_3222>()

    /**
     * The callback always returns PASS, so it never cancels or replaces the vanilla attack. The
     * chain hit is only a side effect.
     */
    fun register() {
        AttackEntityCallback.EVENT.register { player, world, hand, entity, hitResult ->
            if (world.field_9236) return@register class_1269.field_5811

            val serverPlayer = player as? class_3222 ?: return@register class_1269.field_5811
            val originalTarget = entity as? class_1309 ?: return@register class_1269.field_5811

            // Check if the player is holding an Amethyst Sword
            val heldItem = serverPlayer.method_6047()
            if (heldItem.method_7909() !is AmethystSwordItem) return@register class_1269.field_5811

            // Don't process chain hits from already-chaining players
            if (serverPlayer in currentlyChaining) return@register class_1269.field_5811

            // Schedule the chain hit to run after the server processes the vanilla hit.
            // AttackEntityCallback fires BEFORE the actual damage is applied, so we
            // need to wait to check post-damage state.
            val serverWorld = world as class_3218
            // Only health is read here; any damage to other entities happens later in the queued
            // task.
            scheduleChainHit(serverWorld, serverPlayer, originalTarget)

            // Return PASS so vanilla damage resolution continues normally
            class_1269.field_5811
        }
    }

    /**
     * Schedule the chain hit check on the server (after vanilla damage is applied).
     */
    private fun scheduleChainHit(world: class_3218, attacker: class_3222, originalTarget: class_1309) {
        // Read now, before vanilla applies the hit, so the later difference measures this one
        // attack.
        val beforeHealth = originalTarget.method_6032()

        // Queued on the server executor, so it runs after the current attack handling has
        // finished.
        world.method_8503().execute {
            // Stop if the target is gone: not alive and removed. A target the hit has just killed is
            // kept until its death animation ends, so a killing blow still chains.
            if (!originalTarget.method_5805() && originalTarget.method_31481()) return@execute

            // A dead target counts as 0 health. For example, a kill at 6 health gives damageDealt
            // 6.
            val afterHealth = if (originalTarget.method_5805()) originalTarget.method_6032() else 0.0f
            val damageDealt = beforeHealth - afterHealth

            // Only chain if the hit actually dealt damage (covers kills)
            if (damageDealt <= 0.0f) return@execute

            performChainHit(world, attacker, originalTarget, damageDealt)
        }
    }

    private fun performChainHit(
        world: class_3218,
        attacker: class_3222,
        originalTarget: class_1309,
        damage: Float,
    ) {
        // Guard against reentrancy
        currentlyChaining.add(attacker)

        // The finally block takes the attacker back out of the guard set even if damage or effects
        // throw. Without it, that player could never chain again.
        try {
            val targetPos = originalTarget.method_19538()
            val searchBox = class_238(
                targetPos.field_1352 - CHAIN_RADIUS, targetPos.field_1351 - CHAIN_RADIUS, targetPos.field_1350 - CHAIN_RADIUS,
                targetPos.field_1352 + CHAIN_RADIUS, targetPos.field_1351 + CHAIN_RADIUS, targetPos.field_1350 + CHAIN_RADIUS,
            )

            // Find nearby living entities within chain radius of the ORIGINAL target,
            // excluding: the attacker, the original target, spectators, and non-attackable entities.
            val nearbyEntities = world.method_8390(
                class_1309::class.java,
                searchBox,
            ) { entity ->
                entity != attacker &&
                    entity != originalTarget &&
                    entity.method_5805() &&
                    !entity.method_7325() &&
                    entity.method_5732() &&
                    // Must be within actual chain radius (Box is a cube, not a sphere)
                    entity.method_5858(originalTarget) <= CHAIN_RADIUS * CHAIN_RADIUS
            }

            if (nearbyEntities.isEmpty()) return

            // Sort by distance to original target, take up to MAX_EXTRA_TARGETS
            val victims = nearbyEntities
                .sortedBy { it.method_5858(originalTarget) }
                .take(MAX_EXTRA_TARGETS)

            // One damage source from the attacker is reused for every victim.
            val damageSource = attacker.method_48923().method_48802(attacker)

            // Apply chain damage to each victim
            val hitPositions = mutableListOf<class_2338>()
            // The original target's position is listed first so it also gets particles.
            hitPositions.add(originalTarget.method_24515())

            for (victim in victims) {
                // Each victim takes the full damage of the first hit, not a share. A 6-damage hit
                // with 3 victims deals 18 extra in total.
                victim.method_64397(world, damageSource, damage)
                // Set victims that aren't fire immune on fire
                if (!victim.method_5753()) {
                    victim.method_5639(4.0f)
                }
                hitPositions.add(victim.method_24515())
            }

            // Spawn visual effects
            val centerPos = originalTarget.method_24515()
            // Reuses the mining effect, so the 3x3 border outline is drawn around the original
            // target.
            ParticleEffects.spawnMiningEffects(world, centerPos, hitPositions)
        } finally {
            currentlyChaining.remove(attacker)
        }
    }
}
