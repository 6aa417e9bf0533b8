/*
 * Holds the config as a list of streamers, each with mcname, token and twitchname, read and
 * written through one shared pretty-printing Gson instance. createExample builds one placeholder
 * streamer used as the default file.
 */
package ley.anvil.twitchevents.conifg;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON structure of Streamer information for the config
 */
public class ConfigJSON {

    static Gson gson = new GsonBuilder().setPrettyPrinting().create();
    
    public List<Streamer> streamers;
	
	public static ConfigJSON fromJSON(String json) {
		return gson.fromJson(json, ConfigJSON.class);
	}
	
	public static ConfigJSON createExample() {
		ConfigJSON json = new ConfigJSON();
		json.streamers = new ArrayList<Streamer>();
		Streamer streamer = new Streamer();
		json.streamers.add(streamer);
		streamer.mcname = "ExampleName";
		streamer.token = "ExampleKey";
		streamer.twitchname = "ExampleTwitchName";
		return json;
	}
	
	/**
	 * Both lookups scan in order with case-sensitive equals, skip a null list or null mcname and
	 * use the first match; getStreamer returns null when none match.
	 */
	public boolean isStreamer(String player) {
		if (streamers != null) for (Streamer s : streamers)
			if (s.mcname != null)
				if (s.mcname.equals(player)) return true;
		return false;
	}
	
	public Streamer getStreamer(String player) {
		if (streamers != null) for (Streamer s : streamers)
			if (s.mcname != null)
				if (s.mcname.equals(player)) return s;
		return null;
	}
	
	public String toJSON() {
		return gson.toJson(this);
	}
	
	@Override
	public String toString() {
		return toJSON();
	}

	public static class Streamer {
		public String mcname;
		public String token;
		public String twitchname;
	}
}
