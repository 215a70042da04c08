// Stand-in for the game's ItemGroup (a creative tab): it lists what Fabric API's event adds to it.
package net.minecraft;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_1761 {
    private class_1761() {
    }

    /** Builds a tab's entries as the game does when the tab is shown; the game's own items are not modelled. */
    public static List<class_1792> displayItems(class_5321<class_1761> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
        return entries.items;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
