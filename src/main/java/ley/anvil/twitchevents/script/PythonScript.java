/*
 * Runs the Jython file events.py from the config directory in a new PythonInterpreter for every
 * event, reading the file again each time. Before it runs, the Executer, the event name and each
 * Variables field are bound as the globals exec, event, mcname, message, name, streamer, amount
 * and tier.
 */
package ley.anvil.twitchevents.script;

import ley.anvil.twitchevents.TwitchEvents;
import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.Variables;

import org.python.core.Py;
import org.python.core.PyFloat;
import org.python.core.PyInteger;
import org.python.core.PyString;
import org.python.util.PythonInterpreter;

public class PythonScript implements IScript {

	@Override
	public void event(String name, Variables vars, Executer exec) {
		PythonInterpreter python = new PythonInterpreter();
		python.set("exec", exec);
		python.set("event", new PyString(name));
		python.set("mcname", new PyString(vars.MCNAME));
		// Follows, hostings and raids carry no message: the script gets None.
		python.set("message", vars.MESSAGE == null ? Py.None : new PyString(vars.MESSAGE));
		python.set("name", new PyString(vars.NAME));
		python.set("streamer", new PyString(vars.STREAMER));
		python.set("amount", new PyFloat(vars.AMOUNT));
		python.set("tier", new PyInteger(vars.TIER));
		python.execfile(TwitchEvents.CONFDIR + "events.py");
	}

}
