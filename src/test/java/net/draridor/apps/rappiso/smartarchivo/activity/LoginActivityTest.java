package net.draridor.apps.rappiso.smartarchivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void launcherActivityStartsWithTheLoginForm() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

		final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertTrue(activity.findViewById(R.id.email_field).isShown());
		assertTrue(activity.findViewById(R.id.password_field).isShown());
		assertTrue(activity.findViewById(R.id.login_button).isShown());
	}

}
