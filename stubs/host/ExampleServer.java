// Example host, a stand-in for what Forge and the game do for the mod: starts it on a game folder,
// logs one player in, runs each line typed on standard input as that player's command and, at the
// end of input, logs the player out. Arguments: <game folder> <player name> <permission level>.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ley.anvil.twitchevents.TwitchEvents;
import ley.anvil.twitchevents.handler.EventHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ExampleServer {

    /** Creates the mod object and calls its event handlers in Forge's order. */
    public static void start(File gameFolder, MinecraftServer server) throws Exception {
        Object mod = TwitchEvents.class.newInstance();
        // Any field marked Instance gets this mod, whatever its value; Forge gives it the mod the
        // value names.
        for (Field field : TwitchEvents.class.getFields())
            if (field.isAnnotationPresent(Mod.Instance.class))
                field.set(null, mod);
        Object[] events = {new FMLPreInitializationEvent(new File(gameFolder, "config")), new FMLInitializationEvent(),
                new FMLPostInitializationEvent(), new FMLServerStartingEvent(server)};
        for (Object event : events)
            for (Method method : TwitchEvents.class.getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                    method.invoke(mod, event);
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        start(new File(args[0]), server);
        EntityPlayer player = new EntityPlayer(new World(), args[1], Integer.parseInt(args[2]), server);
        EventHandler.onJoin(new PlayerEvent.PlayerLoggedInEvent(player));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;)
            if (!line.isEmpty())
                server.field_71321_q.func_71556_a(player, line);
        EventHandler.onLeave(new PlayerEvent.PlayerLoggedOutEvent(player));
        Thread.sleep(500);
        System.exit(0);
    }
}
