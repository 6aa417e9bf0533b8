/*
 * Opens a socket.io connection for one player using an access token, joins a room named by that
 * token under the given Twitch name, and turns each incoming "new-event" message into a call on
 * the shared script. The constructor attaches all four listeners before calling connect. Events
 * are parsed into TipEvent, switched by type and packed into Variables along with the player and
 * Twitch name. The on* methods then hand them to TwitchEvents.SCRIPT with an event-name string and
 * a new Executer for the player, and disconnect closes the same socket.
 */
package ley.anvil.twitchevents.socket;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import ley.anvil.twitchevents.TwitchEvents;
import ley.anvil.twitchevents.action.Executer;
import ley.anvil.twitchevents.data.TipEvent;
import ley.anvil.twitchevents.data.Variables;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketConnector {

	EntityPlayer player;
	String twitchName;
	String token;
	Socket socket;
	
	public SocketConnector(EntityPlayer player, String twitchName, String token) {
		this.player = player;
		this.twitchName = twitchName;
		this.token = token;
		
		// The token is appended unencoded as the access_token query parameter after
		// TwitchEvents.APIURL.
		String url = TwitchEvents.APIURL + "?access_token=" + token;
		try {
			socket = IO.socket(url);
			
			socket.on("connect", new Emitter.Listener() {
				@Override
				public void call(Object... objects) {
					JSONObject obj = new JSONObject();
					try {
						// The join-room payload carries the token as the room and the Twitch name
						// as the username; a JSONException only prints a trace, and the emit still
						// goes ahead with whatever fields were set.
						obj.put("room", token);
						obj.put("username", twitchName);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					socket.emit("join-room", obj);
					player.func_145747_a(new TextComponentString("Successfully connected to the API as " + twitchName));
					System.out.println(player.func_70005_c_() + " has connected from the API as " + twitchName);
				}
			});
			
			socket.on("new-event", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					TipEvent response = TipEvent.fromJSON(args[0].toString());
					// Messages with no event or no parameters are dropped before any type is
					// checked.
					if (response == null || response.event == null || response.event.parameters == null)
					    return;
					// Each type uses a different Variables constructor: follows carry only the
					// sender's name, hosts and raids add the amount, and subscriptions also add
					// the tier; any other type hits default and does nothing.
					switch (response.getType()) {
						case DONATION:
							onDonation(new Variables(response.getName(), response.getAmount(),
								response.getMessage(), player.func_70005_c_(), twitchName));
							break;
						case FOLLOW:
							onFollow(new Variables(response.getName(), player.func_70005_c_(), twitchName));
							break;
						case SUBSCRIPTION:
							onSubscription(new Variables(response.getName(), response.getAmount(),
									response.getMessage(), response.getTier(), player.func_70005_c_(), twitchName));
							break;
						case CHEER:
							onCheer(new Variables(response.getName(), response.getAmount(),
									response.getMessage(), player.func_70005_c_(), twitchName));
							break;
						case HOST:
							onHost(new Variables(response.getName(), response.getAmount(),
									player.func_70005_c_(), twitchName));
							break;
						case RAID:
							onRaid(new Variables(response.getName(), response.getAmount(),
										player.func_70005_c_(), twitchName));
							break;
						default:
							break;
					}
				}
			});
			
			socket.on("disconnect", new Emitter.Listener() {
				@Override
				public void call(Object... objects) {
					System.out.println(player.func_70005_c_() + " has disconnected from the API as " + twitchName);
				}
			});
			
			socket.on("error", new Emitter.Listener() {
				@Override
				public void call(Object... objects) {
					System.out.println("ERROR: " + objects[0].toString());
				}
			});
			
			// connect is called only after every listener is attached, so the connect handler is
			// in place before the connection opens.
			socket.connect();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public void disconnect() {
		socket.disconnect();
	}
	
	/**
	 * Each handler passes the script a lowercase event name, the variables and a fresh Executer
	 * bound to this connector's player.
	 */
	public void onDonation(Variables vars) {
		TwitchEvents.SCRIPT.event("donation", vars, new Executer(player));
	}

	public void onFollow(Variables vars) {
		TwitchEvents.SCRIPT.event("follow", vars, new Executer(player));
	}

	public void onSubscription(Variables vars) {
		TwitchEvents.SCRIPT.event("subscription", vars, new Executer(player));
	}
    
	public void onCheer(Variables vars) {
		TwitchEvents.SCRIPT.event("cheer", vars, new Executer(player));
	}
    
	/**
	 * HOST events reach the script under the name hosting, not host.
	 */
	public void onHost(Variables vars) {
		TwitchEvents.SCRIPT.event("hosting", vars, new Executer(player));
	}

	public void onRaid(Variables vars) {
		TwitchEvents.SCRIPT.event("raid", vars, new Executer(player));
	}
	
}
