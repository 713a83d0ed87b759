/*
 * Carries one numeric record of a series: its uuid, recording time, double value and comment,
 * bound to capitalized JSON property names. Lombok generates accessors, and equality ignores
 * superclass state. The uuid serves as discriminator, and the name is the value rendered as text.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;

@Data
@EqualsAndHashCode(callSuper = false)
public final class ObjectiveRecordModel extends Model {

	@JsonProperty("Uuid")
	private String uuid;

	/**
	 * The same serializer and deserializer pair converts the date in both directions.
	 */
	@JsonProperty("RecordedAt")
	@JsonDeserialize(using = TimestampDeserializer.class)
	@JsonSerialize(using = TimestampSerializer.class)
	private Date recordedAt;

	@JsonProperty("Value")
	private Double value;

	@JsonProperty("Comment")
	private String comment;

	@Override
	public @JsonIgnore String getDiscriminator() {
		return getUuid();
	}

	@Override
	public @JsonIgnore String getName() {
		// A missing value yields the literal text "null", never a null name; a value of 2.5 gives
		// "2.5" through Double.toString.
		return value == null ? "null" : value.toString();
	}

	public ObjectiveRecordModel() {
		// nothing to do
	}

	public ObjectiveRecordModel(String uuid, Date recordedAt, Double value, String comment) {
		super();
		this.uuid = uuid;
		this.recordedAt = recordedAt;
		this.value = value;
		this.comment = comment;
	}

}
