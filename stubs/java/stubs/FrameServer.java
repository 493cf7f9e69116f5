// Stand-in for the two servers the app reaches and that can't be had here: the SOAP frame service
// URLsearch calls (http://www.service.example/...asmx) and the frame host the pickers and
// DownloadCakeFrame read (http://www.frame-host.example/<category>/<subcategory>/<frame>/<file>).
// Both are answered from a data folder; the app reaches it through -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>. Run: java -cp target/classes stubs.FrameServer [port] [data folder]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrameServer {
    private static final Pattern METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)");
    private static final Pattern PARAM = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
    private final HttpServer server;
    private final File data;

    public FrameServer(File data, int port) throws IOException {
        this.data = data.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FrameServer server = new FrameServer(new File(args.length > 1 ? args[1] : "stubs/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Frame service stand-in on 127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                soap(exchange);
            } else {
                File file = new File(data, exchange.getRequestURI().getPath()).getCanonicalFile();
                if (file.isFile() && file.getPath().startsWith(data.getPath() + File.separator)) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void soap(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher method = METHOD.matcher(request);
        Map<String, String> params = new HashMap<>();
        for (Matcher m = PARAM.matcher(request); m.find(); ) {
            params.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
        }
        String name = method.find() ? method.group(1) : "";
        String category = params.getOrDefault("category", "");
        String subcategory = params.getOrDefault("subcategory", "");
        List<String> names = new ArrayList<>();
        switch (name) {
            case "get_url_as_asked":
                if (params.containsKey("category")) {
                    names = frames(subcategory.isEmpty() ? dir(category) : dir(category + "/" + subcategory));
                } else {
                    names = folders(data);
                }
                break;
            case "get_url_at_notification_android":
                names = frames(dir(category));
                break;
            case "get_category_by_appname":
                for (String c : folders(data)) {
                    for (String sub : folders(new File(data, c))) {
                        if (!frames(new File(data, c + "/" + sub)).isEmpty()) {
                            names.add(sub);
                        }
                    }
                }
                break;
            default:
                String fault = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown method "
                        + escape(name) + "</faultstring></soap:Fault>";
                send(exchange, 500, "text/xml; charset=utf-8", envelope(fault));
                return;
        }
        StringBuilder result = new StringBuilder();
        for (String n : names) {
            result.append("<string>").append(escape(n)).append("</string>");
        }
        send(exchange, 200, "text/xml; charset=utf-8", envelope("<" + name + "Response xmlns=\"ns\"><" + name
                + "Result>" + result + "</" + name + "Result></" + name + "Response>"));
    }

    private File dir(String path) throws IOException {
        File dir = new File(data, path).getCanonicalFile();
        return dir.getPath().startsWith(data.getPath()) ? dir : data;
    }

    /** The folders of dir that hold a thumb file: the frames. */
    private static List<String> frames(File dir) {
        List<String> frames = new ArrayList<>();
        for (String folder : folders(dir)) {
            String[] files = new File(dir, folder).list((d, f) -> f.startsWith("thumb."));
            if (files != null && files.length > 0) {
                frames.add(folder);
            }
        }
        return frames;
    }

    private static List<String> folders(File dir) {
        List<String> folders = new ArrayList<>();
        File[] files = dir.listFiles(File::isDirectory);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                folders.add(f.getName());
            }
        }
        return folders;
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
