package ley.anvil.twitchevents;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ley.anvil.twitchevents.command.CommandReload;
import ley.anvil.twitchevents.conifg.ConfigInit;
import ley.anvil.twitchevents.conifg.ConfigJSON;
import ley.anvil.twitchevents.script.IScript;
import ley.anvil.twitchevents.script.JSONScript;
import ley.anvil.twitchevents.script.PythonScript;
import ley.anvil.twitchevents.socket.SocketConnector;
import ley.anvil.twitchevents.socket.URLRetriever;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Core Twitch Event class
 */
@Mod(modid = TwitchEvents.MOD_ID, name = TwitchEvents.MOD_NAME, version = TwitchEvents.VERSION, acceptableRemoteVersions = "*")
public class TwitchEvents {

    /**
     * Mod ID for TwitchEvents
     */
    public static final String MOD_ID = "twitchevents";
    /**
     * Human friendly name for TwitchEvents
     */
    public static final String MOD_NAME = "TwitchEvents";
    /**
     * Mod Version for TwitchEvents
     */
    public static final String VERSION = "1.2-BETA";

    /**
     * Path to the config directory for TwitchEvents
     */
    public static String CONFDIR;

    /**
     * JSON Representation of the config
     */
    public static ConfigJSON CONFIG = null;
    /**
     * Representation of the script the mod is using
     */
    public static IScript SCRIPT = null;
    /**
     * Map of the TwitchEvents Socket Connectors
     */
    public static Map<EntityPlayer, SocketConnector> SOCKETS;
    /**
     * URL of the API, as returned by the URL retriever
     */
    public static String APIURL = null;

    /**
     * Instance of TwitchEvents
     */
    @Mod.Instance(MOD_ID)
    public static TwitchEvents INSTANCE;

    /**
     * Pre-initialization for the mod
     * Creates initial Config and makes the appropriate directories.
     *
     * @param event Pre-initialization event
     */
    @Mod.EventHandler
    public void preinit(FMLPreInitializationEvent event) {
        // The directory path ends in a slash so every later file name can be appended directly;
        // mkdirs also creates the parent config directory and does nothing if the folder already
        // exists.
        CONFDIR = event.getModConfigurationDirectory().getAbsolutePath() + "/twitchevents/";
        (new File(CONFDIR)).mkdirs();
        // A default config is written only when none exists, so an edited config.json is never
        // overwritten at startup.
        if (!ConfigInit.hasConifg(CONFDIR + "config.json"))
            ConfigInit.makeDefaultConfig(CONFDIR + "config.json");
        // The script is loaded before the config, so neither one depends on the other being set.
        SCRIPT = readScript();
        CONFIG = ConfigInit.readConfig(CONFDIR + "config.json");
        // Socket connectors are keyed by player, so each player has at most one entry.
        SOCKETS = new HashMap<>();
        // The API URL is fetched once at pre-initialization and is not refreshed by the reload
        // command.
        APIURL = URLRetriever.getAPIURL();
    }

    /**
     * Reads the script in the config directory: events.py when it exists, else events.json
     *
     * @return the script to run for each event
     */
    public static IScript readScript() {
        return new File(CONFDIR + "events.py").exists() ? new PythonScript()
                : JSONScript.fromFile(new File(CONFDIR + "events.json"));
    }

    /**
     * Initialization for the mod
     *
     * @param event Initialization event
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {

    }

    /**
     * Post-Initialization for the mod
     *
     * @param event Post-Initialization event
     */
    @Mod.EventHandler
    public void postinit(FMLPostInitializationEvent event) {

    }

    /**
     * Server starting handler; does nothing
     *
     * @param event Server starting event
     */
    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event) {

    }

    /**
     * Registers the reload command
     *
     * @param event Server starting event
     */
    @Mod.EventHandler
    public static void init(FMLServerStartingEvent event) {
        // This is the second handler for the server starting event; the instance method
        // serverStart does nothing, so the command is registered only here, once each time a
        // server starts.
        event.registerServerCommand(new CommandReload());
    }

}
