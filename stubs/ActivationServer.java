// Stand-in for the activation (licence) server, which can't be had here: it prints each request
// and always refuses, 403. From the project's root: java stubs/ActivationServer.java
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.file.*;

public class ActivationServer {
    public static void main(String[] args) throws Exception {
        String strings = Files.readString(Path.of("src/main/res/values/strings.xml"));
        int port = Integer.parseInt(strings.replaceAll("(?s).*\"server_url\">[^<]*:(\\d+)<.*", "$1"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(403, -1);
        });
        server.start();
        System.out.println("Refusing every activation on port " + port);
    }
}
