/*
 * Walks the devices area, first a device and then one of its series, and checks each kind of
 * record screen against StandIn's data. Typed values show tolerance and reaction bands, a bubble
 * and a line graph that reacts to dragging; single-select and freetext series take new entries.
 * Several tests seed a record through SmartarchivoService at a chosen time and reopen the screen.
 * They check that a record stays replaceable only within the screen's MOMENT_MILLIS window and
 * that the label turns back once it passes.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static net.draridor.apps.rappiso.smartarchivo.activity.Drive.*;
import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Signs in, opens the devices menu, then taps the device row and the series row, returning the
	 * activity on the series screen.
	 */
	private static NavigationActivity series(final String device, final String series) {
		final NavigationActivity activity = start();
		menu(activity, "Geräte");
		tap(row(activity, device));
		tap(row(activity, series));
		return activity;
	}

	@Test
	public void typedValueRecordsShowTheirBandsAndGraphAndTakeAValue() {
		final NavigationActivity activity = series("Aktivimeter Capintec CRC-55tR", "Konstanzprüfung Cs-137");
		View newest = list(activity).getChildAt(3);
		// The fields read lower tolerance, lower reaction, value with unit, upper reaction and
		// upper tolerance. So 7,19 MBq lies inside both bands, and the bubble is expected green.
		assertEquals("6,84 6,98 7,19 MBq 7,41 7,56", text(newest, R.id.lower_tolerance_value_field) + " "
				+ text(newest, R.id.lower_reaction_value_field) + " " + text(newest, R.id.value_field) + " "
				+ text(newest, R.id.upper_reaction_value_field) + " " + text(newest, R.id.upper_tolerance_value_field));
		assertEquals(R.drawable.bubble_green,
				shadowOf(((ImageView) newest.findViewById(R.id.bubble_field)).getDrawable()).getCreatedFromResId());
		final LineChart graph = (LineChart) view(activity, R.id.graph_field);
		// Five data sets, as many as the values a record row shows.
		assertEquals(5, graph.getData().getDataSets().size());
		// Dragging to the graph's right end selects the newest value; letting go clears it.
		graph.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state; this move
		// ends at x = getWidth(), the right edge.
		graph.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, graph.getWidth(), 10, 0));
		assertEquals("Ausgewählter Messwert 7,19", text(activity, R.id.graph_heading_field) + " "
				+ text(activity, R.id.graph_value_field));
		graph.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, graph.getWidth(), 10, 0));
		assertEquals("Verlauf der Messwerte", text(activity, R.id.graph_heading_field));
		assertEquals("Messwert erfassen", text(activity, R.id.trace_button));

		tap(activity, R.id.trace_button);
		enter(activity, R.id.value_field, "7,20");
		press(activity, R.id.next_button);
		press(activity, R.id.save_button);
		press(activity, R.id.save_button);
		assertEquals("Messwert gespeichert und übertragen", message(activity));
		// The new value takes index 3 as the newest, and since it was just recorded, it is offered
		// for replacing.
		assertEquals("7,20 MBq", text(list(activity).getChildAt(3), R.id.value_field));
		assertEquals("Messwert ersetzen", text(activity, R.id.trace_button));
	}

	@Test
	public void aValueFourMinutesOldIsReplaceableOnlyForTheMinuteLeft() {
		final NavigationActivity activity = series("Aktivimeter Capintec CRC-55tR", "Konstanzprüfung Cs-137");
		// Looked up through the screen's SERIES_ID argument so the seeded record belongs to this
		// series.
		final Series series = SmartarchivoRuntime.getDatabase().serieses()
				.findById(screen(activity).requireArguments().getLong(TypedValueRecordsFragment.SERIES_ID));
		back(activity);
		// The record is four minutes old and written with a dot, while the screen shows comma
		// decimals.
		SmartarchivoService.addRecord(RuntimeEnvironment.getApplication(), series,
				new Date(System.currentTimeMillis() - Duration.ofMinutes(4).toMillis()), "7.2", null, null);
		tap(row(activity, "Konstanzprüfung Cs-137"));
		assertEquals("Messwert ersetzen", text(activity, R.id.trace_button));
		// Only the main looper is advanced, by the minute left; the label is expected to flip
		// without reopening the screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals("Messwert erfassen", text(activity, R.id.trace_button));
	}

	@Test
	public void aSingleSelectValueWithinFiveMinutesReplacesTheLatest() {
		final NavigationActivity activity = series("Kühlschrank Radiopharmaka", "Sichtprüfung Kühlschrank");
		assertEquals(4, list(activity).getChildCount());
		// The second save falls within the window of the first and replaces it, so the count goes
		// from 4 to 5, not 6.
		for (int option = 1; option <= 2; option++) {
			tap(activity, R.id.trace_button);
			((Spinner) dialog(activity, R.id.value_field)).setSelection(option);
			press(activity, R.id.save_button);
		}
		assertEquals("Auswahl gespeichert und übertragen", message(activity));
		assertEquals(5, list(activity).getChildCount());
		assertEquals("verschmutzt", text(list(activity).getChildAt(2), R.id.value_field));
		assertEquals("Auswahl ersetzen", text(activity, R.id.trace_button));
	}

	@Test
	public void backFromAFreetextValueShowsTheSeriesesReloaded() {
		final NavigationActivity activity = series("Kühlschrank Radiopharmaka", "Wartungsnotiz");
		tap(activity, R.id.trace_button);
		enter(activity, R.id.value_field, "Dichtung erneuert");
		press(activity, R.id.save_button);
		assertEquals("Eintrag gespeichert und übertragen", message(activity));
		// Freetext needs a single save press, with no next step.
		assertEquals("Dichtung erneuert", text(list(activity).getChildAt(2), R.id.value_field));

		tap(view(activity, R.id.message_container));
		back(activity);
		// Back lands on the device's series list, titled by the device, and its row reports the
		// entry as just made.
		assertEquals("Kühlschrank Radiopharmaka", text(activity, R.id.trace_field));
		assertEquals("gerade eben", text(row(activity, "Wartungsnotiz"), R.id.last_value_recorded_field));
	}

	@Test
	public void pastTheFiveMinutesTheAddButtonAddsARow() throws InterruptedException {
		final NavigationActivity activity = series("Kühlschrank Radiopharmaka", "Wartungsnotiz");
		final Series series = SmartarchivoRuntime.getDatabase().serieses()
				.findById(screen(activity).requireArguments().getLong(FreetextRecordsFragment.SERIES_ID));
		back(activity);
		// A value recorded just short of five minutes ago, so the screen opens offering to replace it.
		final long recordedAt = System.currentTimeMillis() - FreetextRecordsFragment.MOMENT_MILLIS + 5000;
		SmartarchivoService.addRecordValue(RuntimeEnvironment.getApplication(), series, new Date(recordedAt),
				"Erster Eintrag", null);
		tap(row(activity, "Wartungsnotiz"));
		assertEquals("Eintrag ersetzen", text(activity, R.id.trace_button));
		// Four children with the seeded record; a new entry that does not replace it makes five.
		assertEquals(4, list(activity).getChildCount());

		// The window passes on the clock and on the screen's timer.
		Thread.sleep(recordedAt + FreetextRecordsFragment.MOMENT_MILLIS - System.currentTimeMillis() + 100);
		// The sleep above is recordedAt + MOMENT_MILLIS − now + 100 ms, which is 5100 ms less the
		// time already spent, leaving the wall clock 100 ms past the window before the looper
		// runs.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FreetextRecordsFragment.MOMENT_MILLIS));
		assertEquals("Eintrag erfassen", text(activity, R.id.trace_button));
		tap(activity, R.id.trace_button);
		assertEquals("", ((TextView) dialog(activity, R.id.value_field)).getText().toString());
		enter(activity, R.id.value_field, "Zweiter Eintrag");
		press(activity, R.id.save_button);
		assertEquals(5, list(activity).getChildCount());
		// Newest first, with the earlier entry kept at index 3, so the second save added a row
		// rather than replacing one.
		assertEquals("Zweiter Eintrag", text(list(activity).getChildAt(2), R.id.value_field));
		assertEquals("Erster Eintrag", text(list(activity).getChildAt(3), R.id.value_field));
	}

}
