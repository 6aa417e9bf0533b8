/*
 * Tests that twReload, run through the server's command manager, re-reads config.json from CONFDIR
 * and sets a JSON script at permission level 3, while at level 2 it replies nothing and leaves
 * both unset.
 */
package ley.anvil.twitchevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ley.anvil.twitchevents.script.JSONScript;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class CommandReloadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	MinecraftServer server = new MinecraftServer();

	@Before
	public void setUp() throws Exception {
		// init gets the server-starting event first, which must make twReload known to the command
		// manager; otherwise the line would only be printed as a game command run by Steve.
		TwitchEvents.init(new FMLServerStartingEvent(server));
		TwitchEvents.CONFDIR = folder.getRoot().getAbsolutePath() + "/";
		Files.write(Paths.get(TwitchEvents.CONFDIR, "config.json"),
				"{\"streamers\":[{\"mcname\":\"Steve\",\"token\":\"t\",\"twitchname\":\"stevetv\"}]}".getBytes("UTF-8"));
		// Both are cleared so that a non-null value after the command proves it loaded them, and
		// null proves it did nothing.
		TwitchEvents.CONFIG = null;
		TwitchEvents.SCRIPT = null;
	}

	String reload(int level) throws Exception {
		EntityPlayer player = new EntityPlayer(new World(), "Steve", level, server);
		// Printed.by returns what the player gets told, so an empty string means no reply at all.
		return Printed.by(() -> server.field_71321_q.func_71556_a(player, "twReload"));
	}

	@Test
	public void reloadAtLevelThreeReadsConfigAndScript() throws Exception {
		assertEquals("[to Steve] Config reloaded!\n", reload(3));
		assertEquals("stevetv", TwitchEvents.CONFIG.getStreamer("Steve").twitchname);
		assertTrue(TwitchEvents.SCRIPT instanceof JSONScript);
	}

	@Test
	public void reloadBelowLevelThreeDoesNothing() throws Exception {
		assertEquals("", reload(2));
		assertNull(TwitchEvents.CONFIG);
		assertNull(TwitchEvents.SCRIPT);
	}
}
