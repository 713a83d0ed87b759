/*
 * Tests LoginActivity from the launcher intent through its fields, login button and messages, on
 * to FacilitiesActivity or NavigationActivity. StandIn serves the accounts and facilities and can
 * be stopped, or restarted with changed data or client build versions. These drive the offline,
 * single-facility, no-facility and version cases. The activity field is set by launch() and read
 * by every helper, so launch() has to run first in each test.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screen as a new user meets it, from the launcher activity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Null until launch() sets it, so the helpers below fail if a test calls them first.
	 */
	private LoginActivity activity;

	/**
	 * Asserts that the package's launch intent targets LoginActivity before building from it, so
	 * the manifest's launcher entry is covered too.
	 */
	private LoginActivity launch() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		return activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	private void login(final String mailAddressOrUsername, final String password) {
		((TextView) activity.findViewById(R.id.email_field)).setText(mailAddressOrUsername);
		((TextView) activity.findViewById(R.id.password_field)).setText(password);
		// Idles after the field changes as well as after the click, so work queued by typing runs
		// before the button reads the fields.
		StandIn.idle();
		activity.findViewById(R.id.login_button).performClick();
		StandIn.idle();
	}

	private String messageTitle() {
		final TextView title = activity.findViewById(R.id.message_title_field);
		return title == null ? null : title.getText().toString();
	}

	private boolean isMarked(final int fieldId) {
		// Index 2 of the relative compound drawables is the end one; a field counts as marked when
		// it is set.
		return ((TextView) activity.findViewById(fieldId)).getCompoundDrawablesRelative()[2] != null;
	}

	private Intent nextActivity(final Class<?> expected) {
		// With nothing started the intent is null and the check below throws.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void launcherActivityStartsWithTheLoginForm() {
		launch();
		assertTrue(activity.findViewById(R.id.email_field).isShown());
		assertTrue(activity.findViewById(R.id.password_field).isShown());
		assertTrue(activity.findViewById(R.id.login_button).isShown());
	}

	@Test
	public void emptyFieldsAreMarkedAndNothingIsSent() {
		launch();
		login("", "");
		assertTrue(isMarked(R.id.email_field));
		assertTrue(isMarked(R.id.password_field));

		// With only the password empty, the address mark clears, and no request, progress, token
		// or new activity follows.
		login(StandIn.LOGIN, "");
		assertFalse(isMarked(R.id.email_field));
		assertTrue(isMarked(R.id.password_field));
		assertNull(messageTitle());
		assertFalse(activity.findViewById(R.id.progress_bar).isShown());
		assertNull(SmartarchivoRuntime.getBearerToken());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordShowsTheLoginFailedMessage() {
		launch();
		login(StandIn.LOGIN, "falsch");
		assertEquals("Anmeldung fehlgeschlagen", messageTitle());
		assertNull(SmartarchivoRuntime.getBearerToken());
		assertTrue(activity.findViewById(R.id.login_button).isEnabled());
	}

	@Test
	public void rightPasswordSyncsAndGoesToTheFacilityChoice() {
		launch();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		nextActivity(FacilitiesActivity.class);
		// Two facilities leave the choice to the user, so none is set yet; success also clears the
		// password field.
		assertEquals(2, SmartarchivoRuntime.getChoosableFacilities().size());
		assertNull(SmartarchivoRuntime.getFacility());
		assertEquals("", ((TextView) activity.findViewById(R.id.password_field)).getText().toString());
	}

	@Test
	public void withOneFacilityTheLoginGoesStraightToTheNavigation() throws IOException {
		// Removing index 1 leaves one facility, which the login selects itself, skipping the
		// choice screen; this login uses a mail address.
		standIn.restartWithData(data -> ((ArrayNode) data.get("FacilityModelCollection")).remove(1));
		launch();
		login("anna.berger@klinikum-nord.example", StandIn.PASSWORD);
		nextActivity(NavigationActivity.class);
		assertEquals("Klinikum Nord, Radiopharmazie", SmartarchivoRuntime.getFacility().getName());
	}

	@Test
	public void offlineTheSameAccountLogsInAfterConfirming() {
		launch();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		nextActivity(FacilitiesActivity.class);
		// The first online login made the account known on the device; with the server stopped,
		// later logins run offline.
		standIn.stop();

		login(StandIn.LOGIN, "falsch");
		assertEquals("Offline-Anmeldung nicht möglich", messageTitle());

		// The right password reports the server unreachable and moves on only through
		// offline_login_button, without a bearer token.
		login(StandIn.LOGIN, StandIn.PASSWORD);
		assertEquals("Server nicht erreichbar", messageTitle());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.offline_login_button).performClick();
		nextActivity(FacilitiesActivity.class);
		assertNull(messageTitle());
		assertNull(SmartarchivoRuntime.getBearerToken());
	}

	@Test
	public void outdatedClientMustUpdateAndUpdatableOneGetsThroughOnTheNextTry() throws IOException {
		// Both build numbers are above the app's 2911 shown by the about screen, so every try gets
		// the outdated message.
		standIn.restartWithClientBuildVersions(2912, 2912);
		launch();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		assertEquals("App-Version veraltet", messageTitle());
		login(StandIn.LOGIN, StandIn.PASSWORD);
		assertEquals("App-Version veraltet", messageTitle());

		// Lowering only the first to 2900 turns the first try into an update offer, which the next
		// try passes.
		standIn.restartWithClientBuildVersions(2900, 2912);
		login(StandIn.LOGIN, StandIn.PASSWORD);
		assertEquals("Update verfügbar", messageTitle());
		assertNull(shadowOf(activity).getNextStartedActivity());
		login(StandIn.LOGIN, StandIn.PASSWORD);
		nextActivity(FacilitiesActivity.class);

		// Declining the update with Back also lets the next try through.
		login(StandIn.LOGIN, StandIn.PASSWORD);
		assertEquals("Update verfügbar", messageTitle());
		activity.onBackPressed();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		nextActivity(FacilitiesActivity.class);
	}

	@Test
	public void facilityChoiceOpensTheNavigationWithTheUsersNameAndTheFacility() {
		launch();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		// The intent LoginActivity started is fed to a new FacilitiesActivity, as the system would
		// deliver it.
		final FacilitiesActivity facilities =
				Robolectric.buildActivity(FacilitiesActivity.class, nextActivity(FacilitiesActivity.class)).setup().get();
		((Spinner) facilities.findViewById(R.id.facility_field)).setSelection(1);
		// With position 1, the second facility, selected, the button finishes this screen and
		// starts the navigation, whose header shows the user and that facility.
		facilities.findViewById(R.id.login_button).performClick();
		assertTrue(facilities.isFinishing());

		final Intent intent = shadowOf(facilities).getNextStartedActivity();
		final NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
		assertEquals("Anna Berger", ((TextView) navigation.findViewById(R.id.username_field)).getText().toString());
		assertEquals("Praxis Süd, Nuklearmedizin",
				((TextView) navigation.findViewById(R.id.facility_field)).getText().toString());
	}

	@Test
	public void withNoFacilityToChooseTheLoginButtonStaysOnTheChoice() throws IOException {
		// With FacilityModelCollection emptied there is nothing to select, so the button neither
		// finishes the screen nor sets a facility.
		standIn.restartWithData(data -> ((ArrayNode) data.get("FacilityModelCollection")).removeAll());
		launch();
		login(StandIn.LOGIN, StandIn.PASSWORD);
		final FacilitiesActivity facilities =
				Robolectric.buildActivity(FacilitiesActivity.class, nextActivity(FacilitiesActivity.class)).setup().get();
		facilities.findViewById(R.id.login_button).performClick();
		assertFalse(facilities.isFinishing());
		assertNull(SmartarchivoRuntime.getFacility());
	}

	@Test
	public void stageSwitchChangesTheStageTheAboutScreenShows() {
		StandIn.signIn(0);
		launch();
		// performLongClick returns true when the logo handles the long click, which switches the
		// stage.
		assertTrue(activity.findViewById(R.id.logo_view).performLongClick());

		final NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		final ViewGroup menu = navigation.findViewById(R.id.menu_items_container);
		// The last drawer item is clicked and info_field read, so the about entry must stay last
		// in the menu.
		menu.getChildAt(menu.getChildCount() - 1).performClick();
		StandIn.idle();
		final String info = ((TextView) navigation.findViewById(R.id.info_field)).getText().toString();
		assertTrue(info, info.endsWith(", Staging"));
	}

}
