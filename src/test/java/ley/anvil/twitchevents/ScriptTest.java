/*
 * Tests JSONScript through an Executer for player Steve: the default donation and cheer events,
 * condition operators, placeholder replacement, and fromFile. fromFile writes the default script
 * to a missing file and reads later edits back.
 */
package ley.anvil.twitchevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.Variables;
import ley.anvil.twitchevents.script.JSONScript;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ScriptTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	MinecraftServer server = new MinecraftServer();
	EntityPlayer player = new EntityPlayer(new World(), "Steve", 0, server);
	Executer exec = new Executer(player);

	@Test
	public void defaultDonationRunsKillAndPublicMessageFromTen() throws Exception {
		// A donation of 15 runs the kill and the public message. A donation of 5 prints nothing,
		// so both actions depend on the amount.
		String printed = Printed.by(() -> JSONScript.getDefaultScript().event("donation",
				new Variables("Bob", 15, "Thanks!", "Steve", "bobtv"), exec));
		assertTrue(printed, printed.contains("Server ran /kill Steve"));
		assertTrue(printed, printed.contains("[to Steve] [dark_red,bold]Thanks!"));
		assertEquals("", Printed.by(() -> JSONScript.getDefaultScript().event("donation",
				new Variables("Bob", 5, "Thanks!", "Steve", "bobtv"), exec)));
	}

	@Test
	public void defaultCheerGivesLogsAndSummonsSilverfish() throws Exception {
		JSONScript.getDefaultScript().event("cheer", new Variables("Bob", 3, "Hi", "Steve", "bobtv"), exec);
		// Amount 3 gives 3 logs of meta 2, named with the message.
		assertEquals("[3 minecraft:log:2 'Hi']", player.field_71071_by.stacks.toString());
		// The silverfish are spawned by a server task. The server runs tasks one at a time in
		// order, so waiting for an empty task queued after them makes sure the spawns are done.
		server.func_152344_a(() -> {}).get();
		// The cheer leaves three entities in the world, the third a silverfish named after the
		// cheerer Bob.
		assertEquals(3, player.field_70170_p.entities.size());
		assertTrue(player.field_70170_p.entities.get(2).toString().startsWith("minecraft:silverfish 'Bob'"));
	}

	/**
	 * Runs only the default script's second event (the cheer), with its conditions replaced by one
	 * condition, for amount 10 and name Bob. Returns true if an item was given.
	 */
	boolean runs(String condition) {
		JSONScript script = new JSONScript();
		script.events = JSONScript.getDefaultScript().events.subList(1, 2);
		script.events.get(0).conditions = Arrays.asList(condition);
		int before = player.field_71071_by.stacks.size();
		script.event("cheer", new Variables("Bob", 10, "Hi", 2, "Steve", "bobtv"), exec);
		return player.field_71071_by.stacks.size() > before;
	}

	@Test
	public void conditionOperatorsAndVariables() {
		// Each pair sets its boundary at the amount 10: > and < are strict, while >= and <=
		// include 10.
		assertTrue(runs("%AMOUNT% > 9") && !runs("%AMOUNT% > 10"));
		assertTrue(runs("%AMOUNT% >= 10") && !runs("%AMOUNT% >= 11"));
		assertTrue(runs("%AMOUNT% <= 10") && !runs("%AMOUNT% <= 9"));
		assertTrue(runs("%AMOUNT% < 11") && !runs("%AMOUNT% < 10"));
		assertTrue(runs("%NAME% = Bob") && !runs("%NAME% = Al"));
		assertTrue(runs("%NAME% != Al") && !runs("%NAME% != Bob"));
		// %AMOUNT% prints as a double (10.0), %TIER% gives 2, and %OTHER% becomes empty here.
		assertEquals("Bob Steve bobtv Hi 10.0 2 ", JSONScript.replaceVariables(
				"%NAME% %MCNAME% %STREAMER% %MESSAGE% %AMOUNT% %TIER% %OTHER%", new Variables("Bob", 10, "Hi", 2, "Steve", "bobtv")));
	}

	@Test
	public void fromFileWritesDefaultThenReadsEdited() throws Exception {
		File file = new File(folder.getRoot(), "events.json");
		// With no file, fromFile writes the default script and returns it; the second event is the
		// cheer.
		assertEquals("cheer", JSONScript.fromFile(file).events.get(1).event);
		String written = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(written, written.contains("kill %MCNAME%"));
		// After the file is renamed to follow, a second read returns follow, which shows it parses
		// the file instead of regenerating the default.
		Files.write(file.toPath(), written.replace("\"cheer\"", "\"follow\"").getBytes("UTF-8"));
		assertEquals("follow", JSONScript.fromFile(file).events.get(1).event);
	}
}
