/*
 * Injects at the start of the target handler's updateResult. When either input slot, 0 or 1 of
 * field_22480, holds an Amethyst pickaxe, axe or sword, it puts the empty stack in slot 0 of
 * field_22479 and cancels. The handler's own result logic then never runs for those tools.
 */
package com.jaltemex.mixin;

import com.jaltemex.item.AmethystAxeItem;
import com.jaltemex.item.AmethystPickaxeItem;
import com.jaltemex.item.AmethystSwordItem;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {

    public AnvilScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context, null);
    }

    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void preventAmethystToolModification(CallbackInfo ci) {
        class_1799 input1 = this.field_22480.method_5438(0);
        class_1799 input2 = this.field_22480.method_5438(1);

        // Both inputs are tested because the tool may sit in either slot; a tool only in slot 1
        // still blocks the result.
        boolean hasAmethystTool = input1.method_7909() instanceof AmethystPickaxeItem
                || input2.method_7909() instanceof AmethystPickaxeItem
                || input1.method_7909() instanceof AmethystAxeItem
                || input2.method_7909() instanceof AmethystAxeItem
                || input1.method_7909() instanceof AmethystSwordItem
                || input2.method_7909() instanceof AmethystSwordItem;

        if (hasAmethystTool) {
            // Cancelling at HEAD skips the rest of updateResult, so without this clear a result
            // left by an earlier update would stay in the output slot.
            this.field_22479.method_5447(0, class_1799.field_8037);
            ci.cancel();
        }
    }
}
