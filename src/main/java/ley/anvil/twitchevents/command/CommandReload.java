/*
 * Server command twReload: for a sender passing func_70003_b with level 3, it rereads config.json
 * into TwitchEvents.CONFIG and the script into TwitchEvents.SCRIPT, then replies "Config
 * reloaded!".
 */
package ley.anvil.twitchevents.command;

import ley.anvil.twitchevents.TwitchEvents;
import ley.anvil.twitchevents.conifg.ConfigInit;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

/**
 * Reload Command for the Config JSON file
 */
public class CommandReload extends CommandBase {

    @Override
    public String func_71517_b() {
        return "twReload";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "Reloads the Config JSON for TwitchEvents";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // A sender failing the check gets no reply and nothing is reloaded.
        if(sender.func_70003_b(3, "twReload")){
            TwitchEvents.CONFIG = ConfigInit.readConfig(TwitchEvents.CONFDIR + "config.json");
            TwitchEvents.SCRIPT = TwitchEvents.readScript();
            sender.func_145747_a(new TextComponentString("Config reloaded!"));
        }
    }
}
