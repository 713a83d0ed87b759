/*
 * Checks that JsonUtility writes a CartridgePayload to a JSON tree and reads it back from the
 * tree's text as an equal payload, date included.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.client.payload.CartridgePayload;

import org.junit.Test;

public class JsonUtilityTest {

	@Test
	public void payloadWithDateSurvivesTheJsonRoundTrip() {
		final CartridgePayload payload = new CartridgePayload();
		payload.setKitBatchNumber("K-17");
		// 1709622489000 ms is 2024-03-05 07:08:09 GMT with no milliseconds, so the whole-second
		// wire form loses nothing and the read-back payload can compare equal.
		payload.setPreparationDatetime(new Date(1709622489000L));
		payload.setGeneratorIdent("G-4");
		payload.setActivityElution(512.5);
		payload.setActivityCartridge(3.25);

		final JsonNode json = JsonUtility.putPayload(CartridgePayload.class, payload);

		// The date goes over the wire in the form TimestampDeserializer reads: GMT, whole seconds.
		assertEquals("2024-03-05 07:08:09", json.get("PreparationDatetime").asText());
		assertEquals(payload, JsonUtility.getPayload(CartridgePayload.class, json.toString()));
	}

}
