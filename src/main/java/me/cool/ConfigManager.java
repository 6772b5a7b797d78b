/*
 * Holds the mod's settings as serialized fields, persisted through a YACL config handler to a
 * pretty-printed JSON5 file in the Fabric config directory. It also builds the YACL settings
 * screen. Every option in that screen reads and writes the handler's live instance through getter
 * and setter lambdas, and saves through HANDLER::save. Reset values come from a fresh instance, so
 * the field initializers are the defaults. onConfigSaved pushes the coordinate format into Coords,
 * whose pre-split parts would otherwise keep rendering the old format.
 */
package me.cool;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import me.cool.HUD.Coords;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ConfigManager {
    /**
     * Shared handler whose instance() is the object other classes read settings from; only fields
     * marked SerialEntry are written to or read from the file.
     */
    public static ConfigClassHandler<ConfigManager> HANDLER = ConfigClassHandler.createBuilder(ConfigManager.class)
            .id(Identifier.fromNamespaceAndPath("itemshud", "itemshud_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("itemshud.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Gson stores enum constants by name, and the screen builds label keys as
     * "itemshud.config.enum." plus the name, so renaming a constant changes both its saved value
     * and its translation key.
     */
    public enum whenShow { never, inInventory, inHand, always }
    /**
     * Used only by whenShowInfo: compass and clock tie the debug-info setting to whether the
     * coordinates or the time are currently shown.
     */
    public enum have { never, compass, clock, always }

    /**
     * Split by Coords.update: %X, %Y, %Z print block coordinates, and a precision prefix such as
     * %2fX prints the exact position to two decimals.
     */
    @SerialEntry
    public String coordsFormat = "%X %Y %Z";
    @SerialEntry
    public whenShow whenShowCoords = whenShow.inHand;
    /**
     * Time.time replaces %D with the day count and %H and %M with two-digit hour and minute.
     */
    @SerialEntry
    public String timeFormat = "Day %D %H:%M";
    @SerialEntry
    public boolean hourFormat = true;
    @SerialEntry
    public whenShow whenShowTime = whenShow.inHand;
    @SerialEntry
    public have whenShowInfo = have.compass;
    /**
     * Only used when HUDAsOverlayMessage is false; it centres the custom HUD line on its "||"
     * separator instead of on the whole text.
     */
    @SerialEntry
    public boolean align = true;
    /**
     * When true, the text is sent as the player's overlay message and the custom HUD element draws
     * nothing.
     */
    @SerialEntry
    public boolean HUDAsOverlayMessage = true;

    /**
     * Builds a new screen on each call, with options bound to the current handler instance; parent
     * is the screen returned to when it closes.
     */
    public static Screen createConfigScreen(Screen parent) {
        // Used only for its initializer values, which each option's binding takes as its default.
        final ConfigManager defaults = new ConfigManager();
        final ConfigManager cfg = HANDLER.instance();
        // Must match the namespace of the translation keys built below, since every label key
        // starts with it.
        String modId = "itemshud";

        // Built outside the screen chain so the listener below can reach it; its starting
        // availability comes from the saved overlay setting, not from the pending one.
        final Option<Boolean> alignOption = Option.<Boolean>createBuilder()
                .name(Component.translatable(modId + ".config.align"))
                .binding(defaults.align, () -> cfg.align, v -> cfg.align = v)
                .available(!cfg.HUDAsOverlayMessage)
                .controller(TickBoxControllerBuilder::create)
                .build();

        // Its listener toggles alignOption as the tick box changes, before anything is saved.
        final Option<Boolean> hudAsOverlayOption = Option.<Boolean>createBuilder()
                .name(Component.translatable(modId + ".config.hudAsOverlayMessage"))
                .binding(defaults.HUDAsOverlayMessage, () -> cfg.HUDAsOverlayMessage, v -> cfg.HUDAsOverlayMessage = v)
                .controller(TickBoxControllerBuilder::create)
                .build();

        // Alignment only applies to the custom HUD, not to the overlay message
        hudAsOverlayOption.addListener((opt, event) -> alignOption.setAvailable(!opt.pendingValue()));

        // The general category holds one group per item plus the debug-info option; the other
        // category holds the two display-mode options.
        YetAnotherConfigLib yacl = YetAnotherConfigLib.createBuilder()
                .title(Component.translatable(modId + ".config.title"))

                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable(modId + ".config.category.general"))
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("item.minecraft.compass"))
                                .option(Option.<String>createBuilder()
                                        .name(Component.translatable(modId + ".config.coordsFormat"))
                                        .binding(defaults.coordsFormat, () -> cfg.coordsFormat, v -> cfg.coordsFormat = v)
                                        .controller(StringControllerBuilder::create)
                                        .build())
                                .option(Option.<whenShow>createBuilder()
                                        .name(Component.translatable(modId + ".config.whenShowCoords"))
                                        .binding(defaults.whenShowCoords, () -> cfg.whenShowCoords, v -> cfg.whenShowCoords = v)
                                        .controller(opt -> EnumControllerBuilder.create(opt)
                                                .enumClass(whenShow.class)
                                                .valueFormatter(v -> Component.translatable(modId + ".config.enum." + v.name())))
                                        .build())
                                .build())
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("item.minecraft.clock"))
                                .option(Option.<String>createBuilder()
                                        .name(Component.translatable(modId + ".config.timeFormat"))
                                        .binding(defaults.timeFormat, () -> cfg.timeFormat, v -> cfg.timeFormat = v)
                                        .controller(StringControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.translatable(modId + ".config.hourFormat"))
                                        .binding(defaults.hourFormat, () -> cfg.hourFormat, v -> cfg.hourFormat = v)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<whenShow>createBuilder()
                                        .name(Component.translatable(modId + ".config.whenShowTime"))
                                        .binding(defaults.whenShowTime, () -> cfg.whenShowTime, v -> cfg.whenShowTime = v)
                                        .controller(opt -> EnumControllerBuilder.create(opt)
                                                .enumClass(whenShow.class)
                                                .valueFormatter(v -> Component.translatable(modId + ".config.enum." + v.name())))
                                        .build())
                                .build())
                        .option(Option.<have>createBuilder()
                                .name(Component.translatable(modId + ".config.whenShowInfo"))
                                .binding(defaults.whenShowInfo, () -> cfg.whenShowInfo, v -> cfg.whenShowInfo = v)
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(have.class)
                                        .valueFormatter(v -> {
                                            // Compass and clock reuse the vanilla item names as
                                            // labels, while never and always fall through to the
                                            // mod's own enum keys.
                                            if (v == have.compass) return Component.translatable("item.minecraft.compass");
                                            if (v == have.clock) return Component.translatable("item.minecraft.clock");
                                            return Component.translatable(modId + ".config.enum." + v.name());
                                        }))
                                .build())
                        .build())

                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable(modId + ".config.category.other"))
                        .option(alignOption)
                        .option(hudAsOverlayOption)
                        .build())

                .save(HANDLER::save)
                .build();

        // Nothing is written to disk until the screen's save action calls HANDLER.save.
        return yacl.generateScreen(parent);
    }

    /**
     * Runs after load at startup and when a YACL screen is removed; the other settings are read
     * straight from the instance when they are used, so only the coordinate format is pushed here.
     */
    public static void onConfigSaved() {
        Coords.update(HANDLER.instance().coordsFormat);
    }
}
