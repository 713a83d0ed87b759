/*
 * Abstract base for series transferred as JSON, holding the fields shared by all series kinds.
 * Jackson reads the "SeriesType" property and lets SeriesModelIdResolver pick the concrete
 * subclass. Subclasses report their type and accept a SeriesModelSelection through select, which
 * routes them to the matching handler. isDismissable collects issue texts: first the superclass
 * checks, then the state's, then the reminder interval's.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.draridor.apps.rappiso.smartarchivo.client.utils.SeriesModelIdResolver;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesState;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;

@Data
@EqualsAndHashCode(callSuper = false)
@JsonTypeIdResolver(SeriesModelIdResolver.class)
@JsonTypeInfo(use = JsonTypeInfo.Id.CUSTOM, property = "SeriesType")
public abstract class SeriesModel extends Model {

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
	private SeriesState state;

	@JsonProperty("Name")
	private String name;

	/**
	 * The Java name differs from the JSON key "RecordNotification", so renaming either side breaks
	 * the binding.
	 */
	@JsonProperty("RecordNotification")
	private String notification;

	@JsonProperty("Identifier")
	private String identifier;

	@JsonProperty("ReminderInterval")
	private ReminderInterval reminderInterval;

	@JsonProperty("RecordValueState")
	private ValueState recordValueState;

	/**
	 * Series are told apart by uuid, so two series with the same uuid share one discriminator.
	 */
	@Override
	public @JsonIgnore String getDiscriminator() {
		return getUuid();
	}

	/**
	 * Excluded from regular property output; the type id in JSON comes through the resolver
	 * instead.
	 */
	public abstract @JsonIgnore SeriesType getSeriesType();

	/**
	 * Each subclass passes itself to the selection, so the overload is chosen by its concrete type
	 * at compile time.
	 */
	public abstract void select(SeriesModelSelection selection);

	@Override
	public @JsonIgnore void isDismissable(List<String> issues) {
		super.isDismissable(issues);
		getState().isDismissable(issues);
		getReminderInterval().isDismissable(issues);
	}

	public SeriesModel() {
		// nothing to do
	}

	/**
	 * Sets only the shared fields; subclass fields remain at their defaults.
	 */
	public SeriesModel(String uuid, Date createdAt, Date updatedAt, SeriesState state, String name,
			String notification, String identifier, ReminderInterval reminderInterval, ValueState recordValueState) {
		super();
		this.uuid = uuid;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.state = state;
		this.name = name;
		this.notification = notification;
		this.identifier = identifier;
		this.reminderInterval = reminderInterval;
		this.recordValueState = recordValueState;
	}

}
