// Stand-in for the game's class of the same name. Printed, each part shows as [colour,formats]text.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private Style style = new Style();
    private final List<ITextComponent> parts = new ArrayList<>();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent part) {
        // Only appends the part; in the game, the part's style also inherits this component's
        // style.
        parts.add(part);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(text.isEmpty() || style.toString().isEmpty() ? "" : "[" + style + "]").append(text);
        for (ITextComponent part : parts)
            s.append(part);
        return s.toString();
    }
}
