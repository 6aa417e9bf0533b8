// Stand-in for the game's class of the same name: a text colour and formats.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private boolean obfuscated, bold, strikethrough, underlined, italic;

    public Style func_150237_e(boolean on) {
        obfuscated = on;
        return this;
    }

    public Style func_150227_a(boolean on) {
        bold = on;
        return this;
    }

    public Style func_150225_c(boolean on) {
        strikethrough = on;
        return this;
    }

    public Style func_150228_d(boolean on) {
        underlined = on;
        return this;
    }

    public Style func_150217_b(boolean on) {
        italic = on;
        return this;
    }

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150206_m() {
        Style copy = new Style();
        copy.color = color;
        copy.obfuscated = obfuscated;
        copy.bold = bold;
        copy.strikethrough = strikethrough;
        copy.underlined = underlined;
        copy.italic = italic;
        return copy;
    }

    /** The colour and formats, such as "red,bold"; empty for no style. */
    @Override
    public String toString() {
        // Unlike the game's Style, whose text form names every field, this joins the colour and
        // the set formats with commas.
        String s = (color == null ? "" : color) + (obfuscated ? ",obfuscated" : "") + (bold ? ",bold" : "")
                + (strikethrough ? ",strikethrough" : "") + (underlined ? ",underlined" : "") + (italic ? ",italic" : "");
        return s.startsWith(",") ? s.substring(1) : s;
    }
}
