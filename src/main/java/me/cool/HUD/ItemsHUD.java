/*
 * Draws the coordinate and time text as a custom HUD line above the hotbar when overlay mode is
 * off. update runs from the client tick: it rebuilds the text and shifts the previous text into
 * cachedText. extract runs each frame and draws at the position from pos, which recomputes only
 * when the text, alignment, game mode or window size changes. Nothing draws until update has run
 * twice, because cachedText stays null until then.
 */
package me.cool.HUD;

import me.cool.itemshud.ConfigManager;
import me.cool.util.Formating;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;

public class ItemsHUD {
    private static final ConfigManager config = ConfigManager.HANDLER.instance();
    private static final Minecraft mc = Minecraft.getInstance();
    private static final int separatorWidth = mc.font.width("||");
    private static Vec2 lastPos;
    private static int lastScreenWidth;
    private static int lastScreenHeight;
    private static boolean lastAlign;
    private static boolean lastCanHurt;
    private static Component lastComponent;
    private static String lastText;
    private static String cachedText;
    /**
     * With align on and a "||" present, x puts the separator's middle at screen centre, e.g. width
     * 400, left part 60, separator 4 gives x = 200 - 60 - 2 = 138.
     */
    private static Vec2 pos(Component component, String text) {
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // Reuse the last position while the text, alignment, game mode and screen size are unchanged
        if (cachedText.equals(text) && lastAlign == config.align && lastCanHurt == mc.gameMode.canHurtPlayer() && lastScreenWidth == screenWidth && lastScreenHeight == screenHeight) return lastPos;
        lastScreenWidth = screenWidth;
        lastScreenHeight = screenHeight;
        lastAlign = config.align;
        lastCanHurt = mc.gameMode.canHurtPlayer();
        int x;
        if (config.align) {
            int separatorIndex = text.indexOf("||");
            if (separatorIndex != -1) {
                String leftPart = text.substring(0, separatorIndex);
                int leftPartWidth = mc.font.width(Formating.parse(leftPart));
                x = (screenWidth / 2) - leftPartWidth - (separatorWidth / 2);
            } else {
                x = (screenWidth - mc.font.width(component)) / 2;
            }
        } else {
            x = (screenWidth - mc.font.width(component)) / 2;
        }
        // Sits 58 pixels above the bottom and 14 more when the game mode can hurt the player, e.g.
        // height 480 gives y 422, or 408 in such a mode.
        int y = screenHeight - 58;
        if (mc.gameMode.canHurtPlayer()) y -= 14;

        lastPos = new Vec2(x, y);
        return lastPos;
    }

    public static void update(ShouldShow.haveResult haveResult) {
        cachedText = lastText;
        Text.TextResult textResult = Text.text(haveResult);
        lastComponent = textResult.component();
        lastText = textResult.text();
    }

    public static void extract(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        // The early return also skips drawing while overlay mode is on, since OverlayMessage then
        // shows the text.
        if (mc.player == null || lastText == null || cachedText == null || config.HUDAsOverlayMessage) return;
        Vec2 pos = pos(lastComponent, lastText);
        graphics.text(mc.font, lastComponent, (int) pos.x, (int) pos.y, 0xFFFFFFFF);
    }
}
