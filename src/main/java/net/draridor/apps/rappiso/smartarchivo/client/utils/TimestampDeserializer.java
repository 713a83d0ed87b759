package net.draridor.apps.rappiso.smartarchivo.client.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lombok.SneakyThrows;

public class TimestampDeserializer extends JsonDeserializer<Date> {

	/**
	 * SimpleDateFormat is not thread-safe, so every deserializer call parses with this single
	 * shared instance while holding its lock.
	 */
	private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static {
		// Parsed text is read as GMT, so "1970-01-01 00:00:01" gives one second past the epoch.
		FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	// string values are formatted timestamps, numeric values are seconds since the epoch
	@Override
	@SneakyThrows
	public Date deserialize(final JsonParser parser, final DeserializationContext context) {
		if (parser.currentToken() == JsonToken.VALUE_STRING) {
			synchronized (FORMAT) {
				return FORMAT.parse(parser.getValueAsString());
			}
		}
		// Seconds are scaled to milliseconds, for example 1500 gives 1500000 ms.
		return new Date(parser.getValueAsLong() * 1000);
	}

}
