/*
 * Immutable pair of a conspicuous flag and a ValueState, with Lombok-generated accessors and
 * equality.
 */
package net.draridor.apps.rappiso.smartarchivo;

import lombok.Data;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;

@Data
public class Attention {

	private final boolean conspicuous;

	private final ValueState valueState;

}
