/*
 * Actor state written to JSON as its constant name; names that match no constant read back as
 * UNKNOWN.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ActorState implements Dismissable {

	UNKNOWN, INACTIVE, ACTIVE, DISABLED;

	public void isDismissable(final List<String> issues) {
		// Every state except ACTIVE adds an issue built from the lowercased name, for example
		// DISABLED gives "disabled actor state".
		if (this != ACTIVE) {
			issues.add(this.name().toLowerCase() + " actor state");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static ActorState fromValue(final String name) {
		try {
			return ActorState.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
