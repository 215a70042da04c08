// Stand-in for the game's BlockState: a block's tags, hardness (below 0: unbreakable) and whether it needs a tool.
package net.minecraft;

import java.util.Set;

public final class class_2680 {
    private final float hardness;
    private final boolean toolRequired;
    private final Set<class_6862<class_2680>> tags;

    @SafeVarargs
    public class_2680(float hardness, boolean toolRequired, class_6862<class_2680>... tags) {
        this.hardness = hardness;
        this.toolRequired = toolRequired;
        this.tags = Set.of(tags);
    }

    public boolean method_26164(class_6862<class_2680> tag) {
        return tags.contains(tag);
    }

    /**
     * Only AIR counts here, but the game also counts cave and void air.
     */
    public boolean method_26215() {
        return this == class_2246.AIR;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return hardness;
    }

    public boolean method_29291() {
        return toolRequired;
    }
}
