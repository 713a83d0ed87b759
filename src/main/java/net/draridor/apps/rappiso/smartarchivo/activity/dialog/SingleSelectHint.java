/*
 * Lombok generates getters and a constructor for the three final fields that the single-select
 * page reads.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import java.util.List;

import lombok.Data;

@Data
public final class SingleSelectHint {

	private final String title;

	private final List<String> options;

	private final List<String> invalidOptions;

}
