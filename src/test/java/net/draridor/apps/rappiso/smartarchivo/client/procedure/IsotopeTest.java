/*
 * Checks Isotope's decay arithmetic with times in hours: one half-life halves the activity, two
 * leave a quarter, a half-life of years given in hours still halves it, and unprogress undoes
 * progress.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IsotopeTest {

	@Test
	public void decaysByHalfPerHalfLifeAndUnprogressReversesIt() {
		assertEquals(50f, Isotope.TECHNETIUM_99M.progress(100f, 6.006f), 0.01f);
		assertEquals(25f, Isotope.FLUORINE_18.progress(100f, 2 * 1.8333f), 0.01f);
		assertEquals(100f, Isotope.TECHNETIUM_99M.unprogress(50f, 6.006f), 0.01f);
		assertEquals(50f, Isotope.STRONTIUM_90.progress(100f, 28.8f * 365.25f * 24f), 0.1f);
		final float decayed = Isotope.COBALT_57.progress(80f, 1000f);
		assertEquals(80f, Isotope.COBALT_57.unprogress(decayed, 1000f), 0.01f);
	}

}
