/*
 * Covers the documents area: folders browsed by row text, the breadcrumb of three trace fields, a
 * favourite folder opened from the drawer, and file downloads. A download is expected to start a
 * chooser around a view intent with a content URI from the app's file provider. Offline, a file
 * not downloaded before yields a message instead.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static net.draridor.apps.rappiso.smartarchivo.activity.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.StandIn;
import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Joins the two earlier trace levels and the current one, oldest first.
	 */
	private static String trace(final NavigationActivity activity) {
		return text(activity, R.id.older_trace_field) + " > " + text(activity, R.id.old_trace_field) + " > "
				+ text(activity, R.id.trace_field);
	}

	@Test
	public void aFileOfASubFolderOpensInAViewerOnceDownloaded() {
		final NavigationActivity activity = start();
		// Registers a viewer for ACTION_VIEW on text/plain with ShadowPackageManager, so the text
		// file's view intent has an activity to resolve to.
		final ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");
		final ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(viewer);
		final IntentFilter filter = IntentFilter.create(Intent.ACTION_VIEW, "text/plain");
		// Implicit activity intents only match filters that declare CATEGORY_DEFAULT.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packageManager.addIntentFilterForActivity(viewer, filter);

		menu(activity, "Dokumente");
		assertNotNull(row(activity, "Hinweise zur App"));
		tap(row(activity, "Arbeitsanweisungen"));
		tap(row(activity, "Radiopharmaka"));
		assertEquals("Dokumente > Arbeitsanweisungen > Radiopharmaka", trace(activity));
		tap(row(activity, "Herstellung Tc-99m-MAG3"));
		assertEquals("herstellung-mag3.txt", text(activity, R.id.filename_field));
		assertEquals("TXT", text(activity, R.id.extension_field));

		tap(activity, R.id.download_button);
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("text/plain", view.getType());
		assertEquals("content", view.getData().getScheme());
		assertEquals("net.draridor.apps.rappiso.smartarchivo.fileprovider", view.getData().getAuthority());
		// The mask checks just the read grant, which lets the viewer open the content URI; other
		// flags may be set as well.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}

	@Test
	public void aFavouriteFolderFromTheDrawerStandsOnTheFavourites() {
		final NavigationActivity activity = start();
		menu(activity, "Arbeitsanweisungen");
		assertEquals("Arbeitsanweisungen", text(activity, R.id.trace_field));
		// Opened from the drawer, the folder has Favoriten as its parent, and back returns to the
		// favourites rather than the documents root.
		assertEquals("Favoriten", text(activity, R.id.old_trace_field));
		assertNotNull(row(activity, "SOP Konstanzprüfung Aktivimeter"));
		back(activity);
		assertEquals("Favoriten", text(activity, R.id.trace_field));
		assertNotNull(row(activity, "Arbeitsanweisungen"));
	}

	@Test
	public void offlineAFileNotDownloadedYetSaysSo() {
		StandIn.signIn(0);
		standIn.stop();
		// Called after stop(), so this sign-in happens with the server down.
		SmartarchivoService.authenticate(RuntimeEnvironment.getApplication(),
				new AuthenticateInput(2911, StandIn.LOGIN, StandIn.PASSWORD), false);
		final NavigationActivity activity = launch().get();
		menu(activity, "Dokumente");
		tap(row(activity, "Hinweise zur App"));
		tap(activity, R.id.download_button);
		// With no local copy and no server, the download ends in this message instead of a
		// chooser.
		assertEquals("Dokument nicht verfügbar", message(activity));
	}

}
