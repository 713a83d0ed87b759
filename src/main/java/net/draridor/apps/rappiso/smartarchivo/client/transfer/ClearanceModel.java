/*
 * Holds one clearance record exchanged as JSON, including creation and update timestamps and a
 * nested list of objective models. Its uuid serves as the discriminator. The dismissal check adds
 * the parent's issues, then the state's, then the type's, to the caller's list.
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
import lombok.NoArgsConstructor;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceState;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class ClearanceModel extends Model {

	@JsonProperty("Uuid")
	private String uuid;

	/**
	 * Both timestamps go through the custom timestamp serializer and deserializer instead of
	 * Jackson's default Date handling.
	 */
	@JsonProperty("CreatedAt")
	@JsonSerialize(using = TimestampSerializer.class)
	@JsonDeserialize(using = TimestampDeserializer.class)
	private Date createdAt;

	@JsonProperty("UpdatedAt")
	@JsonSerialize(using = TimestampSerializer.class)
	@JsonDeserialize(using = TimestampDeserializer.class)
	private Date updatedAt;

	@JsonProperty("State")
	private ClearanceState state;

	@JsonProperty("Type")
	private ClearanceType type;

	@JsonProperty("Name")
	private String name;

	@JsonProperty("Identifier")
	private String identifier;

	@JsonProperty("Note")
	private String note;

	@JsonProperty("FacilityUuid")
	private String facilityUuid;

	/**
	 * This field stays null when the property is absent, since no default list is assigned.
	 */
	@JsonProperty("ClearanceObjectiveModelCollection")
	private List<ObjectiveModel> objectiveModels;

	@Override
	@JsonIgnore
	public String getDiscriminator() {
		return getUuid();
	}

	@Override
	@JsonIgnore
	public void isDismissable(List<String> issues) {
		super.isDismissable(issues);

		// State and type are dereferenced directly, so both must be non-null here.
		getState().isDismissable(issues);
		getType().isDismissable(issues);
	}

}
