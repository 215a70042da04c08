// Stand-in for the game's TagKey: a named tag of blocks.
package net.minecraft;

public record class_6862<T>(class_2960 id) {
}
