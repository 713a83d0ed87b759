/*
 * Mutable Lombok data holder for an objective that points to its clearance by id and carries a
 * unit, a threshold range, a reminder interval and sync timestamps.
 */
package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Objective {

	private Long id;

	private String uuid;

	private String name;

	private String identifier;

	private String note;

	private SeriesUnit unit;

	/**
	 * Lombok names the accessors after the field, so renaming it changes getThreasholdMinimum and
	 * setThreasholdMinimum for every caller.
	 */
	private Double threasholdMinimum;

	private Double threasholdMaximum;

	private ReminderInterval reminderInterval;

	private Date lastValueRecordedAt;

	private Date recordsSyncedAt;

	private Long clearanceId;

}
