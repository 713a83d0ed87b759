package net.draridor.apps.rappiso.smartarchivo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support: moves through NavigationActivity's screens as a user does, by the texts shown.
 */
final class Drive {

	private Drive() {
	}

	/**
	 * Signed in to the first facility, the dashboard loaded.
	 */
	static NavigationActivity start() {
		StandIn.signIn(0);
		return launch().get();
	}

	/**
	 * The dashboard loaded for the runtime's actor and facility; the drawer was seen before, so it
	 * stays closed.
	 */
	static ActivityController<NavigationActivity> launch() {
		SmartarchivoRuntime.setSeenDrawer(true);
		// setup() runs the activity through create, start and resume. Idling afterwards lets the
		// dashboard load report back.
		final ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class)
				.setup();
		StandIn.idle();
		return controller;
	}

	/**
	 * Finds the drawer item by its exact shown text.
	 */
	static void menu(final NavigationActivity activity, final String item) {
		tap(find(activity.findViewById(R.id.menu_items_container), item));
	}

	static Fragment screen(final NavigationActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/**
	 * A view of the current screen, its list laid out in full.
	 */
	static View view(final NavigationActivity activity, final int id) {
		// The list is laid out at exactly 1080 × 20000 px, so rows past a normal screen exist as
		// children. Rows beyond 20000 px would still be absent.
		final View root = screen(activity).getView();
		final RecyclerView list = root.findViewById(R.id.recycler_view);
		if (list != null) {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 20000);
		}
		return root.findViewById(id);
	}

	static String text(final NavigationActivity activity, final int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	static String text(final View root, final int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static RecyclerView list(final NavigationActivity activity) {
		return (RecyclerView) view(activity, R.id.recycler_view);
	}

	/**
	 * The row of the current screen's list that shows the text, or null.
	 */
	static View row(final NavigationActivity activity, final String text) {
		// Only laid-out children are searched, and the first row that holds the text wins.
		final RecyclerView list = list(activity);
		for (int index = 0; index < list.getChildCount(); index++) {
			if (find(list.getChildAt(index), text) != null) {
				return list.getChildAt(index);
			}
		}
		return null;
	}

	/**
	 * The shown view under root with exactly that text, or null.
	 */
	static TextView find(final View root, final String text) {
		// Invisible and gone subtrees are skipped whole, so hidden views with the same text never
		// match.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The match is on the whole text, not a part of it.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int index = 0; index < ((ViewGroup) root).getChildCount(); index++) {
				final TextView found = find(((ViewGroup) root).getChildAt(index), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks and lets the tasks it started report back.
	 */
	static void tap(final View view) {
		view.performClick();
		StandIn.idle();
	}

	static void tap(final NavigationActivity activity, final int id) {
		tap(view(activity, id));
	}

	/**
	 * A view of the dialog the current screen shows.
	 */
	static View dialog(final NavigationActivity activity, final int id) {
		// Dialogs are found inside the screen's overlay_container.
		return view(activity, R.id.overlay_container).findViewById(id);
	}

	static void enter(final NavigationActivity activity, final int id, final String text) {
		((TextView) dialog(activity, id)).setText(text);
	}

	static void press(final NavigationActivity activity, final int id) {
		tap(dialog(activity, id));
	}

	/**
	 * The title of the message the current screen shows, or null.
	 */
	static String message(final NavigationActivity activity) {
		final View title = view(activity, R.id.message_container).findViewById(R.id.message_title_field);
		return title == null ? null : ((TextView) title).getText().toString();
	}

	static void back(final NavigationActivity activity) {
		activity.onBackPressed();
		StandIn.idle();
	}

}
