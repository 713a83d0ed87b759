/*
 * Device record exchanged as JSON, with PascalCase property names mapped onto fields by Jackson
 * and both timestamps converted by the project's timestamp serializer pair. Lombok's @Data
 * supplies the accessors and equality. The UUID serves as the discriminator. The dismissable check
 * chains the base Model check with the state and type values' own checks on one shared issue list.
 * The device points to its facility by UUID and carries its series as nested models.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceState;
import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;

/**
 * Equality and hash code cover only the fields declared here, not any inherited from Model,
 * because callSuper is false.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public final class DeviceModel extends Model {

    @JsonProperty("Uuid")
    private String uuid;

    @JsonProperty("CreatedAt")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date createdAt;

    @JsonProperty("UpdatedAt")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date updatedAt;

    @JsonProperty("State")
    private DeviceState state;

    @JsonProperty("Type")
    private DeviceType type;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Identifier")
    private String identifier;

    @JsonProperty("SerialNumber")
    private String serialNumber;

    @JsonProperty("FacilityUuid")
    private String facilityUuid;

    @JsonProperty("RecordValueState")
    private ValueState recordValueState;

    /**
     * Filled from the JSON array named SeriesModelCollection, so the wire name differs from the
     * Java name.
     */
    @JsonProperty("SeriesModelCollection")
    private List<SeriesModel> seriesModels;


    /**
     * Ignored by Jackson so this derived key is not written out as an extra JSON property.
     */
    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return uuid;
    }

    /**
     * Passes the same list to the base check first, then to state and then type, so anything they
     * add lands in that order.
     */
    @Override
    @JsonIgnore
    public void isDismissable(final List<String> issues) {
        super.isDismissable(issues);
        state.isDismissable(issues);
        type.isDismissable(issues);
    }

}
