/*
 * Script backends receive an event name, its Variables and an Executer.
 */
package ley.anvil.twitchevents.script;

import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.Variables;

public interface IScript {

	public void event(String name, Variables vars, Executer exec);

}
