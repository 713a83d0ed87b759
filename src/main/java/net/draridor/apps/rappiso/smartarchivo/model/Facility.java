package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equal by id only, so a facility read again from the database finds its entry in
 * SmartarchivoRuntime's favoritesByFacility map.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public final class Facility {

	@EqualsAndHashCode.Include
	private Long id;

	private String uuid;

	private String name;

	/**
	 * Boxed, so it can be null as well as true or false; it plays no part in equals or hashCode.
	 */
	private Boolean choosable;

	/**
	 * Owning client id, held as a plain value.
	 */
	private Long clientId;

}
