/*
 * Rejects button clicks on the target handler whenever the stack in its slot 0 is an Amethyst
 * pickaxe, axe or sword, by answering false from onButtonClick before its own body runs.
 */
package com.jaltemex.mixin;

import com.jaltemex.item.AmethystAxeItem;
import com.jaltemex.item.AmethystPickaxeItem;
import com.jaltemex.item.AmethystSwordItem;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1718.class)
public abstract class EnchantmentScreenHandlerMixin extends class_1703 {

    protected EnchantmentScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Inject(method = "onButtonClick", at = @At("HEAD"), cancellable = true)
    private void preventAmethystToolEnchanting(class_1657 player, int id, CallbackInfoReturnable<Boolean> cir) {
        class_1799 itemStack = this.method_7611(0).method_7677();
        if (itemStack.method_7909() instanceof AmethystPickaxeItem
                || itemStack.method_7909() instanceof AmethystAxeItem
                || itemStack.method_7909() instanceof AmethystSwordItem) {
            // Setting a return value on a cancellable CallbackInfoReturnable also cancels the
            // method, so every button id is refused; other items fall through to the original
            // logic.
            cir.setReturnValue(false);
        }
    }
}
