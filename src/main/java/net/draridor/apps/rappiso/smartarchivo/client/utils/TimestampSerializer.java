package net.draridor.apps.rappiso.smartarchivo.client.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Writes a date as the "yyyy-MM-dd HH:mm:ss" GMT string that TimestampDeserializer reads, so the
 * wire format is the same in both directions; milliseconds are dropped.
 */
public class TimestampSerializer extends JsonSerializer<Date> {

	/**
	 * The format is written in GMT so the text for an instant does not depend on the device's
	 * zone. The same moment gives the same string everywhere.
	 */
	@Override
	public void serialize(final Date date, final JsonGenerator generator, final SerializerProvider provider)
			throws IOException {
		// A new format per call, since SimpleDateFormat is not thread-safe.
		final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Without this the format would use the default time zone, so one instant could be written
		// as different strings on different devices.
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		generator.writeString(format.format(date));
	}

}
