// Stand-in for Mojang's DataFixerUpper Codec: names how a value is saved; nothing is saved here.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Unlike DataFixerUpper's, this LONG cannot encode or decode.
     */
    Codec<Long> LONG = new Codec<>() {
    };
}
