/*
 * Document type, FOLDER or FILE, written to JSON by constant name; unmatched names read as
 * UNKNOWN, the only value that adds an issue.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum DocumentType implements Dismissable {

	UNKNOWN, FOLDER, FILE;

	public void isDismissable(final List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown document type");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static DocumentType fromValue(final String name) {
		try {
			return DocumentType.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
