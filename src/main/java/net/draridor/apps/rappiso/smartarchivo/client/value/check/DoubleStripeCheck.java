/*
 * Parses a payload string into a DoubleStripePayload and passes it only when every configured
 * limit holds. Subclasses set the limits by overriding the two getters, and a null limit skips
 * that test. Parse exceptions escape unchecked through SneakyThrows.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.client.payload.DoubleStripePayload;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;

public class DoubleStripeCheck implements Check {

	@Override
	@SneakyThrows
	public final boolean check(String payloadString) {
		return check(JsonUtility.getPayload(DoubleStripePayload.class, payloadString));
	}

	public final boolean check(DoubleStripePayload payload) {
		Float methodOneUpperLimit = getMethodOneUpperLimit();
		if (methodOneUpperLimit != null) {
			if (getMethodOneValue(payload) > methodOneUpperLimit) {
				return false;
			}
		}

		Float methodTwoUpperLimit = getMethodTwoUpperLimit();
		if (methodTwoUpperLimit != null) {
			if (getMethodTwoValue(payload) > methodTwoUpperLimit) {
				return false;
			}
		}

		return true;
	}

	private double getMethodOneValue(DoubleStripePayload payload) {
		double start = payload.getMethodOneActivityStart();
		double front = payload.getMethodOneActivityFront();
		// Gives the front share of the method-one total as a percent: start 90 and front 10 give
		// 10. If both are zero the result is NaN, and NaN > limit is false, so that test passes.
		return front / (start + front) * 100;
	}

	private double getMethodTwoValue(DoubleStripePayload payload) {
		double start = payload.getMethodTwoActivityStart();
		double front = payload.getMethodTwoActivityFront();
		// Gives the start share of the method-two total as a percent: start 3 and front 97 give 3.
		return start / (start + front) * 100;
	}

	protected Float getMethodOneUpperLimit() {
		return null;
	}

	protected Float getMethodTwoUpperLimit() {
		return null;
	}

}
