/*
 * Lists reminder intervals with their display string resource ids and maps them to and from JSON
 * by constant name. An unrecognised name becomes UNKNOWN, which isDismissable then reports as an
 * issue.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum ReminderInterval implements Dismissable {

	/**
	 * Resource id 0 means there is no display string.
	 */
	UNKNOWN(0),

	DAILY(R.string.reminder_daily),

	WEEKLY(R.string.reminder_weekly),

	TWO_WEEKLY(R.string.reminder_two_weekly),

	MONTHLY(R.string.reminder_monthly),

	QUARTER_YEARLY(R.string.reminder_quarter_yearly),

	HALF_YEARLY(R.string.reminder_half_yearly),

	YEARLY(R.string.reminder_yearly),

	NONE(R.string.reminder_none),

	;

	@Getter
	private final int nameId;

	private ReminderInterval(final int nameId) {
		this.nameId = nameId;
	}

	@Override
	public void isDismissable(List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown reminder interval");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static ReminderInterval fromValue(String name) {
		try {
			// Only IllegalArgumentException is caught. Enum.valueOf throws NullPointerException
			// for a null name.
			return ReminderInterval.valueOf(name);
		} catch (IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
