/*
 * Severity states, each carrying the drawable shown for it. Jackson writes a state as its constant
 * name and reads it back the same way, and any unmatched name falls back to UNKNOWN instead of
 * failing.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ValueState implements Dismissable {

	UNKNOWN(0),

	GREY(R.drawable.bubble_grey),

	GREEN(R.drawable.bubble_green),

	ORANGE(R.drawable.bubble_orange),

	RED(R.drawable.bubble_red);

	@JsonCreator
	public static ValueState fromValue(String value) {
		try {
			return ValueState.valueOf(value);
		}
		catch (IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

	private final int bubbleId;

	ValueState(int bubbleId) {
		this.bubbleId = bubbleId;
	}

	public int getBubbleId() {
		return bubbleId;
	}

	@Override
	public void isDismissable(List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown value state");
		}
	}

	@JsonValue
	public String toValue() {
		return name();
	}

	/**
	 * Compares declaration order, so RED is worse than ORANGE, GREEN and GREY, and UNKNOWN,
	 * declared first, is never worse than any state.
	 */
	public boolean isWorseThen(ValueState other) {
		return this.ordinal() > other.ordinal();
	}

}
