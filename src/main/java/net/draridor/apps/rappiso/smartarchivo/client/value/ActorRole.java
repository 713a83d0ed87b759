/*
 * Actor role written to and read from JSON as its exact constant name; any unmatched name reads as
 * UNKNOWN, and only UNKNOWN adds an issue.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ActorRole implements Dismissable {

	UNKNOWN, OWNER, SYSADMIN, ADMIN, USER, REPORTER;

	public void isDismissable(final List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown actor role");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static ActorRole fromValue(final String name) {
		try {
			// valueOf is case-sensitive, so "admin" falls through to UNKNOWN.
			return ActorRole.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
