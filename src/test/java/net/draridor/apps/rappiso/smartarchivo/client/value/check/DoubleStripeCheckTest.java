package net.draridor.apps.rappiso.smartarchivo.client.value.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The Rotop checks: method one's front share and method two's start share, each in percent, against
 * the kit's limits; a kit without a limit for a method does not check it.
 */
public class DoubleStripeCheckTest {

	@Test
	public void sharesAreCheckedAgainstTheLimitsOfTheKit() {
		// Arguments are method one start, front, then method two start, front. 96/4 passes Mag3, a
		// front of 6 fails it, and a method-two start of 3 fails it.
		assertTrue(new RotopMag3Check().check(payload(96, 4, 2, 98)));
		assertFalse(new RotopMag3Check().check(payload(94, 6, 2, 98)));
		assertFalse(new RotopMag3Check().check(payload(96, 4, 3, 97)));
		// Mdp accepts even a method-two start share of 50.
		assertTrue(new RotopMdpCheck().check(payload(98, 2, 50, 50)));
	}

	private static String payload(final double startOne, final double frontOne, final double startTwo,
			final double frontTwo) {
		// Doubles print as "96.0", which is still a valid JSON number.
		return "{\"MethodOneActivityStart\": " + startOne + ", \"MethodOneActivityFront\": " + frontOne
				+ ", \"MethodTwoActivityStart\": " + startTwo + ", \"MethodTwoActivityFront\": " + frontTwo + "}";
	}

}
