/*
 * Holds the mod's saved settings, reads and writes them as a pretty-printed JSON5 file in the
 * loader's config directory through a YACL class handler, and builds the settings screen. Every
 * screen option binds to the one shared handler instance and takes its reset value from a freshly
 * constructed object, and the screen's save action calls HANDLER.save. onConfigSaved then hands
 * the two format strings to Coords and Time; ItemsHUD calls it after loading and whenever a YACL
 * screen closes.
 */
package me.cool.itemshud;

import java.util.function.Function;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import me.cool.HUD.Coords;
import me.cool.HUD.Time;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ConfigManager {

    /**
     * Visibility choices for the coordinate and time lines. The screen labels each constant with
     * the key itemshud.config.enum.<name>, so renaming a constant changes its label key as well as
     * the value Gson writes to the file.
     */
    public enum whenShow {
        never,
        inInventory,
        inHand,
        always
    }

    /**
     * Which carried item turns on debug info or the locator. Info.resolve maps never and always to
     * fixed answers, and compass and clock to the matching item check.
     */
    public enum have {
        never,
        compass,
        clock,
        always
    }

    /**
     * The single shared handler; the screen bindings, Info and onConfigSaved all read through
     * instance(), so the file only counts once ItemsHUD has called load.
     */
    public static ConfigClassHandler<ConfigManager> HANDLER = ConfigClassHandler.createBuilder(ConfigManager.class)
        .id(Identifier.fromNamespaceAndPath("itemshud", "itemshud_config"))
        .serializer(config -> GsonConfigSerializerBuilder.create(config)
            .setPath(FabricLoader.getInstance().getConfigDir().resolve("itemshud.json5"))
            .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
            .setJson5(true)
            .build())
        .build();

    @SerialEntry
    public String coordsFormat = "%X %Y %Z";
    @SerialEntry
    public whenShow whenShowCoords = whenShow.inHand;
    @SerialEntry
    public String timeFormat = "Day %D %H:%M";
    @SerialEntry
    public boolean hourFormat = true;
    @SerialEntry
    public whenShow whenShowTime = whenShow.inHand;
    @SerialEntry
    public have whenShowDebugInfo = have.compass;
    @SerialEntry
    public have whenShowLocator = have.compass;
    /**
     * Only editable while HUDAsOverlayMessage is false, as enforced by the availability rule and
     * listener in createConfigScreen.
     */
    @SerialEntry
    public boolean align = true;
    /**
     * ItemsHUD.updateHUD checks this on every update, sending the lines to the action bar when
     * true and to the registered HUD element when false.
     */
    @SerialEntry
    public boolean HUDAsOverlayMessage = true;

    /**
     * Bindings take a default, a getter and a setter on cfg; values edited on the screen are
     * written into the shared instance and persisted by HANDLER::save, and parent is the screen
     * shown on close.
     */
    public static Screen createConfigScreen(Screen parent) {
        // Built only to read the field initializers as reset values; it is never saved.
        ConfigManager defaults = new ConfigManager();
        ConfigManager cfg = HANDLER.instance();

        // Compass and clock reuse the game's own item names; never and always fall back to mod
        // keys, for example itemshud.config.enum.always.
        Function<have, Component> haveValueFormatter = v -> {
            if (v == have.compass) return Component.translatable("item.minecraft.compass");
            if (v == have.clock)   return Component.translatable("item.minecraft.clock");
            return translatableText("enum." + v.name());
        };

        // Built ahead of the screen so the listener below can reach it; its starting availability
        // comes from the saved overlay setting.
        var alignOption = Option.<Boolean>createBuilder()
            .name(translatableText("align"))
            .binding(defaults.align, () -> cfg.align, v -> cfg.align = v)
            .available(!cfg.HUDAsOverlayMessage)
            .controller(TickBoxControllerBuilder::create)
            .build();

        var hudAsOverlayOption = Option.<Boolean>createBuilder()
            .name(translatableText("hudAsOverlayMessage"))
            .binding(defaults.HUDAsOverlayMessage, () -> cfg.HUDAsOverlayMessage, v -> cfg.HUDAsOverlayMessage = v)
            .controller(TickBoxControllerBuilder::create)
            .build();

        // pendingValue is the unsaved tick-box state, so toggling the overlay greys out or frees
        // align at once, before anything is saved.
        hudAsOverlayOption.addListener((o, v) -> alignOption.setAvailable(!o.pendingValue()));

        // The general category holds a compass group (coordinate format and visibility) and a
        // clock group (time format and visibility), followed by the two ungrouped item-based
        // options; the other category holds the two booleans.
        var yacl = YetAnotherConfigLib.createBuilder()
            .title(translatableText("title"))
            .category(ConfigCategory.createBuilder()
                .name(translatableText("category.general"))
                .group(OptionGroup.createBuilder()
                    .name(Component.translatable("item.minecraft.compass"))
                    .option(Option.<String>createBuilder()
                        .name(translatableText("coordsFormat"))
                        .description(translatableFormatDescription("coords"))
                        .binding(defaults.coordsFormat, () -> cfg.coordsFormat, v -> cfg.coordsFormat = v)
                        .controller(StringControllerBuilder::create)
                        .build())
                    .option(Option.<whenShow>createBuilder()
                        .name(translatableText("whenShowCoords"))
                        .description(translatableDescription("whenShowCoords"))
                        .binding(defaults.whenShowCoords, () -> cfg.whenShowCoords, v -> cfg.whenShowCoords = v)
                        .controller(opt -> EnumControllerBuilder.create(opt)
                            .enumClass(whenShow.class)
                            .valueFormatter(v -> translatableText("enum." + v.name())))
                        .build())
                    .build())
                .group(OptionGroup.createBuilder()
                    .name(Component.translatable("item.minecraft.clock"))
                    .option(Option.<String>createBuilder()
                        .name(translatableText("timeFormat"))
                        .description(translatableFormatDescription("time"))
                        .binding(defaults.timeFormat, () -> cfg.timeFormat, v -> cfg.timeFormat = v)
                        .controller(StringControllerBuilder::create)
                        .build())
                    .option(Option.<whenShow>createBuilder()
                        .name(translatableText("whenShowTime"))
                        .description(translatableDescription("whenShowTime"))
                        .binding(defaults.whenShowTime, () -> cfg.whenShowTime, v -> cfg.whenShowTime = v)
                        .controller(opt -> EnumControllerBuilder.create(opt)
                            .enumClass(whenShow.class)
                            .valueFormatter(v -> translatableText("enum." + v.name())))
                        .build())
                    .build())
                .option(Option.<have>createBuilder()
                    .name(translatableText("whenShowDebugInfo"))
                    .description(translatableWhenShowDescription("DebugInfo"))
                    .binding(defaults.whenShowDebugInfo, () -> cfg.whenShowDebugInfo, v -> cfg.whenShowDebugInfo = v)
                    .controller(opt -> EnumControllerBuilder.create(opt)
                        .enumClass(have.class)
                        .valueFormatter(haveValueFormatter::apply))
                    .build())
                .option(Option.<have>createBuilder()
                    .name(translatableText("whenShowLocator"))
                    .description(translatableWhenShowDescription("Locator"))
                    .binding(defaults.whenShowLocator, () -> cfg.whenShowLocator, v -> cfg.whenShowLocator = v)
                    .controller(opt -> EnumControllerBuilder.create(opt)
                        .enumClass(have.class)
                        .valueFormatter(haveValueFormatter::apply))
                    .build())
                .build())
            .category(ConfigCategory.createBuilder()
                .name(translatableText("category.other"))
                .option(alignOption)
                .option(hudAsOverlayOption)
                .build())
            .save(HANDLER::save)
            .build();

        return yacl.generateScreen(parent);
    }

    /**
     * Prefixes every key, so "align" becomes itemshud.config.align.
     */
    private static Component translatableText(String key) {
        return Component.translatable("itemshud.config." + key);
    }

    /**
     * "whenShowCoords" becomes itemshud.config.whenShowCoords.description.
     */
    private static Component translatableComponentDescription(String description) {
        return translatableText(description + ".description");
    }

    private static OptionDescription translatableDescription(String description) {
        return OptionDescription.of(translatableComponentDescription(description));
    }

    /**
     * "coords" becomes itemshud.config.coordsFormat.description.
     */
    private static Component translatableFormatComponentDescription(String component) {
        return translatableComponentDescription(component + "Format");
    }

    /**
     * The specific text comes first, then the shared text at
     * itemshud.config.commonFormat.description; the empty component only serves as a container.
     */
    private static OptionDescription translatableFormatDescription(String component) {
        return OptionDescription.of(Component.empty()
                .append(translatableFormatComponentDescription(component))
                .append(translatableFormatComponentDescription("common")));
    }

    private static Component translatableWhenShowComponentDescription(String thing) {
        return translatableComponentDescription("whenShow" + thing);
    }

    /**
     * The order is reversed from the format descriptions: the shared
     * itemshud.config.whenShowCommon.description comes first, then for example
     * whenShowLocator.description.
     */
    private static OptionDescription translatableWhenShowDescription(String thing) {
        return OptionDescription.of(Component.empty()
                .append(translatableWhenShowComponentDescription("Common"))
                .append(translatableWhenShowComponentDescription(thing)));
    }

    /**
     * Only the two format strings are pushed here; the debug-info and locator settings are
     * reapplied by ItemsHUD at the next tick once it has cleared its last result.
     */
    public static void onConfigSaved() {
        Coords.update(HANDLER.instance().coordsFormat);
        Time.update(HANDLER.instance().timeFormat);
    }

}
