/*
 * Each case sets a format through update, then feeds a player position or a level clock and
 * compares the text that comes back.
 */
package me.cool.HUD;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import me.cool.util.Formating;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The rules that every line rests on: coordinate, time and formatting codes. */
class RulesTest {
    @Test
    void coordsFloorsBlocksRoundsDecimalsAndKeepsOtherText() {
        final LocalPlayer player = new LocalPlayer();
        player.setPos(-0.5, 64.25, -10.125);
        Coords.update("%X %Y %Z");
        // %X, %Y and %Z round down toward negative infinity, so -0.5 gives -1 and -10.125 gives
        // -11, not 0 and -10.
        assertEquals("-1 64 -11", Coords.coords(player));
        Coords.update("X:%2fX Y:%1fY %Q!");
        // %2fX keeps two decimals, giving -0.50, and %1fY rounds 64.25 up to 64.3; %Q is no code
        // and stays as typed.
        assertEquals("X:-0.50 Y:64.3 %Q!", Coords.coords(player));
    }

    @Test
    void timeCountsDaysFromSixInTheMorning() {
        final ClientLevel level = new ClientLevel();
        Time.update("Day %D %H:%M");
        // Clock 0 is 06:00 of day 0, so 25500 is day 1 plus 1500 ticks, which is 1.5 hours past
        // six: 07:30.
        level.clockTime = 25500;
        assertEquals("Day 1 07:30", Time.time(level));
        // 42000 is 18000 ticks into day 1, which is 18 hours past six, so midnight still counts as
        // day 1.
        level.clockTime = 42000;
        assertEquals("Day 1 00:00", Time.time(level));
    }

    @Test
    void formatingStylesAfterEachCodeAndKeepsOtherAmpersands() {
        final var parsed = Formating.parse("&cRed &lBold&9Blue&r plain & &zend&");
        // &r drops back to no style. "& " and "&z" are no codes, and the final & has no letter
        // after it, so all three stay as text; getString leaves the styles out.
        assertEquals("[red]Red [red,bold]Bold[blue]Blue plain & &zend&", parsed.toString());
        assertEquals("Red BoldBlue plain & &zend&", parsed.getString());
    }
}
