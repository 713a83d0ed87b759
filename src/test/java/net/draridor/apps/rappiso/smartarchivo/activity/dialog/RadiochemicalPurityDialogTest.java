/*
 * Tests the radiochemical purity dialogs, which start with a batch info page (kit batch number,
 * preparation time, generator ident) followed by the activity pages of the method. The tests trace
 * each result from the typed activities to the stored value and the payload. batchInfo fills only
 * the kit batch number and moves on; every test except the cartridge one uses it, and the
 * cartridge test covers the date handling in full. A field whose input cannot give a result is
 * marked implausible, and the dialog stays on the page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.text.SimpleDateFormat;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.client.payload.CartridgePayload;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The radiochemical purity dialogs: batch info, then the readings of the method, each run from
 * the records screen of its series, with the errors of their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RadiochemicalPurityDialogTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void cartridgeIsElutionOverAllActivityAfterTheBatchInfo() throws Exception {
		final DialogScreen screen = DialogScreen.series("RCP Kartusche (Sestamibi)");
		// Text that is not a date is kept on the page and marked.
		screen.type(R.id.preparation_datetime_field, "gestern").click(R.id.next_button);
		// An empty kit batch number is marked as well, both by the same press of next.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.kit_batch_number_field));
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.preparation_datetime_field));
		screen.type(R.id.kit_batch_number_field, "K-2401").type(R.id.preparation_datetime_field, "31.02.25 08:15")
				.click(R.id.next_button);
		// A day that does not exist in its month is rejected too, so parsing is not lenient.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.preparation_datetime_field));
		screen.type(R.id.preparation_datetime_field, "03.02.25 08:15")
				.type(R.id.generator_ident_field, "GEN-7").click(R.id.next_button).back();
		// Back from the method page returns to the batch info page with its entries kept.
		assertEquals("K-2401", screen.text(R.id.kit_batch_number_field));
		screen.click(R.id.next_button);
		screen.type(R.id.activity_elution_field, "0").type(R.id.activity_cartridge_field, "0").click(R.id.next_button);
		// With both activities at 0 the sum is 0, and both fields are marked.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_elution_field));
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_cartridge_field));
		screen.type(R.id.activity_elution_field, "95").type(R.id.activity_cartridge_field, "5").click(R.id.next_button)
				.click(R.id.save_button).click(R.id.save_button);
		// Elution is divided by all activity: 95 / (95 + 5) × 100 = 95.
		assertEquals("95.0", screen.saved().getValue());
		final JsonNode payload = screen.payload();
		assertEquals("K-2401", payload.get("KitBatchNumber").asText());
		assertEquals("GEN-7", payload.get("GeneratorIdent").asText());
		assertEquals(95.0, payload.get("ActivityElution").asDouble(), 0);
		assertEquals(5.0, payload.get("ActivityCartridge").asDouble(), 0);
		// The stored preparation time must equal the typed text parsed with the app's narrow
		// pattern; it is read through CartridgePayload rather than as JSON text.
		assertEquals(new SimpleDateFormat(screen.string(R.string.pattern_narrow)).parse("03.02.25 08:15"),
				JsonUtility.getPayload(CartridgePayload.class, screen.saved().getPayload()).getPreparationDatetime());
	}

	@Test
	public void filterIsFractionBOverAllFractions() throws IOException {
		final DialogScreen screen = batchInfo("RCP Filter (MAA)");
		screen.type(R.id.activity_fraction_a_field, "0").type(R.id.activity_fraction_b_field, "0")
				.type(R.id.activity_fraction_c_field, "0").click(R.id.next_button);
		// With all fractions at 0, only fraction C is checked for its mark here.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_fraction_c_field));
		screen.type(R.id.activity_fraction_a_field, "2").type(R.id.activity_fraction_b_field, "95")
				.type(R.id.activity_fraction_c_field, "3").click(R.id.next_button).click(R.id.save_button)
				.click(R.id.save_button);
		// 95 / (2 + 95 + 3) × 100 = 95.
		assertEquals("95.0", screen.saved().getValue());
		assertEquals(3.0, screen.payload().get("FractionC").asDouble(), 0);
	}

	@Test
	public void rinsedFilterIsFractionBOverFractionA() throws IOException {
		final DialogScreen screen = batchInfo("RCP Filter gespült (Kolloid)");
		screen.type(R.id.activity_fraction_a_field, "0").type(R.id.activity_fraction_b_field, "96").click(R.id.next_button);
		// Fraction A is the divisor, so 0 there is marked.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_fraction_a_field));
		screen.type(R.id.activity_fraction_a_field, "100").click(R.id.next_button).click(R.id.save_button)
				.click(R.id.save_button);
		// 96 / 100 × 100 = 96; fraction B is not part of the divisor.
		assertEquals("96.0", screen.saved().getValue());
		assertEquals(100.0, screen.payload().get("FractionA").asDouble(), 0);
	}

	@Test
	public void singleStripeIsStartOverStartAndFront() throws IOException {
		final DialogScreen screen = batchInfo("RCP Einfachstreifen (Tetrofosmin)");
		// The single stripe method hides the additional info field.
		assertEquals(View.GONE, screen.view(R.id.additional_info_field).getVisibility());
		screen.type(R.id.activity_start_field, "0").type(R.id.activity_front_field, "0").click(R.id.next_button);
		// When both entries are 0, only the front field is checked for its mark.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_front_field));
		screen.type(R.id.activity_start_field, "96").type(R.id.activity_front_field, "4").click(R.id.next_button)
				.click(R.id.save_button).click(R.id.save_button);
		assertEquals("96.0", screen.saved().getValue());
		assertEquals(4.0, screen.payload().get("ActivityFront").asDouble(), 0);
	}

	@Test
	public void doubleStripeTakesBothImpuritiesFromHundred() throws IOException {
		final DialogScreen screen = batchInfo("RCP Doppelstreifen (MDP)");
		screen.type(R.id.activity_start_field, "0").type(R.id.activity_front_field, "0").click(R.id.next_button);
		// Here it is the start field that is checked for its mark.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.activity_start_field));
		// The first method's page leads to a second page that uses the same field ids.
		screen.type(R.id.activity_start_field, "98").type(R.id.activity_front_field, "2").click(R.id.next_button);
		screen.type(R.id.activity_start_field, "1").type(R.id.activity_front_field, "99").click(R.id.next_button)
				.click(R.id.save_button).click(R.id.save_button);
		// 100 − 2 − 1 = 97: the front share of the first method (2 of 100) and the start share of
		// the second (1 of 100) are both subtracted.
		assertEquals("97.0", screen.saved().getValue());
		assertEquals(99.0, screen.payload().get("MethodTwoActivityFront").asDouble(), 0);
	}

	@Test
	public void rotopMag3ShowsItsStripeCodesAndFailsItsCheck() {
		final DialogScreen screen = batchInfo("RCP Rotop MAG3");
		// The info text changes between the two method pages and names the stripe code of each.
		assertEquals(screen.string(R.string.value_type_rp_rotop_code_red_info), screen.text(R.id.additional_info_field));
		screen.type(R.id.activity_start_field, "90").type(R.id.activity_front_field, "10").click(R.id.next_button);
		assertEquals(screen.string(R.string.value_type_rp_rotop_code_blue_info), screen.text(R.id.additional_info_field));
		screen.type(R.id.activity_start_field, "1").type(R.id.activity_front_field, "99").click(R.id.next_button);
		// 100 − 10 − 1 = 89, which fails the check, so the value is marked implausible and next
		// leads to a page that asks for a comment.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.value_field));
		screen.click(R.id.next_button);
		assertEquals(screen.string(R.string.info_add_bad_comment), screen.text(R.id.info_field));
		screen.type(R.id.comment_field, "Neue Markierung angesetzt").click(R.id.save_button);
		// A failing value is still saved once a comment is given, here with a single click of
		// save.
		assertEquals("89.0", screen.saved().getValue());
	}

	@Test
	public void tlcScannerSavesTheScannedValue() throws IOException {
		final DialogScreen screen = batchInfo("RCP DC-Scanner (HDP)");
		screen.type(R.id.value_field, "92.5").click(R.id.next_button);
		// The scanner field takes comma decimals only; a value written with a dot is marked
		// implausible.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.value_field));
		screen.type(R.id.value_field, "92,5").click(R.id.next_button).click(R.id.save_button).click(R.id.save_button);
		assertEquals("92.5", screen.saved().getValue());
		// The batch number filled in by batchInfo is carried into the payload.
		assertEquals("K-2401", screen.payload().get("KitBatchNumber").asText());
	}

	/**
	 * Opens the dialog of the series and fills its batch info page.
	 */
	private static DialogScreen batchInfo(final String series) {
		// Fills only the kit batch number; the preparation time and generator fields keep what the
		// page shows.
		return DialogScreen.series(series).type(R.id.kit_batch_number_field, "K-2401").click(R.id.next_button);
	}

}
