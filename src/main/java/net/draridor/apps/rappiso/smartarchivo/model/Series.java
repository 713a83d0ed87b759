/*
 * Mutable Lombok data holder for a series that points to a device by id and groups identity, unit
 * and value type, custom thresholds, and reference, initial and last values, each paired with its
 * recording time.
 */
package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;

/**
 * The all-args constructor takes all 22 fields in declaration order, and many share the Double or
 * Date type, so reordering them can silently swap callers' arguments.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Series {

	private Long id;

	private String uuid;

	private SeriesType seriesType;

	private String name;

	private String identifier;

	private String probeIdentifier;

	private SeriesUnit unit;

	private ValueType type;

	private String notification;

	private String title;

	private ReminderInterval reminderInterval;

	private Double customThresholdMinimum;

	private Double customThresholdMaximum;

	private Double referenceValue;

	private Date referenceValueRecordedAt;

	private Double initialValue;

	private Date initialValueRecordedAt;

	private Double lastValue;

	private Date lastValueRecordedAt;

	private ValueState valueState;

	private Date recordsSyncedAt;

	private Long deviceId;

}
