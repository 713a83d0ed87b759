/*
 * Represents one recorded value of a series as a JSON transfer object. It carries its identifier,
 * timestamp, numeric value, free-form payload and comment, and it derives a display name and a
 * discriminator from those fields.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class TypedValueRecordModel extends Model {

    @JsonProperty("Uuid")
    private String uuid;

    /**
     * Reading and writing this date go through the project's timestamp deserializer and
     * serializer, not Jackson's default date handling.
     */
    @JsonProperty("RecordedAt")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date recordedAt;

    @JsonProperty("Value")
    private Double value;

    /**
     * Kept as an untyped JSON tree, so any payload structure is accepted without a matching class.
     */
    @JsonProperty("Payload")
    private JsonNode payload;

    @JsonProperty("Comment")
    private String comment;

    /**
     * Not serialized; a value of 12.5 gives the name "12.5", and a missing value gives the literal
     * text "null".
     */
    @Override
    @JsonIgnore
    public String getName() {
        return value == null ? "null" : value.toString();
    }

    @Override
    @JsonIgnore
    public String getDiscriminator() {
        // The record's UUID serves as its discriminator, so it is null until a UUID is set.
        return getUuid();
    }
}
