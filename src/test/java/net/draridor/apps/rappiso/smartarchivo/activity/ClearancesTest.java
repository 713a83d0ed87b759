/*
 * Drives the clearances area against StandIn. Each test opens a clearance, then one of its
 * objectives, records through the trace dialog, and checks the new row, the confirmation message
 * and the trace button's label. Check objectives take a switch, while value objectives take a
 * decimal with a unit and also show the date of the latest value. The last test seeds a record
 * near the end of MOMENT_MILLIS and waits it out, expecting a pause and resume to relabel the
 * button.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static net.draridor.apps.rappiso.smartarchivo.activity.Drive.*;
import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClearancesTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Each tap idles StandIn, so the objectives list is loaded before its row is looked up.
	 */
	private static void objective(final NavigationActivity activity, final String clearance, final String objective) {
		menu(activity, "Freigaben");
		tap(row(activity, clearance));
		tap(row(activity, objective));
	}

	private static void enterValue(final NavigationActivity activity, final String value) {
		tap(activity, R.id.trace_button);
		enter(activity, R.id.value_field, value);
		press(activity, R.id.next_button);
		press(activity, R.id.save_button);
		press(activity, R.id.save_button);
	}

	@Test
	public void checkObjectiveRecordsTakeAValue() {
		final NavigationActivity activity = start();
		objective(activity, "Strahlenschutz Heißlabor", "Kontaminationskontrolle Arbeitsplatz");
		// After the save, the new entry sits at index 2 and the earlier one moves to 3, so records
		// run newest first.
		assertEquals(3, list(activity).getChildCount());
		tap(activity, R.id.trace_button);
		((CompoundButton) dialog(activity, R.id.value_field)).setChecked(false);
		press(activity, R.id.save_button);
		assertEquals("Eintrag gespeichert und übertragen", message(activity));
		assertEquals("Nein", text(list(activity).getChildAt(2), R.id.value_field));
		assertEquals("Ja", text(list(activity).getChildAt(3), R.id.value_field));
		assertEquals("Eintrag ersetzen", text(activity, R.id.trace_button));
	}

	@Test
	public void valueObjectiveRecordsShowTheLatestDateAndTakeAValue() {
		final NavigationActivity activity = start();
		objective(activity, "Ortsdosisleistung", "ODL Heißlabor");
		// 86400000 ms is one day, so the latest value is expected to be dated yesterday.
		assertEquals("Letzter Wert vom " + Format.DAY.format(new Date(System.currentTimeMillis() - 86400000L)),
				text(activity, R.id.graph_date_field));
		enterValue(activity, "1,2");
		assertEquals("Messwert gespeichert und übertragen", message(activity));
		// The entered 1,2 is shown with three decimals and its unit.
		assertEquals("1,200 µSv", text(list(activity).getChildAt(3), R.id.value_field));
		assertEquals("Letzter Wert vom " + Format.DAY.format(new Date()), text(activity, R.id.graph_date_field));
	}

	@Test
	public void afterTheFiveMinutesTheObjectiveScreenOffersANewRecord() throws InterruptedException {
		StandIn.signIn(0);
		final ActivityController<NavigationActivity> controller = launch();
		final NavigationActivity activity = controller.get();
		objective(activity, "Ortsdosisleistung", "ODL Heißlabor");
		// Read through the open screen's OBJECTIVE_ID argument, so the seeded record lands on the
		// objective that screen shows.
		final Objective objective = SmartarchivoRuntime.getDatabase().objectives()
				.findById(screen(activity).requireArguments().getLong(ValueObjectiveRecordsFragment.OBJECTIVE_ID));
		back(activity);
		// A value recorded just short of five minutes ago.
		final long recordedAt = System.currentTimeMillis() - ValueObjectiveRecordsFragment.MOMENT_MILLIS + 8000;
		SmartarchivoService.addDecimalObjectiveRecordValue(RuntimeEnvironment.getApplication(), objective,
				new Date(recordedAt), 1.5, null, ClearanceType.VALUE);
		tap(row(activity, "ODL Heißlabor"));
		assertEquals("Eintrag ersetzen", text(activity, R.id.trace_button));

		// Sleeps recordedAt + MOMENT_MILLIS − now + 100 ms. Since recordedAt is 8000 ms short of
		// the window, that is 8100 ms less the time already spent, ending just past the window on
		// the wall clock.
		Thread.sleep(recordedAt + ValueObjectiveRecordsFragment.MOMENT_MILLIS - System.currentTimeMillis() + 100);
		controller.pause().resume();
		assertEquals("Eintrag erfassen", text(activity, R.id.trace_button));
		tap(activity, R.id.trace_button);
		// A new record opens empty rather than prefilled.
		assertEquals("", ((TextView) dialog(activity, R.id.value_field)).getText().toString());
	}

}
