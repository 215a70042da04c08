// Stand-in for the game's EntityType: a kind of entity, and whether fire hurts it.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(false);
    public static final class_1299<class_1542> ITEM = new class_1299<>(false);
    public static final class_1299<class_1309> ZOMBIE = new class_1299<>(false);
    public static final class_1299<class_1309> BLAZE = new class_1299<>(true);
    final boolean fireImmune;

    private class_1299(boolean fireImmune) {
        this.fireImmune = fireImmune;
    }
}
