// Stand-in for the catalog server, which can't be reached from here. The app reaches it through
// the JVM's proxy settings (http.proxyHost, http.proxyPort) pointed at this machine, so no URL in
// the app changes. It answers by path, whatever the host:
//   .../kategorije.php?cat=N      the firms of category N from firme.tsv, as UTF-8 XML
//   /sample/bl/image/thumb/NAME   the file images/NAME, or 404
//   /sample/bl/image/NAME         the same
package catalogstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class CatalogServer implements HttpHandler {
    /** Folder of firme.tsv and images/, from the project's root. */
    public static final File DATA = new File("stubs/catalogstub");

    private final HttpServer server;

    private CatalogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server on the port that http.proxyPort names. */
    public static CatalogServer start() throws IOException {
        return new CatalogServer(Integer.getInteger("http.proxyPort"));
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.endsWith("/kategorije.php") && query != null && query.startsWith("cat=")) {
            send(exchange, 200, "text/xml; charset=UTF-8",
                    firms(query.substring(4)).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/sample/bl/image/")) {
            File image = new File(new File(DATA, "images"), path.substring(path.lastIndexOf('/') + 1));
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The podaci elements of one category; each line of firme.tsv is category, then FIELDS. */
    private static String firms(String category) throws IOException {
        String[] fields = {"id", "ime", "thumb_url", "adresa", "telefon", "lat", "lon"};
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<firme>\n");
        List<String> lines = Files.readAllLines(new File(DATA, "firme.tsv").toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] values = line.split("\t");
            if (!values[0].equals(category)) {
                continue;
            }
            xml.append("<podaci>");
            for (int i = 0; i < fields.length; i++) {
                xml.append('<').append(fields[i]).append('>').append(escape(values[i + 1]))
                        .append("</").append(fields[i]).append('>');
            }
            xml.append("</podaci>\n");
        }
        return xml.append("</firme>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
