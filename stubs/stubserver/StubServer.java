package stubserver;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Smartarchivo server, the HTTP API that client/SmartarchivoClient calls. It runs
 * on 127.0.0.1, reads its state from one JSON data file (stubs/stubserver/data.json, see StubData)
 * and keeps every change in memory.
 * <p>
 * JSON is what client/input, client/output and client/transfer define: PascalCase keys,
 * "Notifications": [] on every output, "SeriesType" on every series, dates as "yyyy-MM-dd HH:mm:ss"
 * in GMT (a posted date may also be epoch seconds). An error is a non-2xx status with
 * {"Exceptions": {"Message", "LocalizedMessage", "Level", "LevelAsString", "Details", "Code"}}.
 * <p>
 * Codes (README's server section lists them too): 17001 wrong mail address, username or password
 * (401); 17101 ClientBuildVersion below the data's MinimumClientBuildVersion (426); 17102 a
 * notification on a successful authentication when ClientBuildVersion is below the data's
 * LatestClientBuildVersion; 17501 missing or unknown bearer token (401, the app's session-ended
 * range is 17501 to 17505); 17404 unknown path or uuid (404); 17400 unreadable request (400).
 * <p>
 * PUT /authenticate/actor hands out a JWT whose payload is the actor as ActorModel JSON; every other
 * endpoint but the files needs it as "Authorization: Bearer". GET /facilities, /devices,
 * /clearances, /documents/tree-by-facility/{uuid}, /service/about, /service/server-info;
 * GET and PUT .../sync of /series/{uuid} (typed value series), /freetext-series/{uuid} (free-text
 * and single-select series, as the client calls both there) and /clearance-objective/{uuid}.
 * GET /files/{uuid} gives a file's bytes: each FileModel's Url points there.
 * <p>
 * A sync appends the posted records (a null Uuid gets a new one, a Uuid the model already has is
 * ignored) and returns the whole model. The latest record (the latest RecordedAt) then gives a
 * series its LatestValue and LatestValueRecordedAt and an objective its LastValueRecordedAt. The
 * series' RecordValueState follows this rule: GREY without records; a typed value is RED outside
 * CustomThresholdMinimum/Maximum where either is set (GREEN inside), else by its deviation from a
 * non-zero ReferenceValue: GREEN up to 5 %, ORANGE up to 10 %, RED beyond, and GREEN without
 * either; a single-select value is RED when it is one of the InvalidSelectOptions, else GREEN; a
 * free text is GREEN. A device's RecordValueState is the worst of its series'.
 * <p>
 * Start: StubServer.start(port, dataFile) (port 0 takes a free port), or main with the port and
 * the data file.
 */
public final class StubServer {

	static final int WRONG_CREDENTIALS = 17001;

	static final int CLIENT_OUTDATED = 17101;

	static final int UPDATE_AVAILABLE = 17102;

	static final int SESSION_ENDED = 17501;

	static final int BAD_REQUEST = 17400;

	static final int NOT_FOUND = 17404;

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final HttpServer httpServer;

	private final String baseUrl;

	private final StubData data;

	private final byte[] secret = new byte[32];

	private final Set<String> tokens = new HashSet<>();

	private StubServer(HttpServer httpServer, JsonNode dataTree) {
		this.httpServer = httpServer;
		this.baseUrl = "http://127.0.0.1:" + httpServer.getAddress().getPort();
		this.data = new StubData(dataTree, baseUrl, now());
		new SecureRandom().nextBytes(secret);
	}

	/**
	 * Reads the data file and serves it on 127.0.0.1; port 0 takes a free port.
	 */
	public static StubServer start(int port, Path dataFile) throws IOException {
		HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		StubServer server = new StubServer(httpServer, MAPPER.readTree(dataFile.toFile()));
		httpServer.createContext("/", server::handle);
		httpServer.start();
		return server;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void stop() {
		httpServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: java stubserver.StubServer <port, 0 for a free one> <data file>");
			System.exit(2);
		}
		StubServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Smartarchivo server stand-in at " + server.getBaseUrl());
	}

	// The HttpServer's single dispatcher thread runs every exchange, so the state needs no locks.
	private void handle(HttpExchange exchange) throws IOException {
		try {
			String method = exchange.getRequestMethod();
			String[] segments = exchange.getRequestURI().getPath().split("/", -1);
			int status = 200;
			JsonNode response;
			try {
				if ("GET".equals(method) && segments.length == 3 && "files".equals(segments[1])) {
					StubData.StoredFile file = data.file(segments[2]);
					send(exchange, 200, file.getMimetype(), file.getContent());
					return;
				}
				response = respond(method, segments, exchange.getRequestHeaders().getFirst("Authorization"),
					exchange.getRequestBody().readAllBytes());
			} catch (Failure failure) {
				status = failure.status;
				response = failure.toJson();
			}
			send(exchange, status, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(response));
		} finally {
			exchange.close();
		}
	}

	private JsonNode respond(String method, String[] segments, String authorization, byte[] body) throws Failure {
		JsonNode input;
		try {
			input = MAPPER.readTree(body);
		} catch (IOException cause) {
			throw new Failure(400, BAD_REQUEST, "Die Anfrage ist kein lesbares JSON.");
		}
		try {
			return route(method, segments, authorization, input);
		} catch (RuntimeException cause) {
			throw new Failure(400, BAD_REQUEST, "Die Anfrage ist ungültig: " + cause.getMessage());
		}
	}

	private JsonNode route(String method, String[] segments, String authorization, JsonNode input) throws Failure {
		String resource = segments.length > 1 ? segments[1] : "";
		boolean get = "GET".equals(method);
		boolean sync = "PUT".equals(method) && segments.length == 4 && "sync".equals(segments[3]);
		boolean item = get && segments.length == 3;

		if ("PUT".equals(method) && segments.length == 3 && "authenticate".equals(resource)
			&& "actor".equals(segments[2])) {
			return authenticate(input);
		}
		requireToken(authorization);

		if (get && segments.length == 2) {
			switch (resource) {
			case "facilities":
				return output("FacilityModelCollection", data.getFacilities());
			case "devices":
				return output("DeviceModelCollection", data.getDevices());
			case "clearances":
				return output("ClearanceModelCollection", data.getClearances());
			default:
				break;
			}
		}
		if (get && segments.length == 4 && "documents".equals(resource) && "tree-by-facility".equals(segments[2])) {
			return output("DocumentNodeModelTree", data.getDocuments(segments[3]));
		}
		if (item && "service".equals(resource) && "about".equals(segments[2])) {
			return output("About", data.getAbout());
		}
		if (item && "service".equals(resource) && "server-info".equals(segments[2])) {
			return output("Server", data.getServer());
		}
		if ((item || sync) && ("series".equals(resource) || "freetext-series".equals(resource))) {
			ObjectNode series = data.getSeries(segments[2], "series".equals(resource));
			if (sync) {
				data.syncSeries(series, input.path("RecordModelCollection"), now());
			}
			return output("SeriesModel", series);
		}
		if ((item || sync) && "clearance-objective".equals(resource)) {
			ObjectNode objective = data.getObjective(segments[2]);
			if (sync) {
				data.syncObjective(objective, input.path("ClearanceObjectiveRecordModelCollection"), now());
			}
			return output("ClearanceObjectiveModel", objective);
		}
		throw new Failure(404, NOT_FOUND, "Nicht gefunden: " + method + " " + String.join("/", segments));
	}

	/**
	 * Checks the build version first (an outdated app can't log in at all), then the mail address
	 * or username with the password.
	 */
	private JsonNode authenticate(JsonNode input) throws Failure {
		int clientBuildVersion = input.path("ClientBuildVersion").asInt();
		if (clientBuildVersion < data.getMinimumClientBuildVersion()) {
			throw new Failure(426, CLIENT_OUTDATED,
				"Diese Version der App wird nicht mehr unterstützt. Bitte aktualisieren Sie die App.");
		}
		ObjectNode actor = data.getActor();
		String login = input.path("MailAddress").asText();
		boolean knownLogin = login.equalsIgnoreCase(actor.path("MailAddress").asText())
			|| login.equalsIgnoreCase(actor.path("Username").asText());
		if (!knownLogin || !actor.path("Password").asText().equals(input.path("Password").asText())) {
			throw new Failure(401, WRONG_CREDENTIALS, "E-Mail-Adresse, Benutzername oder Passwort ist falsch.");
		}

		ObjectNode output = MAPPER.createObjectNode();
		output.put("JsonWebToken", issueToken(actor));
		output.put("ClientUuid", actor.path("ClientUuid").asText());
		output.put("ActorUuid", actor.path("ActorUuid").asText());
		ArrayNode notifications = output.putArray("Notifications");
		if (clientBuildVersion < data.getLatestClientBuildVersion()) {
			notifications.add(notification(UPDATE_AVAILABLE, 1, "INFO",
				"Eine neue Version der App ist verfügbar."));
		}
		return output;
	}

	/**
	 * A JWT signed with HS256 under a key drawn at start; its payload is the actor as ActorModel
	 * JSON, without the password.
	 */
	private String issueToken(ObjectNode actor) {
		ObjectNode claims = actor.deepCopy();
		claims.remove("Password");
		try {
			String unsigned = base64Url(MAPPER.writeValueAsBytes(MAPPER.createObjectNode().put("alg", "HS256")
				.put("typ", "JWT"))) + "." + base64Url(MAPPER.writeValueAsBytes(claims));
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret, "HmacSHA256"));
			String token = unsigned + "." + base64Url(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
			tokens.add(token);
			return token;
		} catch (JsonProcessingException | GeneralSecurityException cause) {
			throw new IllegalStateException(cause);
		}
	}

	private void requireToken(String authorization) throws Failure {
		if (authorization == null || !authorization.startsWith("Bearer ")
			|| !tokens.contains(authorization.substring("Bearer ".length()))) {
			throw new Failure(401, SESSION_ENDED, "Die Sitzung ist beendet. Bitte melden Sie sich erneut an.");
		}
	}

	private static ObjectNode output(String key, JsonNode value) {
		ObjectNode output = MAPPER.createObjectNode();
		output.set(key, value);
		output.putArray("Notifications");
		return output;
	}

	private static ObjectNode notification(int code, int level, String levelString, String message) {
		ObjectNode notification = MAPPER.createObjectNode();
		notification.put("Message", message);
		notification.put("LocalizedMessage", message);
		notification.put("Level", level);
		notification.put("LevelAsString", levelString);
		notification.putArray("Details");
		notification.put("Code", code);
		return notification;
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		// A length of 0 would announce a chunked body; -1 says there is none.
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
	}

	private static String base64Url(byte[] bytes) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	private static Instant now() {
		return Instant.now().truncatedTo(ChronoUnit.SECONDS);
	}

	/**
	 * An error answer: the HTTP status and the code of its {"Exceptions": {...}} body.
	 */
	static final class Failure extends Exception {

		private final int status;

		private final int code;

		Failure(int status, int code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}

		ObjectNode toJson() {
			ObjectNode exception = notification(code, 3, "ERROR", getMessage());
			exception.putArray("Notifications");
			ObjectNode output = MAPPER.createObjectNode();
			output.set("Exceptions", exception);
			output.putArray("Notifications");
			return output;
		}

	}

}
