package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's Style: one colour and any formats; every change gives a new Style. */
public final class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) {
        this.formats = formats;
    }

    /** A colour replaces the colour and keeps the formats; reset clears both. */
    public Style applyFormat(ChatFormatting formatting) {
        if (formatting == ChatFormatting.RESET) return EMPTY;
        final EnumSet<ChatFormatting> next = EnumSet.noneOf(ChatFormatting.class);
        next.addAll(formats);
        if (!formatting.isFormat()) next.removeIf(f -> !f.isFormat());
        next.add(formatting);
        return new Style(next);
    }

    @Override
    public String toString() {
        return formats.isEmpty() ? "" : formats.stream().map(f -> f.name().toLowerCase(Locale.ROOT))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
