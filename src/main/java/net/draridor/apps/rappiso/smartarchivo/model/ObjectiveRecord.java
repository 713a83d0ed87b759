package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One recorded value of an objective, kept as text like a Record's; a check stores 1.0 for yes
 * and 0.0 for no.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class ObjectiveRecord {

	private Long id;

	/**
	 * Null until the server has the record.
	 */
	private String uuid;

	private String value;

	private Date recordedAt;

	private Long objectiveId;

	private Long actorId;

	private String comment;

	/**
	 * Primitive, so a new record starts with false and it can never be null.
	 */
	private boolean replaced;

	/**
	 * The value read as a number; null when there is no value.
	 */
	public Double getDecimalValue() {
		// Double.valueOf throws NumberFormatException for text that is not a number.
		return value == null ? null : Double.valueOf(value);
	}

}
