/*
 * Covers the dialogs for values that are picked or written rather than measured: a check on an
 * objective of facility 0, and a free text and a single select on series. Once its input is valid,
 * each dialog is saved with a single click, and the test then reads the message title and the
 * newest stored record.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.Spinner;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs of values that are not measured (check, free text, single select), each run from
 * the records screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionDialogsTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void checkSavesYesWithItsComment() {
		// Objectives are found through the clearances, and their record is read from the objective
		// records list.
		final DialogScreen screen = DialogScreen.objective("Kontaminationskontrolle Arbeitsplatz");
		((CompoundButton) screen.view(R.id.value_field)).setChecked(true);
		screen.type(R.id.comment_field, " Wischtest ohne Befund ").click(R.id.save_button);
		assertEquals(screen.string(R.string.message_title_freetext_added_remote), screen.message());
		final ObjectiveRecord record = screen.savedObjectiveRecord();
		// A checked box is stored as 1.0.
		assertEquals("1.0", record.getValue());
		// The blanks at the start and end of the comment are dropped.
		assertEquals("Wischtest ohne Befund", record.getComment());
	}

	@Test
	public void freetextNeedsAText() {
		final DialogScreen screen = DialogScreen.series("Temperaturabweichungen");
		assertEquals("Beschreibung", screen.text(R.id.title_field));
		// Text made only of blanks counts as empty and is marked invalid.
		screen.type(R.id.value_field, "  ").click(R.id.save_button);
		assertEquals(R.drawable.validation_invalid, screen.mark(R.id.value_field));
		screen.type(R.id.value_field, "Kurz 9 °C nach der Lieferung").click(R.id.save_button);
		assertEquals(screen.string(R.string.message_title_freetext_added_remote), screen.message());
		assertEquals("Kurz 9 °C nach der Lieferung", screen.saved().getValue());
	}

	@Test
	public void singleSelectNeedsAnOptionAndAnInvalidOneAComment() {
		final DialogScreen screen = DialogScreen.series("Sichtprüfung Kühlschrank");
		final Spinner options = screen.view(R.id.value_field);
		screen.click(R.id.save_button);
		// Saving with no option chosen leaves the dialog open and stores nothing.
		assertTrue(screen.isOpen());
		options.setSelection(3);
		// Option 3 is stored as defekt and cannot be saved without a comment.
		screen.click(R.id.save_button);
		assertEquals(R.drawable.validation_invalid, screen.mark(R.id.comment_field));
		screen.type(R.id.comment_field, "Dichtung gerissen").click(R.id.save_button);
		assertEquals(screen.string(R.string.message_title_single_select_added_remote), screen.message());
		final Record record = screen.saved();
		assertEquals("defekt", record.getValue());
		assertEquals("Dichtung gerissen", record.getComment());
	}

}
