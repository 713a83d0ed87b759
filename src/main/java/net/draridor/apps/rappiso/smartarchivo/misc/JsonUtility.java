/*
 * Keeps one shared Jackson mapper that ignores unknown JSON properties, and converts record
 * payloads between JSON and typed objects. EmptyPayload is treated as having no content at all.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;

public final class JsonUtility {

	private static final ObjectMapper MAPPER;

	static {
		MAPPER = new ObjectMapper();
		MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	private JsonUtility() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	public static ObjectMapper getObjectMapper() {
		return MAPPER;
	}

	@SneakyThrows
	public static <Payload> Payload getPayload(Class<Payload> payloadClass, String payloadString) {
		Payload payload = null;
		if (EmptyPayload.class != payloadClass) {
			if (null != payloadString) {
				try {
					payload = MAPPER.readValue(payloadString, payloadClass);
				} catch (IOException e) {
					// The Json payload is not parseable, so fall back to a fresh instance
					payload = payloadClass.getConstructor().newInstance();
				}
			}
			if (null == payload) {
				payload = payloadClass.getConstructor().newInstance();
			}
		}
		return payload;
	}

	/**
	 * Gives null for a null payload or for the EmptyPayload class; otherwise it gives the payload
	 * as a JSON tree.
	 */
	public static <Payload extends RecordPayload> JsonNode putPayload(Class<Payload> payloadClass, Payload payload) {
		JsonNode jsonNode = null;
		if (null != payload && EmptyPayload.class != payloadClass) {
			jsonNode = MAPPER.valueToTree(payload);
		}
		return jsonNode;
	}

}
