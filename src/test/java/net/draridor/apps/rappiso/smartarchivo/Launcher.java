package net.draridor.apps.rappiso.smartarchivo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the server stand-in on a free localhost port, then the launcher activity that the
 * manifest names, under Robolectric with the real application class, and prints what the screen
 * shows. README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void start() throws ClassNotFoundException {
		final var context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Activity activity = Robolectric
				.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// Tasks ran during setup, but their results reach the screen only once the main looper is
		// idled; without this, the print shows the screen before they arrive.
		StandIn.idle();
		System.out.println("Server stand-in: " + standIn.getBaseUrl());
		System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
		print(activity.getWindow().getDecorView(), "  ");
	}

	/**
	 * Walks the tree depth first. Children keep the parent's indent, so the output is one flat
	 * list. A view that is not VISIBLE is skipped with its whole subtree.
	 */
	private static void print(final View view, final String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			final TextView textView = (TextView) view;
			// Shows non-empty text in quotes, otherwise the hint in brackets; a null hint prints
			// as [].
			final String text = textView.getText().length() > 0 ? "\"" + textView.getText() + "\""
					: "[" + (textView.getHint() == null ? "" : textView.getHint()) + "]";
			System.out.println(indent + view.getClass().getSimpleName() + " " + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

}
