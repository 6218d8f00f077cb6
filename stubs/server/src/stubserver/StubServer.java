/*
 * Stand-in for the carrier's self-care server (not the real one): a small HTTP server on this
 * machine that answers the app's form posts from data.json and keeps changes for the run.
 * Started in the tests' JVM and by the start example on the port of R.string.server_address.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

	/** Answers one path from the request's form parameters. */
	public interface Endpoint {
		Object handle(StubServer server, Map<String, String> params) throws Exception;
	}

	private static StubServer instance;

	private final HttpServer http;
	private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<String, Endpoint>();
	private final Map<String, String> overrides = new ConcurrentHashMap<String, String>();
	private final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
	private JSONObject data;

	private StubServer(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		BaseEndpoints.register(this);
		BillingEndpoints.register(this);
		ProfileEndpoints.register(this);
		SyncEndpoints.register(this);
		IddRatesEndpoints.register(this);
		LocationEndpoints.register(this);
		MapsEndpoints.register(this);
		InfoServiceEndpoints.register(this);
		RegistrationEndpoints.register(this);
		IddPlansEndpoints.register(this);
		VasEndpoints.register(this);
		reset();
		http.start();
	}

	/** The server of this JVM, started on first use on the port of the app's server_address. */
	public static synchronized StubServer start(int port) throws Exception {
		if (instance == null) {
			instance = new StubServer(port);
		}
		return instance;
	}

	/** Reloads the data file and drops the overrides and counters: a new run. */
	public synchronized void reset() throws Exception {
		String path = System.getProperty("stub.data", "stubs/server/data.json");
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		overrides.clear();
		hits.clear();
	}

	public void register(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** From now on the path answers this raw body, or with no reply (status 500) when null. */
	public void override(String path, String body) {
		overrides.put(path, body == null ? "\u0000" : body);
	}

	/** How many requests the path has had this run. */
	public int hits(String path) {
		Integer n = hits.get(path);
		return n == null ? 0 : n;
	}

	public JSONObject data() {
		return data;
	}

	public static JSONObject ok(Object data) throws Exception {
		return new JSONObject().put("status", true).put("msg", "success").put("data", data);
	}

	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("status", false).put("msg", message).put("data", JSONObject.NULL);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
		hits.merge(path, 1, Integer::sum);
		int status = 200;
		String body;
		try {
			Map<String, String> params = form(exchange);
			Endpoint endpoint = endpoints.get(path);
			if (overrides.containsKey(path)) {
				body = overrides.get(path);
				if ("\u0000".equals(body)) {
					status = 500;
					body = "";
				}
			} else if (endpoint == null) {
				status = 404;
				body = "";
			} else {
				synchronized (this) {
					body = String.valueOf(endpoint.handle(this, params));
				}
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
		exchange.close();
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		String text = buffer.toString("UTF-8");
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			text = text.isEmpty() ? query : text + "&" + query;
		}
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return params;
	}
}
