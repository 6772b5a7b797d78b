package net.minecraft;

/** Stand-in for Minecraft's ChatFormatting: the legacy codes, each a colour, a format or reset. */
public enum ChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    /** Codes are read case-blind, so "&C" is red too; null for a character that is no code. */
    public static ChatFormatting getByCode(char code) {
        for (ChatFormatting formatting : values()) {
            if (formatting.code == Character.toLowerCase(code)) return formatting;
        }
        return null;
    }

    public boolean isFormat() {
        return code >= 'k' && code <= 'o';
    }
}
