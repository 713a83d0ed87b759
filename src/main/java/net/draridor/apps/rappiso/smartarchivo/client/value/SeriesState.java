/*
 * Series lifecycle states, mapped to and from JSON by constant name, with any unrecognised name
 * becoming UNKNOWN.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum SeriesState implements Dismissable {

	UNKNOWN,

	ACTIVE,

	ARCHIVED,

	;

	@Override
	public void isDismissable(List<String> issues) {
		// Both UNKNOWN and ARCHIVED are reported. For example, ARCHIVED adds "archived series
		// state".
		if (this != ACTIVE) {
			issues.add(this.name().toLowerCase() + " series state");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static SeriesState fromValue(String name) {
		try {
			return SeriesState.valueOf(name);
		} catch (IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
