/*
 * Facility record exchanged as JSON: UUID, name, and creation and update timestamps, with the
 * dates converted by the project's timestamp serializer pair. The UUID is the discriminator, and
 * the dismissable check adds nothing beyond the base Model check.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public final class FacilityModel extends Model {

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

    @JsonProperty("Name")
    private String name;

    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return uuid;
    }

    @Override
    @JsonIgnore
    public void isDismissable(final List<String> issues) {
        super.isDismissable(issues);
    }

}
