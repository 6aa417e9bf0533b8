// Stand-in for the game's interface of the same name: text with a style and appended parts.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);

    ITextComponent func_150257_a(ITextComponent part);
}
