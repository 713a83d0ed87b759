/*
 * Carries one record of a single-select series: its uuid, recording time, chosen value as text,
 * and comment, bound to capitalized JSON keys. The timestamp goes through the custom serializer
 * pair. Unlike the numeric record, equality here also includes superclass state. The uuid is the
 * discriminator, and the value itself serves as the name.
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
@EqualsAndHashCode(callSuper = true)
public final class SingleSelectRecordModel extends Model {

	@JsonProperty("Uuid")
	private String uuid;

	/**
	 * The date goes through the same timestamp converter pair as every other date in these models.
	 */
	@JsonProperty("RecordedAt")
	@JsonDeserialize(using = TimestampDeserializer.class)
	@JsonSerialize(using = TimestampSerializer.class)
	private Date recordedAt;

	@JsonProperty("Value")
	private String value;

	@JsonProperty("Comment")
	private String comment;

	@Override
	public @JsonIgnore String getDiscriminator() {
		return getUuid();
	}

	@Override
	public @JsonIgnore String getName() {
		// Returns the literal "null" for a missing value, so callers always get a non-null name.
		return value == null ? "null" : value;
	}

	public SingleSelectRecordModel() {
		// nothing to do
	}

	public SingleSelectRecordModel(String uuid, Date recordedAt, String value, String comment) {
		super();
		this.uuid = uuid;
		this.recordedAt = recordedAt;
		this.value = value;
		this.comment = comment;
	}

}
