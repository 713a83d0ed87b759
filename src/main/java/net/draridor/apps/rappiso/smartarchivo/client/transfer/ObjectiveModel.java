/*
 * Transfer model for an objective, covering its state, unit, thresholds, reminder interval,
 * timestamps and recorded entries, all mapped to JSON keys. isDismissable gathers issues from the
 * state, the optional unit and the reminder interval into the caller's list. The uuid acts as the
 * discriminator.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.ObjectiveState;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;

/**
 * With callSuper false, equality and toString depend only on the fields declared here.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@FieldDefaults(level = AccessLevel.PRIVATE)
public final class ObjectiveModel extends Model {

	@JsonProperty("Uuid")
	private @Getter String uuid;

	@JsonProperty("CreatedAt")
	private @Getter @JsonSerialize(using = TimestampSerializer.class) @JsonDeserialize(using = TimestampDeserializer.class) Date createdAt;

	@JsonProperty("UpdatedAt")
	private @Getter @JsonSerialize(using = TimestampSerializer.class) @JsonDeserialize(using = TimestampDeserializer.class) Date updatedAt;

	@JsonProperty("State")
	private @Getter ObjectiveState state;

	@JsonProperty("Name")
	private @Getter String name;

	@JsonProperty("Identifier")
	private @Getter String identifier;

	@JsonProperty("Note")
	private @Getter String note;

	@JsonProperty("Unit")
	private @Getter SeriesUnit unit;

	/**
	 * The JSON keys read "Threshold", but the Lombok getters follow the field names, such as
	 * getThreashholdMinimum. A boxed Double stays null when the key is absent.
	 */
	@JsonProperty("ThresholdMinimum")
	private @Getter Double threashholdMinimum;

	@JsonProperty("ThresholdMaximum")
	private @Getter Double threashholdMaximum;

	@JsonProperty("ReminderInterval")
	private @Getter ReminderInterval reminderInterval;

	@JsonProperty("LastValueRecordedAt")
	private @Getter @JsonSerialize(using = TimestampSerializer.class) @JsonDeserialize(using = TimestampDeserializer.class) Date lastValueRecordedAt;

	/**
	 * Entries come from the JSON key "ClearanceObjectiveRecordModelCollection".
	 */
	@JsonProperty("ClearanceObjectiveRecordModelCollection")
	private @Getter List<ObjectiveRecordModel> objectiveRecordModels;

	@Override
	@JsonIgnore
	public void isDismissable(List<String> issues) {
		// Each check appends to the same list, so issues appear in this order: base, state, unit,
		// reminder interval.
		super.isDismissable(issues);
		// State and reminder interval are dereferenced without a check, so a null in either throws
		// NullPointerException. Unit alone may be null and is then skipped.
		getState().isDismissable(issues);
		if (getUnit() != null) {
			getUnit().isDismissable(issues);
		}
		getReminderInterval().isDismissable(issues);
	}

	@Override
	@JsonIgnore
	public String getDiscriminator() {
		return getUuid();
	}

}
