/*
 * At the start of updateResult, checks slots 0 and 1 and, if either holds an Amethyst pickaxe, axe
 * or sword, empties slot 2 and cancels, so no result can be produced for those tools. Other inputs
 * reach the handler's normal logic unchanged.
 */
package com.jaltemex.mixin;

import com.jaltemex.item.AmethystAxeItem;
import com.jaltemex.item.AmethystPickaxeItem;
import com.jaltemex.item.AmethystSwordItem;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3803;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3803.class)
public abstract class GrindstoneScreenHandlerMixin extends class_1703 {

    protected GrindstoneScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void preventAmethystToolStripping(CallbackInfo ci) {
        // Inputs are read by slot index through method_7611 rather than through an inventory
        // field, and index 2 is treated as the output.
        class_1799 input1 = this.method_7611(0).method_7677();
        class_1799 input2 = this.method_7611(1).method_7677();

        boolean hasAmethystTool = input1.method_7909() instanceof AmethystPickaxeItem
                || input2.method_7909() instanceof AmethystPickaxeItem
                || input1.method_7909() instanceof AmethystAxeItem
                || input2.method_7909() instanceof AmethystAxeItem
                || input1.method_7909() instanceof AmethystSwordItem
                || input2.method_7909() instanceof AmethystSwordItem;

        if (hasAmethystTool) {
            // Emptying the output first is needed because cancelling skips the rest of
            // updateResult, which would otherwise leave any earlier result in place.
            this.method_7611(2).method_53512(class_1799.field_8037);
            ci.cancel();
        }
    }
}
