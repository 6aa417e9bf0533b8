/*
 * Parses one tip-event JSON message with Gson into a nested Event and Parameters tree, then serves
 * it through getters that fall back to UNKNOWN, 0, 0.0 or an empty string when the event or its
 * parameters object is absent. The event's type string decides both the Type value and which field
 * getAmount reads.
 */
package ley.anvil.twitchevents.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TipEvent {

	public Event event;

	// GSON

	static Gson gson = new GsonBuilder().create();

	/**
	 * Gson fills only fields whose JSON keys match the field names; unknown keys are skipped and
	 * absent ones stay null or zero.
	 */
	public static TipEvent fromJSON(String json) {
		return gson.fromJson(json, TipEvent.class);
	}

	// GETTER

	public Type getType() {
		// Any type string not listed below gives UNKNOWN; the JSON value "hosting" maps to HOST.
		if (event != null)
			switch (event.type) {
			case "follow":
				return Type.FOLLOW;
			case "donation":
				return Type.DONATION;
			case "cheer":
				return Type.CHEER;
			case "subscription":
				return Type.SUBSCRIPTION;
			case "hosting":
				return Type.HOST;
			case "raid":
				return Type.RAID;
			}
		return Type.UNKNOWN;
	}

	public double getAmount() {
		// Cheers return the whole cheersSpend count, donations parse parameters.amount, and other
		// types parse the top-level formattedAmount, so a follow without one yields 0.0.
		if (event != null && event.parameters != null && event.type != null) {
			if (event.type.equals("cheer"))
				return event.parameters.cheersSpend;
			else if (event.type.equals("donation")) {
				return parseAmount(event.parameters.amount);
			} else if (event.formattedAmount != null)
				return parseAmount(event.formattedAmount);
		}
		return 0.0;
	}

	// Currency signs and spaces, such as in "$1 005.00", are not part of the number.
	private static double parseAmount(String amount) {
		// Commas are not stripped, so "1,005.00" makes parseDouble throw NumberFormatException.
		return Double.parseDouble(amount.replaceAll("\\p{Sc}", "").replaceAll(" ", ""));
	}

	public String getName() {
		if (event != null && event.parameters != null)
			return event.parameters.username;
		return "";
	}

	public String getMessage() {
		if (event != null && event.parameters != null)
			return event.parameters.formattedMessage;
		return "";
	}

	public int getTier() {
		if (event != null && event.parameters != null)
			return event.parameters.plan;
		return 0;
	}
	
	// ENUMS

	public static enum Type {
		SUBSCRIPTION, FOLLOW, DONATION, CHEER, HOST, RAID, UNKNOWN
	}

	// OTHER

	public static class Event {

		public String type;
		public Parameters parameters;
		public String formattedAmount;

	}

	public static class Parameters {

		public String username, formattedMessage;
		public int plan;
		public String amount;
		public int cheersSpend;

	}

}
