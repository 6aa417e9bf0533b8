/*
 * Holds the values a script can substitute for one event; each wider constructor chains to the
 * next narrower one, so fields a caller does not pass keep their defaults: AMOUNT 0.0, TIER 0 and
 * MESSAGE null.
 */
package ley.anvil.twitchevents.data;

public class Variables {

	public String MCNAME, STREAMER;
	public String NAME;
	public double AMOUNT;
	public String MESSAGE;
	public int TIER;

	public Variables(String name, String mcname, String streamer) {
		this.NAME = name;
		this.MCNAME = mcname;
		this.STREAMER = streamer;
	}

	public Variables(String name, double amount, String mcname, String streamer) {
		this(name, mcname, streamer);
		this.AMOUNT = amount;

	}

	public Variables(String name, double amount, String message, String mcname, String streamer) {
		this(name, amount, mcname, streamer);
		this.MESSAGE = message;
	}

	public Variables(String name, double amount, String message, int tier, String mcname, String streamer) {
		this(name, amount, message, mcname, streamer);
		this.TIER = tier;
	}

}
