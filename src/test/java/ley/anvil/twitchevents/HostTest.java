/*
 * Starts the mod through ExampleServer, which calls its handlers in Forge's order, with a local
 * socket.io alert service reached at the address in a system property. The tests check what
 * pre-init writes into an empty folder, and that a configured streamer's join opens a room where
 * alerts run the default events. They also check that leaving closes the room, and that events.py
 * selects a Python script until it is deleted and twReload runs.
 */
package ley.anvil.twitchevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.corundumstudio.socketio.SocketIOServer;

import host.ExampleServer;
import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.Variables;
import ley.anvil.twitchevents.handler.EventHandler;
import ley.anvil.twitchevents.script.JSONScript;
import ley.anvil.twitchevents.script.PythonScript;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import service.AlertService;

/**
 * The mod started as its host does, against the stream-alert service stand-in on loopback.
 */
public class HostTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static int port;
	static SocketIOServer service;
	MinecraftServer server = new MinecraftServer();

	@BeforeClass
	public static void startService() throws Exception {
		// Binding port 0 lets the system choose a free port; the socket is closed at once so the
		// alert service can bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		service = AlertService.start(port);
		// Set once before any test starts the mod, so each started mod asks this local address for
		// its socket host.
		System.setProperty("twitchevents.api", "http://127.0.0.1:" + port + "/v2.0/site/socket");
	}

	@Test
	public void preInitOnEmptyFolderWritesConfigAndScriptAndTakesSocketHost() throws Exception {
		// With no config folder, pre-init creates config/twitchevents and writes the example
		// config and the default JSON script into it.
		ExampleServer.start(folder.getRoot(), server);
		File dir = new File(folder.getRoot(), "config/twitchevents");
		assertTrue(new String(Files.readAllBytes(new File(dir, "config.json").toPath()), "UTF-8").contains("\"ExampleName\""));
		assertTrue(new String(Files.readAllBytes(new File(dir, "events.json").toPath()), "UTF-8").contains("kill %MCNAME%"));
		// APIURL holds the socket host that the service at the property's address reported, here
		// on the port after its own.
		assertEquals("http://127.0.0.1:" + (port + 1), TwitchEvents.APIURL);
	}

	@Test
	public void streamerConnectsRunsEventsAndDisconnects() throws Exception {
		// Writing config.json first stops pre-init from writing the example, so Steve with token
		// abc123 is the only streamer.
		File dir = folder.newFolder("config", "twitchevents");
		Files.write(new File(dir, "config.json").toPath(),
				"{\"streamers\":[{\"mcname\":\"Steve\",\"token\":\"abc123\",\"twitchname\":\"stevetv\"}]}".getBytes("UTF-8"));
		ExampleServer.start(folder.getRoot(), server);
		EntityPlayer steve = new EntityPlayer(new World(), "Steve", 0, server);
		EntityPlayer alex = new EntityPlayer(new World(), "Alex", 0, server);
		// Alex is not a streamer, so only Steve's join opens a socket. Printed.by waits for both
		// texts because they are printed asynchronously.
		String printed = Printed.by(() -> {
			EventHandler.onJoin(new PlayerEvent.PlayerLoggedInEvent(alex));
			EventHandler.onJoin(new PlayerEvent.PlayerLoggedInEvent(steve));
		}, "Joined room abc123 as stevetv", "[to Steve] Successfully connected to the API as stevetv");
		assertTrue(printed, printed.contains("Joined room abc123 as stevetv"));
		assertTrue(printed, printed.contains("[to Steve] Successfully connected to the API as stevetv"));
		assertFalse(TwitchEvents.SOCKETS.containsKey(alex));

		// The service sends this alert to room abc123. A 15.00 donation is above the default
		// threshold, so it runs /kill Steve and sends the message to every listed player, Alex
		// included.
		printed = Printed.by(() -> AlertService.send(service, "abc123 {\"event\":{\"type\":\"donation\",\"parameters\":"
				+ "{\"username\":\"Bob\",\"amount\":\"15.00\",\"formattedMessage\":\"Thanks!\"}}}"),
				"Server ran /kill Steve", "[to Alex] [dark_red,bold]Thanks!");
		assertTrue(printed, printed.contains("Server ran /kill Steve"));
		assertTrue(printed, printed.contains("[to Alex] [dark_red,bold]Thanks!"));

		printed = Printed.by(() -> EventHandler.onLeave(new PlayerEvent.PlayerLoggedOutEvent(steve)),
				"Steve has disconnected from the API as stevetv");
		assertTrue(printed, printed.contains("Steve has disconnected from the API as stevetv"));
		// Leaving removes Steve's socket, and Alex never had one, so the map ends up empty.
		assertTrue(TwitchEvents.SOCKETS.isEmpty());
	}

	@Test
	public void eventsPyRunsPythonScriptUntilRemovedAndReloaded() throws Exception {
		File script = new File(folder.newFolder("config", "twitchevents"), "events.py");
		// The amount is 0 for this follow, so int(amount) + 1 gives a count of 1. The stack name
		// joins the follower name and mcname: "Al for Steve".
		Files.write(script.toPath(), ("if event == 'follow':\n"
				+ "    globals()['exec'].give('minecraft:diamond', int(amount) + 1, 0, name + ' for ' + mcname)\n").getBytes("UTF-8"));
		ExampleServer.start(folder.getRoot(), server);
		assertTrue(TwitchEvents.SCRIPT instanceof PythonScript);
		EntityPlayer steve = new EntityPlayer(new World(), "Steve", 3, server);
		TwitchEvents.SCRIPT.event("follow", new Variables("Al", "Steve", "stevetv"), new Executer(steve));
		assertEquals("[1 minecraft:diamond:0 'Al for Steve']", steve.field_71071_by.stacks.toString());
		// Once events.py is deleted, twReload goes back to the JSON script. Steve's level of 3
		// lets him run the command.
		script.delete();
		server.field_71321_q.func_71556_a(steve, "twReload");
		assertTrue(TwitchEvents.SCRIPT instanceof JSONScript);
	}
}
