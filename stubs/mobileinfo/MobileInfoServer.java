// Stand-in for the mobileinfo lookup service that NumberDetailActivity posts to, which can't be had here:
// a small HTTP server on 127.0.0.1 that looks a number's series up in a table of a few Indian series.
package mobileinfo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInfoServer {
    static final String[] KEYS = {"operator", "operator_code", "operator_company", "circle", "circle_code", "lat", "lon"};
    /** A number's first four digits to its row of KEYS; each circle's place is its main city. */
    static final Map<String, String[]> SERIES = Map.of(
            "9810", new String[]{"Airtel", "AT", "Bharti Airtel Ltd", "Delhi", "DL", "28.6139", "77.2090"},
            "9820", new String[]{"Vi", "VI", "Vodafone Idea Ltd", "Mumbai", "MU", "19.0760", "72.8777"},
            "9840", new String[]{"Airtel", "AT", "Bharti Airtel Ltd", "Chennai", "CH", "13.0827", "80.2707"},
            "9845", new String[]{"Airtel", "AT", "Bharti Airtel Ltd", "Karnataka", "KA", "12.9716", "77.5946"},
            "9876", new String[]{"Airtel", "AT", "Bharti Airtel Ltd", "Punjab", "PB", "30.7333", "76.7794"},
            "9447", new String[]{"BSNL", "CG", "Bharat Sanchar Nigam Ltd", "Kerala", "KL", "8.5241", "76.9366"});

    /** Starts the server on a free port and returns its address, such as http://127.0.0.1:40123/. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int status = 200;
            String answer;
            try {
                String mobile = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("mobile");
                String[] row = mobile.length() == 10 ? SERIES.get(mobile.substring(0, 4)) : null;
                if (row == null) {
                    status = 404;
                    answer = "{\"error\": \"no data for this number\"}";
                } else {
                    JSONObject json = new JSONObject().put("mobile", mobile);
                    for (int i = 0; i < KEYS.length; i++) {
                        json.put(KEYS[i], row[i]);
                    }
                    answer = json.toString();
                }
            } catch (JSONException e) {
                status = 400;
                answer = "{\"error\": \"the body must be {\\\"mobile\\\": digits}\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
