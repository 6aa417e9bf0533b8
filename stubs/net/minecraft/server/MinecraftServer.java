// Stand-in for the game's server: the console sender, its command manager, its player list and
// its own thread for tasks.
package net.minecraft.server;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;

public class MinecraftServer implements ICommandSender {
    public final ServerCommandManager field_71321_q = new ServerCommandManager(this);
    private final PlayerList players = new PlayerList();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "Server thread");
        t.setDaemon(true);
        return t;
    });

    public PlayerList func_184103_al() {
        return players;
    }

    /**
     * Always queues the task, while the game's server runs it at once when called on its own
     * thread.
     */
    public Future<?> func_152344_a(Runnable task) {
        return thread.submit(task);
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        System.out.println("[Server] " + message);
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }
}
