/*
 * Holds the JSON fields shared by purity records: a kit batch number, a preparation time and a
 * generator identifier, each mapped to a capitalised JSON name. Lombok @Data generates the
 * accessors, equals and hashCode. Subclasses add their measured values.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lombok.Data;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;

@Data
public class RadiochemicalPurityPayload implements RecordPayload {

	@JsonProperty("KitBatchNumber")
	private String kitBatchNumber;

	/**
	 * The preparation time is read and written through the custom timestamp deserializer and
	 * serializer instead of Jackson's default Date handling.
	 */
	@JsonProperty("PreparationDatetime")
	@JsonDeserialize(using = TimestampDeserializer.class)
	@JsonSerialize(using = TimestampSerializer.class)
	private Date preparationDatetime;

	@JsonProperty("GeneratorIdent")
	private String generatorIdent;

}
