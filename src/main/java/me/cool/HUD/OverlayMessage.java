/*
 * Sends the built text as the player's overlay message on each update call; mc.player must be
 * non-null.
 */
package me.cool.HUD;

import net.minecraft.client.Minecraft;

public class OverlayMessage {
    private static final Minecraft mc = Minecraft.getInstance();

    public static void update(ShouldShow.haveResult haveResult) {
        Text.TextResult textResult = Text.text(haveResult);
        mc.player.sendOverlayMessage(textResult.component());
    }
}
