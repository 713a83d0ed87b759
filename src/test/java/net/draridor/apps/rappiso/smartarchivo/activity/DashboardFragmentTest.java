/*
 * Exercises the dashboard NavigationActivity opens on: tapping a pending row opens a choice
 * dialog, and a saved choice drops that row. Other tests check that a dismissed dialog does not
 * disturb the next one, that a failed record load still hides the progress bar, and that offline
 * work is offered for upload and reloaded afterwards.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static net.draridor.apps.rappiso.smartarchivo.activity.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Spinner;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoDatabase;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Needs the dialog open; picks spinner position 1, not the first entry, and saves.
	 */
	private static void selectFirstOption(final NavigationActivity activity) {
		((Spinner) dialog(activity, R.id.value_field)).setSelection(1);
		press(activity, R.id.save_button);
	}

	@Test
	public void aValueSavedFromTheDashboardLeavesTheList() {
		final NavigationActivity activity = start();
		assertNotNull(row(activity, "KÜHLSCHRANK RADIOPHARMAKA (KS-01)"));
		assertNotNull(row(activity, "ORTSDOSISLEISTUNG (ODL)"));
		tap(row(activity, "Sichtprüfung Kühlschrank"));
		selectFirstOption(activity);
		assertEquals("Auswahl gespeichert und übertragen", message(activity));
		assertNull(row(activity, "Sichtprüfung Kühlschrank"));
	}

	@Test
	public void aCancelledDialogLeavesNoSelectionBehind() {
		final NavigationActivity activity = start();
		tap(row(activity, "ODL Heißlabor"));
		// Back dismisses the first dialog unsaved, so the save that follows must hit the second
		// item only.
		back(activity);
		tap(row(activity, "Sichtprüfung Kühlschrank"));
		selectFirstOption(activity);
		assertNull(row(activity, "Sichtprüfung Kühlschrank"));
		assertNotNull(row(activity, "ODL Heißlabor"));
	}

	@Test
	public void aFailedLoadOfTheRecordsEndsTheProgress() {
		final NavigationActivity activity = start();
		final SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		SmartarchivoRuntime.setDatabase(null);
		// Uses performClick rather than tap, so the database is restored before StandIn.idle()
		// lets the load report; the load is still expected to fail.
		row(activity, "Konstanzprüfung Cs-137").performClick();
		SmartarchivoRuntime.setDatabase(database);
		StandIn.idle();
		assertEquals("Daten nicht geladen", message(activity));
		assertEquals(View.GONE, view(activity, R.id.progress_bar).getVisibility());
	}

	@Test
	public void theSyncOfferAfterOfflineWorkUploadsAndReloads() {
		final NavigationActivity activity = start();
		// Without the URL property the save stays on the device, which later shows as unsynced
		// data.
		System.clearProperty(StandIn.URL_PROPERTY);
		tap(row(activity, "Sichtprüfung Kühlschrank"));
		selectFirstOption(activity);
		assertEquals("Auswahl auf dem Gerät gespeichert", message(activity));
		menu(activity, "Übersicht");
		assertEquals("Nicht übertragene Daten", message(activity));

		// The URL returns before the message's button is tapped, so the upload reaches StandIn.
		// Afterwards no unsynced flag, sync entry, row or message remains.
		System.setProperty(StandIn.URL_PROPERTY, standIn.getBaseUrl());
		tap(view(activity, R.id.message_container).findViewById(R.id.offline_login_button));
		assertFalse(SmartarchivoRuntime.isUnsyncedData());
		assertNull(find(activity.findViewById(R.id.menu_items_container), "Jetzt synchronisieren"));
		assertNull(row(activity, "Sichtprüfung Kühlschrank"));
		assertNull(message(activity));
	}

}
