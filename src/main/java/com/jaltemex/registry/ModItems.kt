/*
 * Builds three amethyst tool items, registers them under jaltemex ids and adds them to two item
 * groups. The items are created by the object's initializers, so they exist as soon as ModItems is
 * first accessed, but they are only placed in the registry when register() runs. Each id passed to
 * settings() must equal the id used for the same item in register(), because the settings carry
 * that registry key.
 */
package com.jaltemex.registry

import com.jaltemex.item.AmethystAxeItem
import com.jaltemex.item.AmethystPickaxeItem
import com.jaltemex.item.AmethystSwordItem
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7706
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.class_9886

object ModItems {
    /**
     * All three tools use the same material constant and the same settings chain; only their two
     * numeric constructor arguments differ.
     */
    val AMETHYST_PICKAXE: AmethystPickaxeItem =
        AmethystPickaxeItem(class_9886.field_52590, 1, -2.8f, settings("amethyst_pickaxe").method_7889(1).method_24359())

    val AMETHYST_AXE: AmethystAxeItem =
        AmethystAxeItem(class_9886.field_52590, 5.0f, -3.0f, settings("amethyst_axe").method_7889(1).method_24359())

    val AMETHYST_SWORD: AmethystSwordItem =
        AmethystSwordItem(class_9886.field_52590, 3, -2.4f, settings("amethyst_sword").method_7889(1).method_24359())

    /**
     * Since 1.21.2 an item's settings must carry the registry key it is registered under.
     */
    private fun settings(id: String): class_1792.class_1793 =
        class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("jaltemex", id)))

    /**
     * Calling this first initializes the object, so all three instances exist before they are
     * registered. The group callbacks run later, when each group's entries are built, and add
     * those already-registered instances.
     */
    fun register() {
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("jaltemex", "amethyst_pickaxe"),
            AMETHYST_PICKAXE,
        )
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("jaltemex", "amethyst_axe"),
            AMETHYST_AXE,
        )
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("jaltemex", "amethyst_sword"),
            AMETHYST_SWORD,
        )
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(
            ItemGroupEvents.ModifyEntries { entries ->
                entries.method_45421(AMETHYST_PICKAXE)
                entries.method_45421(AMETHYST_AXE)
            },
        )
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(
            ItemGroupEvents.ModifyEntries { entries ->
                entries.method_45421(AMETHYST_SWORD)
            },
        )
    }
}
