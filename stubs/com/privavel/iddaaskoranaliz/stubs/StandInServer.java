package com.privavel.iddaaskoranaliz.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the third-party bulletin, statistics and live-score servers, which these machines
 * can't reach. It listens on 127.0.0.1 at a free port and answers each request with the file at
 * FOLDER/PATH?QUERY (FOLDER/PATH without a query), and 404 where there is none. It holds no
 * answers of its own: the caller writes the files. Point the app at it with the system property
 * iddaaskoranaliz.sunucu = getAddress() (see MySingletonVolley).
 */
public class StandInServer {
    private final HttpServer server;

    public StandInServer(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String query = uri.getRawQuery();
            File file = new File(folder, uri.getRawPath() + (query == null ? "" : "?" + query));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "{}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
