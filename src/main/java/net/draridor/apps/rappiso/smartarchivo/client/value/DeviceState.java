/*
 * Device state written to JSON as its constant name; names that match no constant read back as
 * UNKNOWN.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum DeviceState implements Dismissable {

	UNKNOWN, ACTIVE, ARCHIVED;

	public void isDismissable(final List<String> issues) {
		// Any state other than ACTIVE adds an issue, for example UNKNOWN gives "unknown device
		// state".
		if (this != ACTIVE) {
			issues.add(this.name().toLowerCase() + " device state");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static DeviceState fromValue(final String name) {
		try {
			return DeviceState.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
