/*
 * Turns the configured coordinate format into a list of literal and axis parts, then renders that
 * list against the player's position on each call. update must run before coords gives output;
 * until then coordParts is empty and coords returns "". A placeholder without precision prints the
 * block coordinate, and one with precision uses a DecimalFormat cached per digit count.
 */
package me.cool.HUD;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.player.LocalPlayer;

public final class Coords {
    /**
     * "%2fX" gives group 1 "2f" and group 2 "X", while "%X" leaves group 1 null; lowercase axes
     * and other text stay literal.
     */
    private static final Pattern COORD_PATTERN = Pattern.compile("%(\\d+f)?([XYZ])");
    private static final Map<Integer, DecimalFormat> FORMATTERS = new HashMap<>();

    /**
     * axis is 0, 1 or 2 for X, Y or Z, or -1 for literal text; precision 0 selects the block
     * coordinate.
     */
    public record CoordPart(String text, int axis, int precision) {}

    public static List<CoordPart> coordParts = List.of();

    // Splits the format into literal text parts (axis -1) and axis placeholders
    public static void update(String format) {
        final Matcher matcher = COORD_PATTERN.matcher(format);
        final List<CoordPart> parts = new ArrayList<>();
        int last = 0;
        while (matcher.find()) {
            // For "%X, %2fY" this yields X with precision 0, the literal ", ", then Y with
            // precision 2.
            if (matcher.start() > last) {
                parts.add(new CoordPart(format.substring(last, matcher.start()), -1, 0));
            }
            final int precision = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1).replace("f", ""));
            final int axis = switch (matcher.group(2).charAt(0)) {
                case 'X' -> 0;
                case 'Y' -> 1;
                case 'Z' -> 2;
                default -> -1;
            };
            parts.add(new CoordPart("", axis, precision));
            last = matcher.end();
        }
        if (last < format.length()) {
            parts.add(new CoordPart(format.substring(last), -1, 0));
        }
        // The list is swapped in whole, so coords reads either the old parts or the new parts.
        coordParts = parts;
    }

    /**
     * Precision 2 builds pattern "0.00", so 12.125 formats as "12.13" with HALF_UP; grouping is
     * off so 12345 never becomes "12,345".
     */
    private static DecimalFormat formatter(int precision) {
        return FORMATTERS.computeIfAbsent(precision, p -> {
            final StringBuilder pattern = new StringBuilder("0");
            if (p > 0) {
                pattern.append('.');
                pattern.append("0".repeat(p));
            }
            final DecimalFormat df = new DecimalFormat(pattern.toString());
            df.setGroupingUsed(false);
            df.setDecimalSeparatorAlwaysShown(false);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df;
        });
    }

    public static String coords(LocalPlayer player) {
        final double[] coords = {player.getX(), player.getY(), player.getZ()};
        final int[] blocks = {player.getBlockX(), player.getBlockY(), player.getBlockZ()};
        final StringBuilder result = new StringBuilder();
        for (CoordPart part : coordParts) {
            if (part.axis() == -1) {
                result.append(part.text());
            } else if (part.precision() == 0) {
                // Block coordinates are floored, so an X of -0.5 prints -1.
                result.append(blocks[part.axis()]);
            } else {
                result.append(formatter(part.precision()).format(coords[part.axis()]));
            }
        }
        return result.toString();
    }
}
