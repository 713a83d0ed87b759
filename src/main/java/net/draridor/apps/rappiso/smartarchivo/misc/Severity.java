/*
 * Maps each message severity to the colour resource that the message views use as their
 * background.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import net.draridor.apps.rappiso.smartarchivo.R;

public enum Severity {

	ERROR(R.color.pale_red),

	WARNING(R.color.dusty_orange),

	SUCCESS(R.color.kelly_green),

	INFO(R.color.pale_blue);

	private int colorId;

	Severity(final int colorId) {
		this.colorId = colorId;
	}

	public int getColorId() {
		return colorId;
	}

}
