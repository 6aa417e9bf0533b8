/*
 * On login, a player whose name the config lists as a streamer gets a SocketConnector built from
 * that streamer's configured twitchname and token, stored in TwitchEvents.SOCKETS under the
 * player. On logout the stored connector is disconnected first, while the map still holds it, and
 * then its entry is removed.
 */
package ley.anvil.twitchevents.handler;

import ley.anvil.twitchevents.TwitchEvents;
import ley.anvil.twitchevents.conifg.ConfigJSON;
import ley.anvil.twitchevents.socket.SocketConnector;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = TwitchEvents.MOD_ID)
public class EventHandler {

	@SubscribeEvent
	public static void onJoin(PlayerEvent.PlayerLoggedInEvent event) {
		String name = event.player.func_70005_c_();
		if (TwitchEvents.CONFIG.isStreamer(name)) {
			ConfigJSON.Streamer cfgstreamer = TwitchEvents.CONFIG.getStreamer(name);
			TwitchEvents.SOCKETS.put(event.player,
					new SocketConnector(event.player, cfgstreamer.twitchname, cfgstreamer.token));
		}
	}

	@SubscribeEvent
	public static void onLeave(PlayerEvent.PlayerLoggedOutEvent event) {
		if (TwitchEvents.SOCKETS.containsKey(event.player)) {
			TwitchEvents.SOCKETS.get(event.player).disconnect();
			TwitchEvents.SOCKETS.remove(event.player);
		}
	}

}
