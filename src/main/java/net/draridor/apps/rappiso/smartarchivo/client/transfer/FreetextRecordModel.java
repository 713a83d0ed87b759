/*
 * Holds one free-text entry bound to JSON keys: identifier, recording time, value and comment. The
 * uuid serves as its discriminator, and the value serves as its display name.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public final class FreetextRecordModel extends Model {

	@JsonProperty("Uuid")
	private @Getter String uuid;

	/**
	 * The custom serializer and deserializer pair converts the timestamp in both directions, so
	 * reading and writing use the same format.
	 */
	@JsonProperty("RecordedAt")
	private @Getter @JsonSerialize(using = TimestampSerializer.class) @JsonDeserialize(using = TimestampDeserializer.class) Date recordedAt;

	@JsonProperty("Value")
	private @Getter String value;

	@JsonProperty("Comment")
	private @Getter String comment;

	@Override
	@JsonIgnore
	public String getDiscriminator() {
		return getUuid();
	}

	@Override
	@JsonIgnore
	public String getName() {
		// A missing value yields the literal text "null", so callers of getName never receive a
		// null reference.
		return value == null ? "null" : value;
	}

}
