package com.jaltemex

import com.jaltemex.registry.ModComponents
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_5321
import net.minecraft.class_7924
import net.minecraft.class_9334
import net.minecraft.server.MinecraftServer

/** The tests' stage: a server with one world and one player standing at 0.5 64 0.5, looking north. */
class Stage {
    val server = MinecraftServer()
    val world = class_3218(server)
    val player = class_3222(server, world).apply {
        setPos(0.5, 64.0, 0.5)
        // Yaw 180 looks north, toward -z.
        yaw = 180f
    }

    /** Puts a new stack of the item in the player's selected slot. */
    fun hold(item: class_1792): class_1799 = class_1799(item).also { player.method_31548().method_5447(0, it) }

    fun set(x: Int, y: Int, z: Int, state: class_2680) = world.setBlockState(class_2338(x, y, z), state)

    fun fill(xs: IntRange, ys: IntRange, zs: IntRange, state: class_2680) {
        for (x in xs) for (y in ys) for (z in zs) set(x, y, z, state)
    }

    /** The positions in the box that are air. */
    fun air(xs: IntRange, ys: IntRange, zs: IntRange) = positions(xs, ys, zs).filter { world.method_8320(it).method_26215() }.toSet()

    fun at(x: Int, y: Int, z: Int): class_2680 = world.method_8320(class_2338(x, y, z))

    /**
     * Breaks as the player does, so the break events and wear under test run.
     */
    fun breakBlock(x: Int, y: Int, z: Int) = player.field_13974.method_14266(class_2338(x, y, z))

    /**
     * The mob stands at y 64, level with the player.
     */
    fun mob(x: Double, z: Double, type: class_1299<class_1309> = class_1299.ZOMBIE): class_1309 =
        world.spawnEntity(class_1309(type, world)).apply { setPos(x, 64.0, z) }
}

/** Gives the stack an expiry stamp a second in the past. */
fun expire(stack: class_1799): class_1799 =
    stack.also { it.method_57379(ModComponents.EXPIRES_AT_EPOCH_MS, System.currentTimeMillis() - 1000) }

/**
 * A stack without a DAMAGE component counts as 0 wear.
 */
fun wear(stack: class_1799): Int = stack.method_58694(class_9334.DAMAGE) ?: 0

/** A plain item of the game's, for what the mod must leave alone. */
val stick = class_1792(
    class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "stick"))),
)

/**
 * Both ends of each range are included.
 */
fun positions(xs: IntRange, ys: IntRange, zs: IntRange): Set<class_2338> =
    buildSet { for (x in xs) for (y in ys) for (z in zs) add(class_2338(x, y, z)) }
