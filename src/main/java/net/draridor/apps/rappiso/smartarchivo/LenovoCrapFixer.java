/*
 * Runs an action only on one device, when Build.BRAND and Build.MODEL both match the constants
 * here exactly.
 */
package net.draridor.apps.rappiso.smartarchivo;

import android.os.Build;

public final class LenovoCrapFixer {

	public static final String BRAND = "Lenovo";

	public static final String MODEL = "Lenovo YT3-X50L";

	@SuppressWarnings("InstantiationOfUtilityClass")
	private LenovoCrapFixer() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	public static void fix(final Runnable action) {
		// The constants are the receivers, so a null Build value simply fails the match.
		if (BRAND.equals(Build.BRAND) && MODEL.equals(Build.MODEL)) {
			action.run();
		}
	}

}
