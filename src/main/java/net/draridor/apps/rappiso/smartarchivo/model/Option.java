/*
 * Mutable Lombok holder for an option value that points to a series by id.
 */
package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Option {

	private Long id;

	private String value;

	/**
	 * As a Boolean wrapper, this can be null as well as true or false.
	 */
	private Boolean invalid;

	private Long seriesId;

}
