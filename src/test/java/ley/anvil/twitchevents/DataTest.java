/*
 * Tests how TipEvent.fromJSON maps an alert's type to an enum and picks its amount from a field
 * that depends on the type. Also tests that ConfigInit.readConfig writes an example config when
 * the file is missing, and that streamer lookup needs the exact name.
 */
package ley.anvil.twitchevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ley.anvil.twitchevents.conifg.ConfigInit;
import ley.anvil.twitchevents.conifg.ConfigJSON;
import ley.anvil.twitchevents.data.TipEvent;

public class DataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * formattedAmount is always "3", so each case shows whether the amount comes from the
	 * parameters or from formattedAmount.
	 */
	static TipEvent tip(String type, String parameters) {
		return TipEvent.fromJSON("{\"event\":{\"type\":\"" + type + "\",\"formattedAmount\":\"3\",\"parameters\":{" + parameters + "}}}");
	}

	@Test
	public void tipEventTypesAndAmounts() {
		assertEquals(TipEvent.Type.HOST, tip("hosting", "").getType());
		assertEquals(TipEvent.Type.RAID, tip("raid", "").getType());
		assertEquals(TipEvent.Type.SUBSCRIPTION, tip("subscription", "").getType());
		assertEquals(TipEvent.Type.FOLLOW, tip("follow", "").getType());
		assertEquals(TipEvent.Type.UNKNOWN, tip("other", "").getType());
		// A cheer takes parameters.cheersSpend (100). A donation takes the number in
		// parameters.amount without currency signs or spaces: "$5.00" and "£5.00" give 5, and "1
		// 005.00€" gives 1005.
		assertEquals(100, tip("cheer", "\"cheersSpend\":100").getAmount(), 0);
		assertEquals(5, tip("donation", "\"amount\":\"$5.00\"").getAmount(), 0);
		assertEquals(1005, tip("donation", "\"amount\":\"1 005.00\u20ac\"").getAmount(), 0);
		// A subscription ignores parameters.amount "7" and uses formattedAmount: 3 here, and 4.99
		// from "$4.99" below. A raid with no formattedAmount gives 0.
		assertEquals(3, tip("subscription", "\"amount\":\"7\"").getAmount(), 0);
		assertEquals(5, tip("donation", "\"amount\":\"\u00a35.00\"").getAmount(), 0);
		assertEquals(4.99, TipEvent.fromJSON("{\"event\":{\"type\":\"subscription\",\"formattedAmount\":\"$4.99\",\"parameters\":{}}}").getAmount(), 0);
		assertEquals(0, TipEvent.fromJSON("{\"event\":{\"type\":\"raid\",\"parameters\":{}}}").getAmount(), 0);
	}

	@Test
	public void missingConfigGetsExampleAndStreamerMatchesExactName() throws Exception {
		// The file does not exist yet, so readConfig has to write the example config and return
		// it.
		File file = new File(folder.getRoot(), "config.json");
		ConfigJSON config = ConfigInit.readConfig(file.getPath());
		assertEquals("ExampleKey", config.getStreamer("ExampleName").token);
		// The written file holds exactly toJSON of the returned config.
		assertEquals(config.toJSON(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		// Case and prefix matter: "examplename" and "Example" find no streamer, while a second
		// read of the written file finds "ExampleName".
		assertNull(config.getStreamer("examplename"));
		assertFalse(config.isStreamer("Example"));
		assertTrue(ConfigInit.readConfig(file.getPath()).isStreamer("ExampleName"));
	}
}
