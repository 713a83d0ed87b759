package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of the Smartarchivo server stand-in (see StubServer) and its sync rules. It is read
 * from the data file, whose keys are those of the wire: "MinimumClientBuildVersion" and
 * "LatestClientBuildVersion"; "Actor" (ActorModel keys plus "Password"); "FacilityModelCollection",
 * "DeviceModelCollection" (with each device's "SeriesModelCollection") and
 * "ClearanceModelCollection" (with each clearance's "ClearanceObjectiveModelCollection");
 * "DocumentNodeModelTrees" (the root FolderModel by facility uuid; each FileModel holds its text in
 * "Content", and its File gets "Url" and "Size" here); "About" (a SynetecDocument in the JSON form
 * of the io.synetec stand-in) and "Server" (ServerInfo).
 * <p>
 * A date in the data file is "yyyy-MM-dd HH:mm:ss" (GMT) or relative to the server's start: "now",
 * "now-3d", "now+2h", "now-30m". The latest values and value states are computed at start by the
 * same rule as after a sync.
 */
final class StubData {

	static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
		.withZone(ZoneOffset.UTC);

	private static final Pattern RELATIVE_DATE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

	private static final List<String> VALUE_STATES = List.of("GREY", "GREEN", "ORANGE", "RED");

	private final JsonNode root;

	private final Map<String, ObjectNode> serieses = new HashMap<>();

	private final Map<String, ObjectNode> devicesBySeries = new HashMap<>();

	private final Map<String, ObjectNode> objectives = new HashMap<>();

	private final Map<String, StoredFile> files = new HashMap<>();

	StubData(JsonNode root, String baseUrl, Instant now) {
		this.root = resolveDates(root, now);
		for (JsonNode device : root.path("DeviceModelCollection")) {
			for (JsonNode series : device.path("SeriesModelCollection")) {
				serieses.put(series.path("Uuid").asText(), (ObjectNode) series);
				devicesBySeries.put(series.path("Uuid").asText(), (ObjectNode) device);
				refreshSeries((ObjectNode) series);
			}
		}
		for (JsonNode clearance : root.path("ClearanceModelCollection")) {
			for (JsonNode objective : clearance.path("ClearanceObjectiveModelCollection")) {
				objectives.put(objective.path("Uuid").asText(), (ObjectNode) objective);
				refreshObjective((ObjectNode) objective);
			}
		}
		for (JsonNode tree : root.path("DocumentNodeModelTrees")) {
			collectFiles(tree, baseUrl);
		}
	}

	int getMinimumClientBuildVersion() {
		return root.path("MinimumClientBuildVersion").asInt();
	}

	int getLatestClientBuildVersion() {
		return root.path("LatestClientBuildVersion").asInt();
	}

	ObjectNode getActor() {
		return (ObjectNode) root.get("Actor");
	}

	JsonNode getFacilities() {
		return root.get("FacilityModelCollection");
	}

	JsonNode getDevices() {
		return root.get("DeviceModelCollection");
	}

	JsonNode getClearances() {
		return root.get("ClearanceModelCollection");
	}

	JsonNode getAbout() {
		return root.get("About");
	}

	JsonNode getServer() {
		return root.get("Server");
	}

	JsonNode getDocuments(String facilityUuid) throws StubServer.Failure {
		return found(root.path("DocumentNodeModelTrees").get(facilityUuid), "Dokumente der Einrichtung", facilityUuid);
	}

	/**
	 * A typed value series, or (typed false) a free-text or single-select one.
	 */
	ObjectNode getSeries(String uuid, boolean typed) throws StubServer.Failure {
		ObjectNode series = serieses.get(uuid);
		if (series != null && typed != "TYPED_VALUE".equals(series.path("SeriesType").asText())) {
			series = null;
		}
		return found(series, "Serie", uuid);
	}

	ObjectNode getObjective(String uuid) throws StubServer.Failure {
		return found(objectives.get(uuid), "Ziel", uuid);
	}

	StoredFile file(String uuid) throws StubServer.Failure {
		return found(files.get(uuid), "Datei", uuid);
	}

	void syncSeries(ObjectNode series, JsonNode records, Instant now) {
		if (append(array(series, "RecordModelCollection"), records)) {
			series.put("UpdatedAt", TIMESTAMP.format(now));
		}
		refreshSeries(series);
	}

	void syncObjective(ObjectNode objective, JsonNode records, Instant now) {
		if (append(array(objective, "ClearanceObjectiveRecordModelCollection"), records)) {
			objective.put("UpdatedAt", TIMESTAMP.format(now));
		}
		refreshObjective(objective);
	}

	/**
	 * Appends copies of the posted records: a null Uuid gets a new one, a known Uuid is skipped.
	 * RecordedAt is read as text or as epoch seconds and kept as text.
	 */
	private static boolean append(ArrayNode records, JsonNode posted) {
		Set<String> uuids = new HashSet<>();
		for (JsonNode record : records) {
			uuids.add(record.path("Uuid").asText());
		}
		List<JsonNode> copies = new ArrayList<>();
		for (JsonNode record : posted) {
			String uuid = record.path("Uuid").textValue();
			if (uuid != null && !uuids.add(uuid)) {
				continue;
			}
			ObjectNode copy = record.deepCopy();
			if (uuid == null) {
				copy.put("Uuid", UUID.randomUUID().toString());
			}
			copy.put("RecordedAt", TIMESTAMP.format(instant(record.get("RecordedAt"))));
			copies.add(copy);
		}
		// Added only once every record was read, so a bad one leaves the model as it was.
		records.addAll(copies);
		return !copies.isEmpty();
	}

	private void refreshSeries(ObjectNode series) {
		JsonNode latest = latest(array(series, "RecordModelCollection"));
		String type = series.path("SeriesType").asText();
		series.set("LatestValueRecordedAt", latest == null ? null : latest.get("RecordedAt"));
		if ("TYPED_VALUE".equals(type)) {
			series.set("LatestValue", latest == null ? null : latest.get("Value"));
		}
		series.put("RecordValueState", valueState(series, type, latest));

		ObjectNode device = devicesBySeries.get(series.path("Uuid").asText());
		String worst = "GREY";
		for (JsonNode sibling : device.path("SeriesModelCollection")) {
			String state = sibling.path("RecordValueState").asText();
			if (VALUE_STATES.indexOf(state) > VALUE_STATES.indexOf(worst)) {
				worst = state;
			}
		}
		device.put("RecordValueState", worst);
	}

	private static void refreshObjective(ObjectNode objective) {
		JsonNode latest = latest(array(objective, "ClearanceObjectiveRecordModelCollection"));
		objective.set("LastValueRecordedAt", latest == null ? null : latest.get("RecordedAt"));
	}

	/**
	 * The rule StubServer's header states.
	 */
	private static String valueState(JsonNode series, String type, JsonNode latest) {
		if (latest == null) {
			return "GREY";
		}
		if ("TYPED_VALUE".equals(type)) {
			double value = latest.path("Value").asDouble();
			JsonNode minimum = series.path("CustomThresholdMinimum");
			JsonNode maximum = series.path("CustomThresholdMaximum");
			double reference = series.path("ReferenceValue").asDouble();
			if (minimum.isNumber() || maximum.isNumber()) {
				boolean outside = minimum.isNumber() && value < minimum.asDouble()
					|| maximum.isNumber() && value > maximum.asDouble();
				return outside ? "RED" : "GREEN";
			}
			if (reference != 0) {
				double deviation = Math.abs(value - reference) / Math.abs(reference) * 100;
				return deviation <= 5 ? "GREEN" : deviation <= 10 ? "ORANGE" : "RED";
			}
			return "GREEN";
		}
		if ("SINGLE_SELECT".equals(type)) {
			for (JsonNode option : series.path("ValueConfiguration").path("InvalidSelectOptions")) {
				if (option.asText().equals(latest.path("Value").asText())) {
					return "RED";
				}
			}
		}
		return "GREEN";
	}

	/**
	 * The record with the latest RecordedAt (the later one in the list on a tie), or null.
	 */
	private static JsonNode latest(ArrayNode records) {
		JsonNode latest = null;
		for (JsonNode record : records) {
			if (latest == null || !instant(record.get("RecordedAt")).isBefore(instant(latest.get("RecordedAt")))) {
				latest = record;
			}
		}
		return latest;
	}

	private void collectFiles(JsonNode folder, String baseUrl) {
		for (JsonNode file : folder.path("Files")) {
			byte[] content = ((ObjectNode) file).remove("Content").asText().getBytes(StandardCharsets.UTF_8);
			ObjectNode link = (ObjectNode) file.get("File");
			link.put("Url", baseUrl + "/files/" + file.path("Uuid").asText());
			link.put("Size", content.length);
			files.put(file.path("Uuid").asText(), new StoredFile(link.path("Mimetype").asText(), content));
		}
		for (JsonNode subfolder : folder.path("Subfolder")) {
			collectFiles(subfolder, baseUrl);
		}
	}

	private static JsonNode resolveDates(JsonNode node, Instant now) {
		if (node.isTextual()) {
			Matcher matcher = RELATIVE_DATE.matcher(node.textValue());
			if (matcher.matches()) {
				Instant date = now;
				if (matcher.group(1) != null) {
					ChronoUnit unit = "d".equals(matcher.group(2)) ? ChronoUnit.DAYS
						: "h".equals(matcher.group(2)) ? ChronoUnit.HOURS : ChronoUnit.MINUTES;
					date = now.plus(Long.parseLong(matcher.group(1)), unit);
				}
				return TextNode.valueOf(TIMESTAMP.format(date));
			}
		} else if (node.isObject()) {
			List<String> names = new ArrayList<>();
			node.fieldNames().forEachRemaining(names::add);
			for (String name : names) {
				((ObjectNode) node).set(name, resolveDates(node.get(name), now));
			}
		} else if (node.isArray()) {
			for (int i = 0; i < node.size(); i++) {
				((ArrayNode) node).set(i, resolveDates(node.get(i), now));
			}
		}
		return node;
	}

	private static Instant instant(JsonNode date) {
		if (date == null || !(date.isNumber() || date.isTextual())) {
			throw new IllegalArgumentException("RecordedAt fehlt");
		}
		return date.isNumber() ? Instant.ofEpochSecond(date.asLong()) : TIMESTAMP.parse(date.textValue(), Instant::from);
	}

	private static ArrayNode array(ObjectNode model, String key) {
		return model.get(key) instanceof ArrayNode ? (ArrayNode) model.get(key) : model.putArray(key);
	}

	private static <T> T found(T value, String what, String uuid) throws StubServer.Failure {
		if (value == null) {
			throw new StubServer.Failure(404, StubServer.NOT_FOUND, what + " nicht gefunden: " + uuid);
		}
		return value;
	}

	static final class StoredFile {

		private final String mimetype;

		private final byte[] content;

		StoredFile(String mimetype, byte[] content) {
			this.mimetype = mimetype;
			this.content = content;
		}

		String getMimetype() {
			return mimetype;
		}

		byte[] getContent() {
			return content;
		}

	}

}
