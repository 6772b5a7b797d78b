package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Stand-in for the game itself, doing the host's part for the mod and no more: it starts each
 * client entrypoint that a fabric.mod.json names, as Fabric Loader does, then reads commands, one
 * a line, and prints what the game would show. It cannot apply mixins.
 */
public class Main {
    private static final String COMMANDS = "main ITEM, off ITEM, inventory [ITEM...] (ITEM is compass, clock or none), "
            + "pos X Y Z, time TICKS, survival, creative, tick [N], packs, config, show, set NAME = VALUE, save, close";
    private static final Map<String, ItemStack> ITEMS = Map.of("compass", new ItemStack(Items.COMPASS),
            "clock", new ItemStack(Items.CLOCK), "none", ItemStack.EMPTY);
    private static final Minecraft mc = Minecraft.getInstance();

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("In the world. Commands: " + COMMANDS);
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            command(line.strip(), System.out);
        }
    }

    public static void start() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    /** A line it does not understand gets a one-line answer and changes nothing. */
    public static void command(String line, PrintStream out) {
        final String[] words = line.split("\\s+");
        final Inventory inventory = mc.player.getInventory();
        try {
            switch (words[0]) {
                case "main" -> inventory.mainHand = item(words[1]);
                case "off" -> inventory.offhand = item(words[1]);
                case "inventory" -> {
                    inventory.items.clear();
                    for (int i = 1; i < words.length; i++) inventory.items.add(item(words[i]));
                }
                case "pos" -> mc.player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "time" -> mc.level.clockTime = Long.parseLong(words[1]);
                case "survival", "creative" -> mc.gameMode.survival = words[0].equals("survival");
                // In the real client, end-of-tick listeners run by themselves about twenty times a
                // second; here they run only when this command asks, and the HUD is drawn once
                // after them rather than every frame.
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1, out);
                case "packs" -> ResourceManagerHelper.BUILTIN_PACKS.forEach(out::println);
                case "config" -> {
                    // As Mod Menu does: the screen factory comes from the mod's modmenu entrypoint.
                    final ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                    mc.setScreen(modMenu.getModConfigScreenFactory().create(mc.screen));
                    show(out);
                }
                case "show" -> show(out);
                case "set" -> set(line.substring(3));
                case "save" -> screen().save();
                case "close" -> screen().onClose();
                default -> throw new IllegalArgumentException("the commands are " + COMMANDS);
            }
        } catch (IndexOutOfBoundsException e) {
            out.println("Can't do \"" + line + "\": a word is missing");
        } catch (IllegalArgumentException e) {
            out.println("Can't do \"" + line + "\": " + e.getMessage());
        }
    }

    private static ItemStack item(String name) {
        final ItemStack stack = ITEMS.get(name);
        if (stack == null) throw new IllegalArgumentException("no item " + name);
        return stack;
    }

    /** Runs the end-of-tick listeners n times, then draws the HUD elements once. */
    private static void tick(int n, PrintStream out) {
        for (int i = 0; i < n; i++) {
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(mc));
        }
        out.println("action bar: " + mc.player.overlayMessage);
        HudElementRegistry.ELEMENTS.forEach((id, element) -> {
            final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            element.extract(graphics, new DeltaTracker() {});
            out.println("hud " + id + ": " + (graphics.drawn.isEmpty() ? "nothing" : String.join(", ", graphics.drawn)));
        });
        out.println("reducedDebugInfo " + mc.options.reducedDebugInfo().get() + ", prioritizeChunkUpdates "
                + mc.options.prioritizeChunkUpdates().get() + ", options broadcast " + mc.options.broadcasts + " times");
    }

    private static YACLScreen screen() {
        if (mc.screen instanceof YACLScreen screen) return screen;
        throw new IllegalArgumentException("no config screen is open: type config");
    }

    private static void show(PrintStream out) {
        final var config = screen().config;
        out.println(config.title().getString());
        config.categories().forEach(category -> {
            out.println("category " + category.name().getString());
            category.groups().forEach(group -> {
                if (group.name() != null) out.println(" group " + group.name().getString());
                group.options().forEach(option -> {
                    out.println("  " + option.name().getString() + " = " + shown(option) + (option.available() ? "" : " (unavailable)"));
                    if (option.description() != null) out.println("    " + option.description().text().getString());
                });
            });
        });
    }

    private static <T> String shown(Option<T> option) {
        return option.controller().format(option.pendingValue()).getString();
    }

    /** "NAME = VALUE": the option by its shown name, any case; the value as its widget would take it. */
    private static void set(String assignment) {
        final int equals = assignment.indexOf('=');
        if (equals < 0) throw new IllegalArgumentException("write set NAME = VALUE");
        final String name = assignment.substring(0, equals).strip();
        for (var category : screen().config.categories()) {
            for (var group : category.groups()) {
                for (Option<?> option : group.options()) {
                    if (option.name().getString().equalsIgnoreCase(name)) {
                        request(option, assignment.substring(equals + 1).strip());
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no option named " + name);
    }

    private static <T> void request(Option<T> option, String text) {
        if (!option.available()) throw new IllegalArgumentException(option.name().getString() + " is not available");
        option.requestSet(option.controller().parse(text));
    }
}
