// Stand-in for the game's interface of the same name: who runs a command or gets a message.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ITextComponent message);

    boolean func_70003_b(int level, String command);
}
