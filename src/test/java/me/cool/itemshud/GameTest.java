/*
 * Runs the game's main class in a separate JVM for each case, in a fresh game directory, writes
 * the commands to its standard input, and reads everything it prints. Assertions keep only the
 * lines with one prefix, such as "action bar: " or "hud itemshud:itemshud: ", so other output does
 * not matter. The config lives at config/itemshud.json5 under the directory. A case can write that
 * file before the start, or edit it between two runs on the same directory.
 */
package me.cool.itemshud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Each job as a player runs it: the game stand-in started in a game directory of its own, fed typed commands. */
class GameTest {
    /**
     * Directories go under target/games with a unique name, so runs never share a config.
     */
    private static Path game(String config) throws Exception {
        final Path dir = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
        // With null no file is written, and the first start has to create it with the defaults.
        if (config != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("itemshud.json5"), config);
        return dir;
    }

    private static List<String> play(Path dir, String... commands) throws Exception {
        // The same java binary and class path as the tests are used; gameDir is passed as a system
        // property, and stderr is merged in so error lines are read as well.
        final Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-DgameDir=" + dir, "net.minecraft.client.main.Main")
                .redirectErrorStream(true).start();
        // Closing the writer at the end of the block ends the game's input after the last command.
        try (Writer in = game.outputWriter()) {
            in.write(String.join("\n", commands));
        }
        // readAllBytes returns only once the process closes its output, so this waits for the run
        // to end.
        return new String(game.getInputStream().readAllBytes()).lines().toList();
    }

