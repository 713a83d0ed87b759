/*
 * Clearance type written to JSON by constant name, with unmatched names read as UNKNOWN, which
 * alone adds an issue. Each constant carries an int nameId taken from R.string.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ClearanceType implements Dismissable {

	/**
	 * UNKNOWN has no R.string entry, so its nameId is 0.
	 */
	UNKNOWN(0),
	CHECK(R.string.clearance_type_check),
	VALUE(R.string.clearance_type_value);

	@Getter
	private final int nameId;

	private ClearanceType(final int nameId) {
		this.nameId = nameId;
	}

	public void isDismissable(final List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown clearance type");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static ClearanceType fromValue(final String name) {
		try {
			return ClearanceType.valueOf(name);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
