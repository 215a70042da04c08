// Stand-in for the game's CraftingResultInventory: the one output slot of a crafting screen.
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() {
        super(1);
    }
}
