/*
 * Mutable data holder for one clearance record; Lombok generates its getters, setters, toString
 * and both constructors.
 */
package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;

/**
 * Lombok's all-args constructor takes its parameters in field declaration order, so reordering
 * fields reorders them.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Clearance {

	private Long id;

	private String uuid;

	private String name;

	private String identifier;

	private String note;

	private ClearanceType type;

	private Integer objectivesCount;

	private Long facilityId;

}
