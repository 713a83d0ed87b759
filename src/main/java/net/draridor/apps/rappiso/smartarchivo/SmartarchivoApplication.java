/*
 * Startup for the whole process. On creation it sets up Sentry error reporting and Format with the
 * application context and logs the device brand, model and display density. It then applies a
 * device-specific override of the display metrics. Finally it fills SmartarchivoRuntime with a
 * SecureRandom and a Room database if those slots are still empty; the database builder registers
 * nine migrations and allows queries on the main thread.
 */
package net.draridor.apps.rappiso.smartarchivo;

import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.room.Room;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;

import java.security.SecureRandom;

import net.draridor.apps.rappiso.smartarchivo.activity.Format;

public class SmartarchivoApplication extends Application {

	private static final String SENTRY_DSN = "https://PUBLIC_KEY:"
			+ "SECRET_KEY@sentry.example/4";

	@Override
	public void onCreate() {
		super.onCreate();

		Sentry.init(SENTRY_DSN, new AndroidSentryClientFactory(getApplicationContext()));

		Format.init(getApplicationContext());

		Log.i("DEVICE", Build.BRAND + ", " + Build.MODEL);
		Log.i("DENSITY", getResources().getDisplayMetrics().densityDpi + ", " + getResources().getDisplayMetrics().density);

		// Runs after the first DENSITY log, so that log shows the metrics as reported before any
		// override.
		fixLenovoCrap();

		// The null checks keep values already held by SmartarchivoRuntime, so onCreate does not
		// replace them.
		if (null == SmartarchivoRuntime.getRandom()) {
			SmartarchivoRuntime.setRandom(new SecureRandom());
		}

		if (null == SmartarchivoRuntime.getDatabase()) {
			SmartarchivoDatabase database = Room
					.databaseBuilder(getApplicationContext(), SmartarchivoDatabase.class, "smartarchivo-data")
					.addMigrations(SmartarchivoDatabase.MIGRATION_1_2, SmartarchivoDatabase.MIGRATION_2_3,
							SmartarchivoDatabase.MIGRATION_3_4, SmartarchivoDatabase.MIGRATION_4_5,
							SmartarchivoDatabase.MIGRATION_5_6, SmartarchivoDatabase.MIGRATION_6_7,
							SmartarchivoDatabase.MIGRATION_7_8, SmartarchivoDatabase.MIGRATION_8_9,
							SmartarchivoDatabase.MIGRATION_9_10)
					.allowMainThreadQueries().build();
			SmartarchivoRuntime.setDatabase(database);
		}
	}

	private void fixLenovoCrap() {
		LenovoCrapFixer.fix(() -> {
			// Copies a fixed set of metrics into the resources' own DisplayMetrics through setTo,
			// overwriting what the system reported.
			final DisplayMetrics displayMetrics = new DisplayMetrics();
			displayMetrics.density = 1.0f;
			displayMetrics.densityDpi = DisplayMetrics.DENSITY_MEDIUM;
			displayMetrics.heightPixels = 1216;
			displayMetrics.widthPixels = 800;
			displayMetrics.scaledDensity = 1.0f;
			displayMetrics.xdpi = 150.518f;
			displayMetrics.ydpi = 150.518f;
			getResources().getDisplayMetrics().setTo(displayMetrics);
			Log.i("DENSITY", getResources().getDisplayMetrics().densityDpi + ", " + getResources().getDisplayMetrics().density);
		});
	}

}
