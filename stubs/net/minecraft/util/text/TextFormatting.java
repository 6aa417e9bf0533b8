// Stand-in for the game's enum of the same name: the 16 text colours.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Colours only here.
     */
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
