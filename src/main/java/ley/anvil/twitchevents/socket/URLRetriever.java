/*
 * Finds the socket host by sending a GET to the URL in the twitchevents.api system property, or a
 * built-in default URL, and parsing the JSON reply with Gson into Response and its nested Data.
 * Only datas.host is returned; on an I/O failure the stack trace is printed and null is returned.
 */
package ley.anvil.twitchevents.socket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLRetriever
{
	
	public static String getAPIURL() {
		Gson gson = new GsonBuilder().create();
		try {
			URL url = new URL(System.getProperty("twitchevents.api", "https://api.tipeeestream.com/v2.0/site/socket"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.addRequestProperty("User-Agent", 
					"Mozilla/4.76");
			try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
				Response res = gson.fromJson(reader, Response.class);

				return res.datas.host;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static class Data {
		
		public String port;
		public String host;
		
	}
	
	public static class Response {
		
		public int code;
		public String message;
		public Data datas;
		
	}
}
