// Stand-in for the game's command manager: runs a registered command by its name; any other
// line, a game command, is printed as run by its sender.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager {
    private final MinecraftServer server;
    private final Map<String, CommandBase> commands = new HashMap<>();

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().split(" ");
        CommandBase command = commands.get(words[0].replaceFirst("^/", ""));
        if (command == null) {
            System.out.println(sender.func_70005_c_() + " ran /" + line);
            return 1;
        }
        try {
            // Runs with no permission check; the game checks one before running.
            command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (CommandException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
