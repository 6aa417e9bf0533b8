package ley.anvil.twitchevents.conifg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Initialization methods for the Config
 */
public class ConfigInit {

    /**
     * Checks to see if there is a config at the specified path
     *
     * @param path Path to the config.json
     * @return boolean if a config exists
     */
	public static boolean hasConifg(String path) {
		return new File(path).exists();
	}

    /**
     * Creates a default config.json at the specified path
     *
     * @param path Path to the config.json
     */
	public static void makeDefaultConfig(String path) {
        try{
            // An existing file at this path is overwritten. A write failure is only printed, so
            // startup carries on.
            BufferedWriter writer = new BufferedWriter(new FileWriter(path));
            writer.write(ConfigJSON.createExample().toJSON());
            writer.close();
        } catch (IOException e){
            e.printStackTrace();
        }
	}

    /**
     * Reads and parses the config.json at the specified path.
     * If it cannot be read, a default config is written and the example config is returned.
     *
     * @param path Path to config.json
     * @return ConfigJSON configuration
     */
    public static ConfigJSON readConfig(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) json.append(line);
            return ConfigJSON.fromJSON(json.toString());
        } catch (IOException e) {
            // Any read error, including a missing file, replaces the file on disk with the default
            // config.
            makeDefaultConfig(path);
            e.printStackTrace();
        }
        // If reading fails, the example config is what ends up in use.
        return ConfigJSON.createExample();
    }



}
