/*
 * Decides from the config and the local player's items whether the coordinates, tied to the
 * compass, and the time, tied to the clock, should show. whatHave bundles both answers for one
 * tick.
 */
package me.cool.HUD;

import java.util.Set;

import me.cool.itemshud.ConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ShouldShow {
    private static final Item COMPASS = Items.COMPASS;
    private static final Item CLOCK = Items.CLOCK;
    private static final Minecraft mc = Minecraft.getInstance();
    private static final ConfigManager config = ConfigManager.HANDLER.instance();
    public record haveResult(boolean haveCompass, boolean haveClock) {}
    public static haveResult whatHave() {
        return new haveResult(
                shouldShow(config.whenShowCoords, COMPASS),
                shouldShow(config.whenShowTime, CLOCK)
        );
    }

    /**
     * inHand checks the main hand and the offhand; inHand and inInventory need a non-null
     * mc.player, while never and always don't touch it.
     */
    public static boolean shouldShow(ConfigManager.whenShow mode, Item item) {
        return switch (mode) {
            case never -> false;
            case inHand -> mc.player.getMainHandItem().is(item)
                    || mc.player.getOffhandItem().is(item);
            case inInventory -> mc.player.getInventory().hasAnyOf(Set.of(item));
            case always -> true;
        };
    }
}
