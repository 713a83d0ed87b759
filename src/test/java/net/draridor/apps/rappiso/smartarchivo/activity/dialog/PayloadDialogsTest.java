/*
 * Drives the payload dialogs through DialogScreen. A test opens the records screen of a named
 * series of facility 0 and fills the pages in turn, checking the mark of a rejected field along
 * the way. It then saves and compares the stored value and the payload JSON as trees, so field
 * order and whitespace do not count. Save is pressed twice in each of these tests before the
 * record is read.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Spinner;

import java.io.IOException;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs that compute a value from several readings and save them as the record's payload,
 * each run from the records screen of its series, with the errors of their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PayloadDialogsTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void debugPayloadSavesTextNumberAndUnit() throws IOException {
		final DialogScreen screen = DialogScreen.series("Debug-Serie");
		screen.click(R.id.next_button);
		// Pressing next on an empty entry page marks the field invalid rather than implausible,
		// and the dialog stays on the page.
		assertEquals(R.drawable.validation_invalid, screen.mark(R.id.value_field));
		screen.type(R.id.value_field, "Probelauf").click(R.id.next_button);
		// The numeric page reads a comma decimal, so 12,5 is stored as 12.5 in both the value and
		// the payload.
		screen.type(R.id.value_field, "12,5").click(R.id.next_button);
		final Spinner unit = screen.view(R.id.unit_field);
		assertNotNull(unit);
		// Spinner position 1 is the unit that is saved as PERCENT.
		unit.setSelection(1);
		screen.click(R.id.next_button).click(R.id.save_button).click(R.id.save_button);
		// The record's value is the numeric fragment, not the text.
		assertEquals("12.5", screen.saved().getValue());
		assertEquals(json("{\"TextualFragment\": \"Probelauf\", \"NumericalFragment\": 12.5, \"Unit\": \"PERCENT\"}"),
				screen.payload());
	}

	@Test
	public void boreholeFactorIsTheMeanOfThreeProbesOverFullMinusEmptySyringe() throws IOException {
		final DialogScreen screen = DialogScreen.series("Bohrlochfaktor");
		assertEquals("Die Spritze vor und nach der Abgabe messen.", screen.text(R.id.notification_field));
		screen.click(R.id.next_button);
		screen.type(R.id.syringe_full_field, "10").type(R.id.activity_syringe_empty, "10").click(R.id.next_button);
		// A full and an empty reading of 10 each give a difference of zero, which the page marks
		// implausible.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_syringe_empty));
		screen.type(R.id.activity_syringe_empty, "2").click(R.id.next_button);
		screen.type(R.id.activity_probe_one_field, "20").type(R.id.activity_probe_two_field, "21")
				.type(R.id.activity_probe_three_field, "x").click(R.id.next_button);
		// A probe entry that is not a number is marked implausible, not invalid.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_probe_three_field));
		screen.type(R.id.activity_probe_three_field, "19").click(R.id.next_button);
		// The factor is the mean of the probes divided by the syringe difference: (20 + 21 + 19) /
		// 3 = 20, and 20 / (10 − 2) = 2.5, shown with two decimals and a comma.
		assertEquals("2,50", screen.text(R.id.value_field));
		screen.click(R.id.save_button).click(R.id.save_button);
		assertEquals("2.5", screen.saved().getValue());
		assertEquals(json("{\"ActivitySyringeFull\": 10.0, \"ActivitySyringeEmpty\": 2.0, \"ActivityProbeOne\": 20.0,"
				+ " \"ActivityProbeTwo\": 21.0, \"ActivityProbeThree\": 19.0}"), screen.payload());
	}

	@Test
	public void molybdenumBreakthroughIsMolybdenumOverTechnetiumInPercent() throws IOException {
		final DialogScreen screen = DialogScreen.series("Molybdän-Durchbruch");
		screen.type(R.id.activity_technetium_field, "0").type(R.id.activity_molybdenum_field, "5")
				.type(R.id.generator_ident_field, "GEN-2025-03").click(R.id.next_button);
		// Technetium is the divisor, so a value of 0 is marked implausible.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_technetium_field));
		screen.type(R.id.activity_technetium_field, "25000").click(R.id.next_button);
		screen.click(R.id.save_button).click(R.id.save_button);
		// 5 / 25000 × 100 = 0.02 percent.
		assertEquals("0.02", screen.saved().getValue());
		assertEquals(json("{\"ActivityTechnetium\": 25000.0, \"ActivityMolybdenum\": 5.0, \"GeneratorIdent\": \"GEN-2025-03\"}"),
				screen.payload());
	}

	@Test
	public void yieldIsCountsOverActivity() throws IOException {
		final DialogScreen screen = DialogScreen.series("Ausbeute Tc-99m");
		screen.type(R.id.activity_field, "0").type(R.id.counts_field, "236").click(R.id.next_button);
		// An activity of 0 is marked implausible, since the counts are divided by it.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_field));
		screen.type(R.id.activity_field, "2").click(R.id.next_button);
		screen.click(R.id.save_button).click(R.id.save_button);
		// 236 / 2 = 118, stored as 118.0.
		assertEquals("118.0", screen.saved().getValue());
		assertEquals(json("{\"Activity\": 2.0, \"Counts\": 236.0}"), screen.payload());
	}

	/**
	 * Parses with the app's object mapper, so the expected payload compares with payload() as a
	 * JsonNode tree.
	 */
	private static Object json(final String text) throws IOException {
		return JsonUtility.getObjectMapper().readTree(text);
	}

}
