/*
 * Stand-in for the app's static config server (the host the native value static_server_url names,
 * which is not in the tree and cannot be reached from the host). It is a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that serves the app config the app reads
 * (GET /apps/<app folder>/configs.json, the path app.inject.StaticServerApiProvider and
 * service.AppService build) from a local JSON file: app-configs.json beside this file, or the file
 * the app_config_file system property names. "${base}" in that file becomes the server's own
 * address, so the privacy, terms and site pages it links (GET /pages/<name>, small HTML pages made
 * here, and plain PNG images for the more-apps and player app icons) are served from here too.
 * start() starts it and points the app's setting static_server_url (a system property) at it.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public final class AppConfigServer {

    private static AppConfigServer running;

    private final HttpServer server;
    private final Path configFile;

    private AppConfigServer(int port, Path configFile) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/", this::config);
        server.createContext("/pages/", this::page);
        server.start();
    }

    /**
     * Starts the server once (on the port the app_config_port property names, else a free one) and
     * points the static_server_url setting at it; later calls give the running one.
     */
    public static synchronized AppConfigServer start() throws IOException {
        if (running == null) {
            int port = Integer.parseInt(System.getProperty("app_config_port", "0"));
            Path file = Paths.get(System.getProperty("app_config_file", "stubs/standins/app-configs.json"));
            running = new AppConfigServer(port, file);
            System.setProperty("static_server_url", "http://127.0.0.1:" + running.port());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("app config stand-in at " + start().baseUrl());
    }

    /** GET /apps/<app folder>/configs.json: the config file, read anew on each request. */
    private void config(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith("/configs.json")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8).replace("${base}", baseUrl());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /pages/<name>: a small HTML page named after the file, or a plain PNG for *.png. */
    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pages/".length());
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Math.abs(name.hashCode()) & 0xFFFFFF));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
            return;
        }
        String title = name.replace(".html", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>Served by the app config stand-in.</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