    /** The lines that start with the prefix, without it. */
    private static List<String> shown(List<String> out, String prefix) {
        // Lines without the prefix are dropped and the order is kept, so each expected entry
        // matches one printed line.
        return out.stream().filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).toList();
    }

    @Test
    void firstStartWritesDefaultsAndEditsApplyAtTheNext() throws Exception {
        final Path dir = game(null);
        // A run with no commands only starts the game, which writes the default file.
        play(dir);
        final Path file = dir.resolve("config/itemshud.json5");
        final String defaults = Files.readString(file);
        assertTrue(defaults.contains("\"coordsFormat\": \"%X %Y %Z\"") && defaults.contains("\"whenShowCoords\": \"inHand\""), defaults);
        // These edits take effect only at the next start, because the file is read when the game
        // begins.
        Files.writeString(file, defaults.replace("%X %Y %Z", "at %X").replace("\"whenShowCoords\": \"inHand\"", "\"whenShowCoords\": \"always\""));
        // With "always" no compass is needed, and x = 5 gives "at 5".
        assertEquals(List.of("at 5"), shown(play(dir, "pos 5 0 0", "tick"), "action bar: "));
    }

    @Test
    void coordinatesFollowWhenShowCoords() throws Exception {
        // Six ticks give six action bar lines, even when a line is empty. With the default inHand
        // setting, a compass in the main hand or the off hand shows the coordinates, and one only
        // in the inventory does not. After that the setting is changed to inInventory, then never,
        // then always.
        final List<String> out = play(game(null), "pos 1 2 3", "main compass", "tick", "main none", "off compass", "tick",
                "off none", "inventory compass", "tick",
                "config", "set Show coordinates = inInventory", "save", "close", "tick",
                "config", "set Show coordinates = never", "save", "close", "tick",
                "config", "set Show coordinates = always", "save", "close", "inventory", "tick");
        // An empty string is a tick that printed an empty action bar.
        assertEquals(List.of("1 2 3", "1 2 3", "", "1 2 3", "", "1 2 3"), shown(out, "action bar: "));
    }

    @Test
    void clockShowsDayAndTime() throws Exception {
        // Time 30000 is 6000 ticks into day 1, six hours past six: noon.
        assertEquals(List.of("Day 1 12:00"), shown(play(game(null), "off clock", "time 30000", "tick"), "action bar: "));
    }

    @Test
    void bothLinesJoin() throws Exception {
        final List<String> out = play(game(null), "main compass", "off clock", "pos 10 64 -5", "tick");
        // Both lines are joined with " || "; a clock that was never set reads day 0, 06:00.
        assertEquals(List.of("10 64 -5 || Day 0 06:00"), shown(out, "action bar: "));
    }

    @Test
    void hudElementCentresOnTheSeparatorAboveTheHotbar() throws Exception {
        // With HUDAsOverlayMessage false, the text is drawn as a HUD element at a position, and
        // the action bar stays empty.
        final List<String> out = play(game("{\"HUDAsOverlayMessage\": false}"), "main compass", "off clock", "pos 10 64 -5",
                "tick 2", "creative", "pos 100 64 -5", "tick", "off none", "tick");
        // In creative the line sits at y 182 instead of 168. Its x changes with the text, so the
        // separator lands in the same spot.
        assertEquals(List.of("\"10 64 -5 || Day 0 06:00\" at 150,168", "\"100 64 -5 || Day 0 06:00\" at 144,182",
                "\"100 64 -5\" at 175,182"), shown(out, "hud itemshud:itemshud: "));
        assertEquals(List.of("", "", ""), shown(out, "action bar: "));
    }

    @Test
    void formattingCodesStyleAndTakeNoWidth() throws Exception {
        final Path dir = game("{\"coordsFormat\": \"&c%X&l!\", \"HUDAsOverlayMessage\": false, \"align\": false}");
        final List<String> out = play(dir, "main compass", "pos 12 0 0", "tick 2");
        // With align off, the x of 193 comes from the width of "12!" alone, so the codes add
        // nothing to the measured width.
        assertEquals(List.of("\"[red]12[red,bold]!\" at 193,168"), shown(out, "hud itemshud:itemshud: "));
    }

    @Test
    void compassLiftsReducedDebugInfoWhileItApplies() throws Exception {
        // Four ticks in turn: no compass, compass in hand, no compass, and then Debug info set to
        // always.
        final List<String> out = play(game(null), "tick", "main compass", "tick", "main none", "tick",
                "config", "set Debug info = always", "save", "close", "tick");
        // Each change flips reducedDebugInfo and the chunk update priority together; the broadcast
        // count goes up by one with each line.
        assertEquals(List.of("true, prioritizeChunkUpdates NONE, options broadcast 1 times",
                "false, prioritizeChunkUpdates NEARBY, options broadcast 2 times",
                "true, prioritizeChunkUpdates NONE, options broadcast 3 times",
                "false, prioritizeChunkUpdates NEARBY, options broadcast 4 times"), shown(out, "reducedDebugInfo "));
    }

    @Test
    void builtInPackIsListedOff() throws Exception {
        // NORMAL is Fabric's activation type for a built-in pack that starts disabled.
        assertTrue(play(game(null), "packs").contains("smaller clock & compass (itemshud:smaller_clock_and_compass): NORMAL"));
    }

    @Test
    void emptyFormatGivesEmptyLineAndUnknownCodesStay() throws Exception {
        final List<String> out = play(game("{\"coordsFormat\": \"\"}"), "main compass", "tick",
                "config", "set Coordinates format = %Q at %X", "save", "close", "tick");
        // An empty format prints an empty line instead of falling back to the default. The unknown
        // %Q is kept, and the default position gives 0.
        assertEquals(List.of("", "%Q at 0"), shown(out, "action bar: "));
    }

    @Test
    void configScreenShowsEveryOptionWithItsTexts() throws Exception {
        final List<String> out = play(game(null), "config");
        // The screen prints options two spaces in and descriptions four spaces in. Align is
        // unavailable by default because the action bar box starts ticked.
        assertTrue(out.containsAll(List.of("Items HUD", "category General", " group Compass", " group Clock", "category Other",
                "  Coordinates format = %X %Y %Z", "  Show coordinates = In hand", "  Time format = Day %D %H:%M",
                "  Show time = In hand", "  Debug info = Compass", "  Locator bar = Compass",
                "  Align on || = [x] (unavailable)", "  Show in the action bar = [x]",
                "    %D gives the day, %H the hour and %M the minute. An & with a code styles the text after it: &c red, &l bold, &r plain again.",
                "    On while the chosen item's line shows, never, or always: the locator bar; otherwise the experience bar shows.")), String.join("\n", out));
    }

    @Test
    void savedFormatsShowAfterClosing() throws Exception {
        final Path dir = game(null);
        final List<String> out = play(dir, "config", "set Coordinates format = X%X", "set Time format = %H:%M", "save", "close",
                "main compass", "off clock", "tick");
        // Saved values apply once the screen closes, with no restart.
        assertEquals(List.of("X0 || 06:00"), shown(out, "action bar: "));
        // Saving also writes the new value to the file.
        assertTrue(Files.readString(dir.resolve("config/itemshud.json5")).contains("\"timeFormat\": \"%H:%M\""));
    }

    @Test
    void alignFollowsTheOverlayTickBoxBeforeSaving() throws Exception {
        final List<String> out = play(game(null), "config", "set Show in the action bar = false", "show",
                "set Show in the action bar = true", "show");
        // The first line comes from opening the screen, then one line for each "show". Align
        // follows the action bar tick box as soon as it changes, before any save.
        assertEquals(List.of("[x] (unavailable)", "[x]", "[x] (unavailable)"), shown(out, "  Align on || = "));
    }

    @Test
    void closingWithoutSavingKeepsTheOldValues() throws Exception {
        final Path dir = game(null);
        final List<String> out = play(dir, "config", "set Coordinates format = X%X", "close", "main compass", "tick");
        // Closing without saving leaves both the live format and the file as they were.
        assertEquals(List.of("0 0 0"), shown(out, "action bar: "));
        assertTrue(Files.readString(dir.resolve("config/itemshud.json5")).contains("\"coordsFormat\": \"%X %Y %Z\""));
    }
}
