// Stand-in for Forge's event of the same name: registers commands with the starting server.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Takes only CommandBase here, unlike Forge, which accepts any ICommand.
     */
    public void registerServerCommand(CommandBase command) {
        server.field_71321_q.func_71560_a(command);
    }
}
