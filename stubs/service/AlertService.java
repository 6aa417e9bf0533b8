// Stand-in for the stream-alert service: answers GET /v2.0/site/socket on the given port with the
// socket host, serves Socket.IO on the next port, and sends each line typed on standard input,
// "<room> <event json>", as new-event to that room.
package service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

public class AlertService {

    public static SocketIOServer start(int port) throws Exception {
        int socketPort = port + 1;
        byte[] reply = ("{\"code\":200,\"message\":\"success\",\"datas\":{\"host\":\"http://127.0.0.1:" + socketPort
                + "\",\"port\":\"" + socketPort + "\"}}").getBytes("UTF-8");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/v2.0/site/socket", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        SocketIOServer socket = new SocketIOServer(config);
        socket.addConnectListener(client -> System.out.println("Connected: " + client.getSessionId()));
        socket.addDisconnectListener(client -> System.out.println("Disconnected: " + client.getSessionId()));
        socket.addEventListener("join-room", Map.class, (client, data, ack) -> {
            client.joinRoom((String) data.get("room"));
            System.out.println("Joined room " + data.get("room") + " as " + data.get("username"));
        });
        socket.start();
        return socket;
    }

    public static void send(SocketIOServer socket, String line) throws Exception {
        String[] parts = line.split(" ", 2);
        socket.getRoomOperations(parts[0]).sendEvent("new-event", new ObjectMapper().readTree(parts[1]));
    }

    public static void main(String[] args) throws Exception {
        SocketIOServer socket = start(Integer.parseInt(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;)
            if (line.contains(" "))
                send(socket, line);
        System.exit(0);
    }
}
