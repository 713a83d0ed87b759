package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One recorded value of a series. The value is kept as text, a number as Double.toString writes
 * it, so typed, single-select and freetext values share one column.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Record {

	private Long id;

	/**
	 * Null until the server has the record, so a null uuid marks an unsynced record.
	 */
	private String uuid;

	private String value;

	private Date recordedAt;

	private Long seriesId;

	private Long actorId;

	private String comment;

	/**
	 * Primitive, so a new Record starts with false and it can never be null.
	 */
	private boolean replaced;

	/**
	 * The payload's JSON text, or null.
	 */
	private String payload;

	/**
	 * The value read as a number; null when there is no value. Throws NumberFormatException for
	 * a value that is not a number, such as freetext.
	 */
	public Double getDecimalValue() {
		return value == null ? null : Double.valueOf(value);
	}

	public void setDecimalValue(final double decimalValue) {
		// For example, setDecimalValue(3) stores "3.0", which getDecimalValue reads back as 3.0.
		this.value = Double.toString(decimalValue);
	}

}
