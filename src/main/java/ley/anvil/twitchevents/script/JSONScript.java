/*
 * Runs a JSON-defined script: a list of events, each with a name, optional conditions and actions,
 * loaded by Gson from a file or from a built-in default written out when the file is missing. Each
 * entry whose name matches an incoming event has its conditions checked after placeholder
 * expansion, and when all hold its actions go to the Executer in list order.
 */
package ley.anvil.twitchevents.script;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.Variables;

public class JSONScript implements IScript {

	// GSON

	static Gson gson = new GsonBuilder().setPrettyPrinting().create();
	public List<Event> events;

	/**
	 * A missing file is created holding the default script and a fresh, equal default is returned;
	 * any IOException is rethrown unchecked.
	 */
	public static JSONScript fromFile(File file) {
		try {
			if (!file.exists()) {
				JSONScript script = getDefaultScript();
				BufferedWriter writer = new BufferedWriter(new FileWriter(file));
				writer.write(gson.toJson(script));
				writer.close();
				return getDefaultScript();
			} else
				try (FileReader reader = new FileReader(file)) {
					return gson.fromJson(reader, JSONScript.class);
				}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The donation rule acts only when AMOUNT is at least 10; the cheer rule has no conditions, so
	 * it always acts.
	 */
	public static JSONScript getDefaultScript() {
		JSONScript script = new JSONScript();
		script.events = new ArrayList<Event>();
		Event event = new Event();
		script.events.add(event);
		event.event = "donation";
		event.actions = new ArrayList<Action>();
		event.conditions = new ArrayList<String>();
		event.conditions.add("%AMOUNT% >= 10");
		// ACTION 1
		{
			Action action = new Action();
			event.actions.add(action);
			action.type = "EXECUTE";
			action.command = "kill %MCNAME%";
			action.asPlayer = "false";
		}
		// ACTION 2
		{
			Action action = new Action();
			event.actions.add(action);
			action.type = "MESSAGE";
			action.message = "&l&4%MESSAGE%";
			action.isPublic = "true";
		}
		Event event2 = new Event();
		script.events.add(event2);
		event2.event = "cheer";
		event2.actions = new ArrayList<Action>();
		// ACTION 1
		{
			Action action = new Action();
			event2.actions.add(action);
			action.type = "GIVE";
			action.amount = "%AMOUNT%";
			action.id = "minecraft:log";
			action.meta = "2";
			action.name = "%MESSAGE%";

		}
		// ACTION 2
		{
			Action action = new Action();
			event2.actions.add(action);
			action.type = "SUMMON";
			action.id = "minecraft:silverfish";
			action.name = "%NAME%";
			action.amount = "%AMOUNT%";
		}
		return script;
	}

	@Override
	public void event(String name, Variables vars, Executer exec) {
		if (this.events != null)
			for (Event event : this.events)
				if (event.event != null && event.event.equals(name)) {
					boolean canDo = true;
					if (event.conditions != null)
						for (String s : event.conditions) {
							// Conditions are AND-ed: after the first false one, the rest are not
							// evaluated.
							if (!canDo)
								break;
							// A condition needs three space-separated tokens, as in "%AMOUNT% >=
							// 10"; with fewer tokens or an unlisted operator it is skipped and
							// canDo keeps its value. For a donation of 12.5 the left side becomes
							// "12.5", and 12.5 >= 10 holds. Ordering operators parse both sides as
							// doubles, so a non-numeric side throws NumberFormatException, while =
							// and != compare text, so "10" and "10.0" differ.
							String[] parts = s.split(" ");
							if (parts.length >= 3)
								switch (parts[1]) {
								case ">":
									canDo = Double.parseDouble(JSONScript.replaceVariables(parts[0],
											vars)) > Double.parseDouble(JSONScript.replaceVariables(parts[2], vars));
									break;
								case ">=":
									canDo = Double.parseDouble(JSONScript.replaceVariables(parts[0],
											vars)) >= Double.parseDouble(JSONScript.replaceVariables(parts[2], vars));
									break;
								case "=":
									canDo = JSONScript.replaceVariables(parts[0], vars)
											.equals(JSONScript.replaceVariables(parts[2], vars));
									break;
								case "!=":
									canDo = !JSONScript.replaceVariables(parts[0], vars)
											.equals(JSONScript.replaceVariables(parts[2], vars));
									break;
								case "<=":
									canDo = Double.parseDouble(JSONScript.replaceVariables(parts[0],
											vars)) <= Double.parseDouble(JSONScript.replaceVariables(parts[2], vars));
									break;
								case "<":
									canDo = Double.parseDouble(JSONScript.replaceVariables(parts[0],
											vars)) < Double.parseDouble(JSONScript.replaceVariables(parts[2], vars));
									break;
								}
						}
					// An action whose type is absent or not one of the four below is skipped.
					if (canDo && event.actions != null)
						for (Action action : event.actions)
							if (action.type != null)
								switch (action.type) {
								case "GIVE":
									// Counts and meta pass through getValue and an int cast, so an
									// AMOUNT of 12.5 gives 12 items.
									exec.give(JSONScript.replaceVariables(action.id, vars),
											(int) JSONScript.getValue(JSONScript.replaceVariables(action.amount, vars)),
											(int) JSONScript.getValue(JSONScript.replaceVariables(action.meta, vars)),
											JSONScript.replaceVariables(action.name, vars));
									break;
								case "SUMMON":
									exec.summon(JSONScript.replaceVariables(action.id, vars),
											(int) JSONScript.getValue(JSONScript.replaceVariables(action.amount, vars)),
											JSONScript.replaceVariables(action.name, vars));
									break;
								case "EXECUTE":
									exec.execute(JSONScript.replaceVariables(action.command, vars),
											JSONScript.getBool(JSONScript.replaceVariables(action.asPlayer, vars)));
									break;
								case "MESSAGE":
									exec.message(JSONScript.replaceVariables(action.message, vars),
											JSONScript.getBool(JSONScript.replaceVariables(action.isPublic, vars)));
									break;

								}
				}
	}

	// SCRIPT HELPERS

	public static class Event {
		public String event;
		public List<Action> actions;
		public List<String> conditions;
	}

	public static class Action {
		public String type, id;
		public String asPlayer, isPublic;
		public String message, command;
		public String amount, name, meta;
	}

	/**
	 * An absent field, which expands to an empty string, or any text Double.parseDouble rejects
	 * becomes 0.
	 */
	public static double getValue(String input) {
		try {
			return Double.parseDouble(input);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean getBool(String input) {
		try {
			return Boolean.parseBoolean(input);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Copies text outside percent signs and replaces each %NAME% pair with the matching Variables
	 * field; an unknown name is dropped, as is an unclosed trailing part, so "Hi %FOO%!" gives "Hi
	 * !". AMOUNT prints in double form, so 5 appears as "5.0", and a null NAME or MESSAGE is
	 * appended as "null".
	 */
	public static String replaceVariables(String input, Variables vars) {
		if(input == null)
			return "";
		StringBuilder result = new StringBuilder();
		boolean isVar = false;
		StringBuilder varName = new StringBuilder();
		for (char c : input.toCharArray())
			if (!isVar)
				if (c == '%')
					isVar = true;
				else
					result.append(c);
			else if (c == '%') {
				String v = varName.toString();
				varName = new StringBuilder();
				isVar = false;

				switch (v) {
				case "AMOUNT":
					result.append(vars.AMOUNT);
					break;
				case "NAME":
					result.append(vars.NAME);
					break;
				case "MCNAME":
					result.append(vars.MCNAME);
					break;
				case "MESSAGE":
					result.append(vars.MESSAGE);
					break;
				case "STREAMER":
					result.append(vars.STREAMER);
					break;
				case "TIER":
					result.append(vars.TIER);
					break;
				}

			} else
				varName.append(c);
		return result.toString();
	}

}
