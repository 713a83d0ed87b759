/*
 * Exercises the navigation drawer of NavigationActivity under Robolectric. A test signs in through
 * StandIn, or starts through Drive, then builds the activity and reads the drawer's menu as the
 * texts of the children of its item container. select clicks an item by its position in that list
 * and lets the main looper run. It then checks the fragment in the fragment container, its trace
 * text and whether the item is selected. The tests cover the item list and the screen of each
 * item, Back after a drill-down, the sync item that appears when unsent data waits, and logout.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The navigation screen's drawer, behind a login to the first facility.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

	@Rule
	public StandIn standIn = new StandIn();

	private NavigationActivity activity;

	/**
	 * The built activity is kept in the field so that menu and select, which both read it, work on
	 * the same instance; setup() takes the activity through create, start and resume.
	 */
	private NavigationActivity open() {
		return activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
	}

	/**
	 * Gives the item names in drawer order, so that a name's index in this list is the index of
	 * its view in the container; this holds only while every child is a TextView.
	 */
	private List<String> menu() {
		final ViewGroup container = activity.findViewById(R.id.menu_items_container);
		final List<String> names = new ArrayList<>();
		for (int i = 0; i < container.getChildCount(); i++) {
			names.add(((TextView) container.getChildAt(i)).getText().toString());
		}
		return names;
	}

	/**
	 * Selects the menu item and checks the screen that is shown, its trace and the highlighted item.
	 */
	private View select(final String item, final Class<?> screen, final String trace) {
		final ViewGroup container = activity.findViewById(R.id.menu_items_container);
		// The index is looked up at each call, since the list can change between openings, as the
		// sync item shows.
		container.getChildAt(menu().indexOf(item)).performClick();
		// The click's fragment swap is run by the looper, so it must run before the container
		// holds the new fragment.
		StandIn.idle();
		final SmartarchivoFragment fragment =
				(SmartarchivoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertEquals(screen, fragment.getClass());
		final View view = fragment.getView();
		assertEquals(trace, ((TextView) view.findViewById(R.id.trace_field)).getText().toString());
		assertTrue(view.isShown());
		// The position is looked up again after the swap, so the check is made on the item as it
		// now stands.
		assertTrue(container.getChildAt(menu().indexOf(item)).isSelected());
		return view;
	}

	@Test
	public void drawerListsTheScreensAndEachItemOpensItsScreen() {
		StandIn.signIn(0);
		open();
		assertEquals(List.of("Übersicht", "Geräte", "Freigaben", "Dokumente", "Arbeitsanweisungen", "Über die App"),
				menu());
		select("Geräte", DevicesFragment.class, "Geräte");
		select("Freigaben", ClearancesFragment.class, "Freigaben");
		select("Dokumente", DocumentsFragment.class, "Dokumente");
		// Work instructions open the documents screen as well, with Favoriten as the trace level
		// before it.
		final View folder = select("Arbeitsanweisungen", DocumentsFragment.class, "Arbeitsanweisungen");
		assertEquals("Favoriten", ((TextView) folder.findViewById(R.id.old_trace_field)).getText().toString());
		select("Über die App", AboutFragment.class, "Über die App");
		select("Übersicht", DashboardFragment.class, "Übersicht");
	}

	@Test
	public void aMenuItemLeavesTheDrillDownSoBackOpensTheDrawer() {
		activity = Drive.start();
		Drive.menu(activity, "Geräte");
		Drive.tap(Drive.row(activity, "Kühlschrank Radiopharmaka"));
		Drive.menu(activity, "Übersicht");
		// The drawer closes a moment after the selection.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Back is pressed on the dashboard reached through the menu, not inside the device
		// drill-down.
		Drive.back(activity);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// As a frame would, the drawer's slide is stepped to its end.
		final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		drawer.computeScroll();
		StandIn.idle();
		// The dashboard is still shown: Back did not return to the device screen opened before the
		// menu selection.
		assertEquals(DashboardFragment.class, Drive.screen(activity).getClass());
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void onlineSyncItemAppearsWhenUnsentDataWaits() {
		StandIn.signIn(0);
		// The rule is stopped before the record is added; the test expects the record to be left
		// unsent, and this is what puts the sync item first in the menu.
		standIn.stop();
		final Series series = SmartarchivoService
				.getSerieses(SmartarchivoService.getDevices().get(0).getFirst().getId()).get(0).getFirst();
		SmartarchivoService.addRecordValue(RuntimeEnvironment.getApplication(), series, new Date(), "1.0", null);
		open();
		assertEquals("Jetzt synchronisieren", menu().get(0));
		// Picking the sync item leaves the dashboard shown, with its Übersicht trace.
		select("Jetzt synchronisieren", DashboardFragment.class, "Übersicht");
	}

	@Test
	public void logoutClosesTheNavigation() {
		StandIn.signIn(0);
		open();
		final TextView logout = activity.findViewById(R.id.menu_email_label);
		// The account label shows the sign-in address followed by the logout word, and the whole
		// label is the logout control.
		assertEquals("anna.berger@klinikum-nord.example (abmelden)", logout.getText().toString());
		logout.performClick();
		// Logout ends the activity rather than swapping the fragment.
		assertTrue(activity.isFinishing());
	}

}
