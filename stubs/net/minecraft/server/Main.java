// Stand-in for the game's server Main: a short example world in which one player uses each amethyst tool once.
package net.minecraft.server;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class Main {
    private Main() {
    }

    /**
     * Unlike the game's server Main, this reads no arguments and starts no dedicated server; it
     * plays one scripted scene and returns.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        class_3222 player = new class_3222(server, world);
        player.setPos(0.5, 64, 0.5);
        player.yaw = 180; // facing north, toward the wall

        // A stone wall two blocks thick, a small oak tree, and three zombies standing together.
        for (int x = -2; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                for (int z = -4; z <= -3; z++) world.setBlockState(new class_2338(x, y, z), class_2246.STONE);
            }
        }
        for (int y = 64; y <= 68; y++) world.setBlockState(new class_2338(6, y, 0), class_2246.OAK_LOG);
        for (int x = 5; x <= 7; x++) world.setBlockState(new class_2338(x, 69, 0), class_2246.OAK_LEAVES);
        class_1309[] zombies = {zombie(world, 10, 0), zombie(world, 11, 0), zombie(world, 10, 1)};

        hold(player, "amethyst_pickaxe");
        player.field_13974.method_14266(new class_2338(0, 65, -3));
        System.out.println("Pickaxe: " + count(world, -2, 2, 63, 67, -3, -3) + " of 25 stones left in the wall's front layer");

        hold(player, "amethyst_axe");
        player.field_13974.method_14266(new class_2338(6, 64, 0));
        System.out.println("Axe: " + count(world, 6, 6, 64, 68, 0, 0) + " of 5 logs left in the tree");

        hold(player, "amethyst_sword");
        player.attack(zombies[0]);
        for (class_1309 zombie : zombies) {
            System.out.printf("Sword: zombie at %.0f %.0f has %.0f health, burning for %d ticks%n", zombie.x, zombie.z, zombie.health, zombie.fireTicks);
        }
    }

    private static class_1309 zombie(class_3218 world, double x, double z) {
        class_1309 zombie = world.spawnEntity(new class_1309(class_1299.ZOMBIE, world));
        zombie.setPos(x, 64, z);
        return zombie;
    }

    private static void hold(class_3222 player, String id) {
        // An id that is not registered gives null from this stub registry, where the game's item
        // registry gives air.
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655("jaltemex", id));
        player.method_31548().method_5447(0, new class_1799(item));
    }

    private static int count(class_3218 world, int x1, int x2, int y1, int y2, int z1, int z2) {
        int blocks = 0;
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) blocks += world.method_8320(new class_2338(x, y, z)).method_26215() ? 0 : 1;
            }
        }
        return blocks;
    }
}
