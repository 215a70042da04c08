/*
 * Removes dropped Amethyst pickaxe, axe or sword entities once a timestamp stored on their stack
 * has passed. The check runs at the start of every tick, on the server side only, and cancels the
 * rest of that tick when it fires.
 */
package com.jaltemex.mixin;

import com.jaltemex.item.AmethystAxeItem;
import com.jaltemex.item.AmethystPickaxeItem;
import com.jaltemex.item.AmethystSwordItem;
import com.jaltemex.registry.ModComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    /**
     * Shadows the target's own method so the injected code can read the stack the entity carries.
     */
    @Shadow
    public abstract class_1799 method_6983();

    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void checkExpiration(CallbackInfo ci) {
        // Only run on server side
        if (method_37908().method_8608()) return;

        class_1799 stack = method_6983();
        if (stack.method_7960()) return;

        boolean isAmethystTool = stack.method_7909() instanceof AmethystPickaxeItem
                || stack.method_7909() instanceof AmethystAxeItem
                || stack.method_7909() instanceof AmethystSwordItem;
        if (!isAmethystTool) return;

        // A null value leaves the entity alone indefinitely. The check uses wall-clock
        // milliseconds: with expiresAt 1000, the first server tick where currentTimeMillis is 1000
        // or more removes it.
        Long expiresAt = stack.method_58694(ModComponents.INSTANCE.getEXPIRES_AT_EPOCH_MS());
        if (expiresAt != null && System.currentTimeMillis() >= expiresAt) {
            // Cancelling after method_31472 keeps the remaining tick logic from running on this
            // expired entity.
            this.method_31472();
            ci.cancel();
        }
    }
}
