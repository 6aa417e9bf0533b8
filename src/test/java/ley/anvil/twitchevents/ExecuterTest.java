/*
 * Tests that Executer.parseText turns & codes into styled parts, with &r clearing the style and
 * unknown codes dropped. Also tests that giving an item id unknown to the registry adds no stack.
 */
package ley.anvil.twitchevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ley.anvil.twitchevents.action.Executer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ExecuterTest {

	@Test
	public void parseTextColoursFormatsResetsAndDropsUnknownCodes() {
		assertEquals("[red]Hi [red,bold]you", Executer.parseText("&cHi &lyou").toString());
		// &r clears the red, so B has no style and prints bare.
		assertEquals("[red]AB", Executer.parseText("&cA&rB").toString());
		assertEquals("X", Executer.parseText("&zX").toString());
	}

	@Test
	public void unknownItemGivesNothing() {
		EntityPlayer player = new EntityPlayer(new World(), "Steve", 0, null);
		new Executer(player).give("minecraft:no_such_item", 1, 0, null);
		assertTrue(player.field_71071_by.stacks.isEmpty());
	}
}
