// Stand-in for the game's MutableText: a literal string and its formatting.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String string;
    public class_124 formatting;

    class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return string;
    }
}
