package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceType;

/**
 * Lombok builds the constructors from field order.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Device {

	/**
	 * Boxed like every field here, so a missing value stays null instead of 0; the no-args
	 * constructor leaves every field null.
	 */
	private Long id;

	private String uuid;

	private String name;

	private String identifier;

	/**
	 * Stored in the column serialNumber, the one column not written in snake case.
	 */
	private String serialNumber;

	private DeviceType type;

	private Integer seriesesCount;

	/**
	 * Owning facility id, held as a plain value.
	 */
	private Long facilityId;

}
