// Stand-in for the game's player: a name, a permission level, a server (or none) and an
// inventory. Created with a server, it is on that server's player list. Messages are printed.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    private final String name;
    private final int level;
    private final MinecraftServer server;

    public EntityPlayer(World world, String name, int level, MinecraftServer server) {
        super(new ResourceLocation("minecraft:player"), world);
        this.name = name;
        this.level = level;
        this.server = server;
        if (server != null)
            server.func_184103_al().players.add(this);
    }

    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        // A fixed level here; the game reads the player's operator level.
        return this.level >= level;
    }
}
