package me.cool.itemshud.mixin;

import me.cool.itemshud.Info;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Gui.class)
public class GuiMixin {
    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * Info.shouldShowLocator follows whenShowLocator. While it is false the locator bar gives way
     * to the experience bar, or to no bar in a game mode without experience.
     */
    @Inject(method = "nextContextualInfoState", at = @At("RETURN"), cancellable = true)
    private void itemshud$hideLocator(CallbackInfoReturnable<Gui.ContextualInfo> cir) {
        if (cir.getReturnValue() == Gui.ContextualInfo.LOCATOR && !Info.shouldShowLocator) {
            cir.setReturnValue(minecraft.gameMode.hasExperience() ? Gui.ContextualInfo.EXPERIENCE : Gui.ContextualInfo.EMPTY);
        }
    }
}
