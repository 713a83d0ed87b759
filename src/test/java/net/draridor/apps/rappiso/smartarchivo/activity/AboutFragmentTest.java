/*
 * Opens the about screen from the drawer and checks its two texts: the about field begins with the
 * app name and a description, and the info field joins a server line with an app line of Android
 * release, app version, build number and stage.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import static net.draridor.apps.rappiso.smartarchivo.activity.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void showsTheAboutTextAndTheServerAndAppInfo() {
		final NavigationActivity activity = start();
		menu(activity, "Über die App");
		assertTrue(text(activity, R.id.about_field).startsWith("Smartarchivo\n\nSmartarchivo dokumentiert"));
		assertEquals("Server: JDK HttpServer / Smartarchivo Server-Platzhalter, Development, Debug\nApp: "
				+ Build.VERSION.RELEASE + " (35)  / 1.29.11 (2911), Production", text(activity, R.id.info_field));
	}

}
