package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.activity.NavigationActivity;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.commons.datastructures.Tuple;

import org.robolectric.Robolectric;

/**
 * Test support: the dialog that the add button of a records screen opens, the views of the page
 * it shows, and what the screen saved.
 */
class DialogScreen {

	private final NavigationActivity activity;

	/**
	 * The id of the series or objective found by name. It stays null when no name matches, and
	 * saved() and savedObjectiveRecord() then look up records with null.
	 */
	private Long id;

	/**
	 * Signs in to the facility and opens, as the drawer's lists do, the device or clearance that
	 * holds the series or objective of that name, then its records screen, and presses add.
	 */
	private DialogScreen(final int facility, final String name, final boolean objective) {
		StandIn.signIn(facility);
		// This is set before the activity is built, so the flag is in place when it starts.
		SmartarchivoRuntime.setSeenDrawer(true);
		activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		// The search does not stop at a match. With duplicate names, every match is selected and
		// the last one is the screen that stays open.
		if (objective) {
			for (final Tuple<Clearance, ?> clearance : SmartarchivoService.getClearances()) {
				for (final Tuple<Objective, ?> each : SmartarchivoService.getObjectives(clearance.getFirst().getId())) {
					if (name.equals(each.getFirst().getName())) {
						id = each.getFirst().getId();
						activity.onClearanceSelected(clearance.getFirst());
						activity.onObjectiveSelected(each.getFirst(), clearance.getFirst().getName(),
								clearance.getFirst().getType());
					}
				}
			}
		} else {
			for (final Tuple<Device, ?> device : SmartarchivoService.getDevices()) {
				for (final Tuple<Series, ?> each : SmartarchivoService.getSerieses(device.getFirst().getId())) {
					if (name.equals(each.getFirst().getName())) {
						id = each.getFirst().getId();
						activity.onDeviceSelected(device.getFirst());
						activity.onSeriesSelected(each.getFirst(), device.getFirst().getName());
					}
				}
			}
		}
		// The selections change fragments on the main looper. Idling lets the records screen exist
		// before its add button is looked up.
		StandIn.idle();
		// trace_button is the add button of the records screen.
		screen(R.id.trace_button).performClick();
	}

	static DialogScreen series(final String name) {
		return new DialogScreen(0, name, false);
	}

	static DialogScreen series(final int facility, final String name) {
		return new DialogScreen(facility, name, false);
	}

	static DialogScreen objective(final String name) {
		return new DialogScreen(0, name, true);
	}

	/**
	 * Looks up in the fragment currently shown, so it follows screen changes.
	 */
	private View screen(final int id) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
				.findViewById(id);
	}

	/**
	 * A view of the page the dialog shows, or null.
	 */
	<T extends View> T view(final int id) {
		// The dialog's pages live in the overlay container. An id that is not on the current page
		// gives null, which the tests use to tell pages apart.
		return screen(R.id.overlay_container).findViewById(id);
	}

	String text(final int id) {
		return ((TextView) view(id)).getText().toString();
	}

	DialogScreen type(final int id, final String text) {
		((TextView) view(id)).setText(text);
		StandIn.idle();
		return this;
	}

	DialogScreen click(final int id) {
		view(id).performClick();
		StandIn.idle();
		return this;
	}

	/**
	 * Presses Back as the user does.
	 */
	DialogScreen back() {
		// Unlike type and click, this does not idle the looper.
		activity.onBackPressed();
		return this;
	}

	boolean isOpen() {
		return screen(R.id.overlay_layout).getVisibility() == View.VISIBLE;
	}

	/**
	 * The validation mark of a field: the drawable resource at its end, or 0 when unmarked.
	 */
	int mark(final int id) {
		// Index 2 of the relative drawables is the end one, which is the right side in
		// left-to-right layouts.
		final Drawable end = ((TextView) view(id)).getCompoundDrawablesRelative()[2];
		return end == null ? 0 : shadowOf(end).getCreatedFromResId();
	}

	String message() {
		return ((TextView) screen(R.id.message_title_field)).getText().toString();
	}

	String string(final int id) {
		return activity.getString(id);
	}

	/**
	 * The payload of the newest record of the series.
	 */
	JsonNode payload() throws IOException {
		return JsonUtility.getObjectMapper().readTree(saved().getPayload());
	}

	/**
	 * The newest record of the series.
	 */
	Record saved() {
		final List<Record> records = SmartarchivoService.getRecords(id);
		// Series records are taken as oldest first. An empty list throws.
		return records.get(records.size() - 1);
	}

	/**
	 * The newest record of the objective.
	 */
	ObjectiveRecord savedObjectiveRecord() {
		// Objective records are taken as newest first, the reverse of saved().
		return SmartarchivoService.getObjectiveRecords(id).get(0);
	}

}
