/*
 * Clearance state written to JSON as its constant name; names that match no constant read back as
 * UNKNOWN.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ClearanceState implements Dismissable {

	UNKNOWN, ACTIVE, ARCHIVED;

	public void isDismissable(final List<String> issues) {
		// UNKNOWN and ARCHIVED both add an issue, for example "archived clearance state"; only
		// ACTIVE adds none.
		if (this != ACTIVE) {
			issues.add(this.name().toLowerCase() + " clearance state");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static ClearanceState fromValue(final String name) {
		try {
			return ClearanceState.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
