// Stand-in for the game's ComponentType: the key of one kind of value a stack can carry.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private class_9331() {
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public static final class class_9332<T> {
        /** The codec says how the game saves the value; the stand-in keeps values in memory only. */
        public class_9332<T> method_57881(Codec<T> codec) {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>();
        }
    }
}
