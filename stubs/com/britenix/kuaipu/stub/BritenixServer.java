/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on the JDK's own
 * com.sun.net.httpserver, on loopback. It answers the login that BritenixApi sends, checking the
 * form fields against the accounts in accounts.csv beside this file (account,password,name).
 * Run it alone from the project's root: java stubs/com/britenix/kuaipu/stub/BritenixServer.java [port]
 */
package com.britenix.kuaipu.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BritenixServer {

	private static final int DEFAULT_PORT = 8090; // the port of server_url in the app's strings.xml
	private static final String ACCOUNTS = "stubs/com/britenix/kuaipu/stub/accounts.csv";

	private final HttpServer server;
	/** The User-Agent of the last login request. */
	public volatile String lastUserAgent;

	public BritenixServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/login", this::login);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void login(HttpExchange exchange) throws IOException {
		lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String account = form.get("account");
		String password = form.get("password");
		if (account == null || password == null) {
			send(exchange, 400, "{\"error\":\"account and password are required\"}");
			return;
		}
		for (String line : Files.readAllLines(Paths.get(ACCOUNTS), StandardCharsets.UTF_8)) {
			String[] fields = line.split(",", 3);
			if (fields.length == 3 && fields[0].equals(account) && fields[1].equals(password)) {
				send(exchange, 200, "{\"account\":\"" + fields[0] + "\",\"name\":\"" + fields[2] + "\"}");
				return;
			}
		}
		send(exchange, 401, "{\"error\":\"wrong account or password\"}");
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		new BritenixServer(port);
		System.out.println("Listening on http://127.0.0.1:" + port);
	}
}
