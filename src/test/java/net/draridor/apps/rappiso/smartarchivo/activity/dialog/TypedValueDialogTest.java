/*
 * Tests typed-value dialogs on a constancy check series of facility 0, a zero-decimal series of
 * facility 1 and the zero effect series. Entry takes a comma decimal and is shown back with the
 * series' decimals. The value is checked against the limits on the entry page, and one beyond them
 * leads to a page that requires a comment before saving. Back steps one page at a time and closes
 * the dialog from the first page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs of plain typed values (TypedValueDialog, ZeroEffectDialog), each run from the
 * records screen of its series.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedValueDialogTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void goodValueIsSavedWithTheLimitsShown() {
		final DialogScreen screen = DialogScreen.series("Konstanzprüfung Cs-137");
		// The limits are shown upper first, then lower, each with two decimals and the unit.
		assertEquals("7,41 MBq\n6,98 MBq", screen.text(R.id.tolerance_field));
		screen.type(R.id.value_field, "7,2").click(R.id.next_button);
		// The entry is shown back with two decimals.
		assertEquals("7,20", screen.text(R.id.value_field));
		screen.click(R.id.save_button);
		// The first save on a good value shows the page for an optional comment; the second save
		// stores the record.
		assertEquals(screen.string(R.string.info_add_good_comment), screen.text(R.id.info_field));
		screen.click(R.id.save_button);
		assertEquals(screen.string(R.string.message_title_typed_value_added_remote), screen.message());
		assertEquals("7.2", screen.saved().getValue());
		assertFalse(screen.isOpen());
	}

	@Test
	public void valueBeyondTheLimitsNeedsAComment() {
		final DialogScreen screen = DialogScreen.series("Konstanzprüfung Cs-137");
		screen.type(R.id.value_field, "8").click(R.id.next_button);
		// 8 is above the upper limit of 7,41, so it is marked, yet next still moves on.
		assertEquals(R.drawable.validation_implausible, screen.mark(R.id.value_field));
		screen.click(R.id.next_button).click(R.id.save_button);
		assertEquals(screen.string(R.string.info_add_bad_comment), screen.text(R.id.info_field));
		// Saving on the bad-value page without a comment marks the comment field invalid.
		assertEquals(R.drawable.validation_invalid, screen.mark(R.id.comment_field));
		screen.type(R.id.comment_field, "Prüfstrahler neu positioniert").click(R.id.save_button);
		assertEquals("8.0", screen.saved().getValue());
		assertEquals("Prüfstrahler neu positioniert", screen.saved().getComment());
	}

	@Test
	public void entryPageKeepsWhatIsNoNumberAndBackStepsToThePageBefore() {
		final DialogScreen screen = DialogScreen.series("Konstanzprüfung Cs-137");
		// Neither an empty field nor a dot decimal counts as a number here, so the page stays and
		// shows no save button.
		for (final String text : new String[] {"", "7.2"}) {
			screen.type(R.id.value_field, text).click(R.id.next_button);
			assertEquals(R.drawable.validation_implausible, screen.mark(R.id.value_field));
			assertNull(screen.view(R.id.save_button));
		}
		screen.type(R.id.value_field, "7,2").click(R.id.next_button).back();
		// Back from the next page returns to the entry page, which has no save button and keeps
		// 7,20.
		assertNull(screen.view(R.id.save_button));
		assertEquals("7,20", screen.text(R.id.value_field));
		screen.back();
		// Back on the first page closes the dialog.
		assertFalse(screen.isOpen());
	}

	@Test
	public void zeroDecimalsShowWholeNumbersThatPassTheNumberCheck() {
		final DialogScreen screen = DialogScreen.series(1, "Jaszczak-Phantom");
		// With zero decimals, the tolerance reads 5 followed by a space.
		assertEquals("5 ", screen.text(R.id.tolerance_field));
		screen.type(R.id.value_field, "6").click(R.id.next_button);
		assertEquals("6", screen.text(R.id.value_field));
		screen.back().click(R.id.next_button);
		// The redisplayed 6 still parses, so next reaches the page with the save button.
		assertNotNull(screen.view(R.id.save_button));
	}

	@Test
	public void zeroEffectBelow500ShowsItsNotificationBeforeTheComment() {
		final DialogScreen screen = DialogScreen.series("Nulleffekt");
		screen.type(R.id.value_field, "450").click(R.id.next_button);
		// Below 500 a notification page comes first, with the save button hidden.
		assertEquals(android.view.View.GONE, screen.view(R.id.save_button).getVisibility());
		screen.click(R.id.next_button).click(R.id.next_button).click(R.id.save_button);
		assertEquals("450.0", screen.saved().getValue());
	}

	@Test
	public void zeroEffectFrom500SavesFromTheGoodPage() {
		final DialogScreen screen = DialogScreen.series("Nulleffekt");
		// From 500 up, the good page follows entry directly and saves.
		screen.type(R.id.value_field, "650").click(R.id.next_button).click(R.id.save_button);
		assertEquals(screen.string(R.string.message_title_typed_value_added_remote), screen.message());
		assertEquals("650.0", screen.saved().getValue());
	}

}
