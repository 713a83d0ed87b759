/*
 * Base fragment that wraps each subclass screen in a shared frame with a trace bar, a progress bar
 * and a message area. onCreateView inflates the frame, asks the subclass for its content view and
 * its Trace, then fits the trace bar to the screen width. At most one Message is shown on top at a
 * time, and a tap or a back press hides it and tells the message which of the two it was. Static
 * helpers format sizes, enable or disable view trees, and decide which exceptions go to Sentry.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import io.sentry.Sentry;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoApplication;
import net.draridor.apps.rappiso.smartarchivo.client.SmartarchivoClientException;
import net.draridor.apps.rappiso.smartarchivo.databinding.FragmentBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.Message;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;

public abstract class SmartarchivoFragment extends Fragment {

	private static final String[] UNITS = {"B", "kB", "MB", "GB", "TB", "PB", "EB"};

	private static final DecimalFormat SIZE_FORMAT = new DecimalFormat("#,##0.#");

	private FragmentBinding binding;

	private SmartarchivoApplication application;

	private Message message;

	public SmartarchivoApplication getApplication() {
		return application;
	}

	/**
	 * Requires the host to be an Activity whose application object is a SmartarchivoApplication;
	 * otherwise the casts throw ClassCastException.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Activity activity = (Activity) context;
		application = (SmartarchivoApplication) activity.getApplication();
	}

	protected NavigationActivity getNavigationActivity() {
		return (NavigationActivity) getActivity();
	}

	/**
	 * Final, so every fragment gets the shared frame. The subclass view is added to the content
	 * container here, so onCreateFragmentView must return it unattached. getTrace is called during
	 * this method, so anything it reads must be ready before the view is created.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment, container, false);
		View view = onCreateFragmentView(inflater, binding.contentContainer, savedInstanceState);
		binding.contentContainer.addView(view);
		binding.messageContainer.setOnClickListener(v -> clearMessage(false));
		bindTrace(getTrace());
		return binding.getRoot();
	}

	/**
	 * Shows the current trace text and up to two earlier levels, each clickable to go back through
	 * NavigationActivity (false for one step, true for the older one). The available width is the
	 * display width, less the button width plus 32 dp when the button shows. The layout padding is
	 * then taken off, plus 25 dp and the text width for each earlier level.
	 */
	private void bindTrace(Trace trace) {

		if (trace == null) {

			binding.traceLayout.setVisibility(View.GONE);

		} else {

			View buttonLayout = (View) binding.traceButton.getParent();
			View traceLayout = (View) binding.traceField.getParent();

			binding.traceLayout.setVisibility(View.VISIBLE);

			if (trace.getTrace() != null) {

				binding.traceField.setText(trace.getTrace());

				if (trace.getOldTrace() != null) {

					binding.oldTraceField.setVisibility(View.VISIBLE);
					binding.oldTraceField.setText(trace.getOldTrace());
					binding.oldTraceField.setOnClickListener(v -> {
						NavigationActivity navigationActivity = getNavigationActivity();
						navigationActivity.onTraceBackPressed(false);
					});

					if (trace.getOlderTrace() != null) {

						binding.olderTraceField.setVisibility(View.VISIBLE);
						binding.olderTraceField.setText(trace.getOlderTrace());
						binding.olderTraceField.setOnClickListener(v -> {
							NavigationActivity navigationActivity = getNavigationActivity();
							navigationActivity.onTraceBackPressed(true);
						});

					} else {
						binding.olderTraceField.setVisibility(View.GONE);
					}

				} else {
					binding.olderTraceField.setVisibility(View.GONE);
					binding.oldTraceField.setVisibility(View.GONE);
				}
			}

			if (trace.isWithButton()) {
				buttonLayout.setVisibility(View.VISIBLE);
				binding.traceButton.setOnClickListener(this::onTraceButton);
			} else {
				buttonLayout.setVisibility(View.GONE);
			}

			int traceFieldWidth = getPreferredWidth(binding.traceField);

			int containerWidth = getDisplayWidth();

			if (trace.isWithButton()) {
				int buttonWidth = getPreferredWidth(buttonLayout) + dpTpPx(32);
				containerWidth -= buttonWidth;
				traceLayout.getLayoutParams().width = containerWidth;
				traceLayout.requestLayout();
			}

			int traceFieldPaddingRight = traceLayout.getPaddingEnd();
			int traceFieldPaddingLeft = traceLayout.getPaddingStart();

			int remainingWith = containerWidth - (traceFieldPaddingLeft + traceFieldPaddingRight);

			int traceIconWidth = dpTpPx(25);

			int oldTraceWidth =
					(trace.getOldTrace() == null)
							? 0
							: traceIconWidth + getPreferredWidth(binding.oldTraceField);

			int olderTraceWidth =
					(trace.getOlderTrace() == null)
							? 0
							: traceIconWidth + getPreferredWidth(binding.olderTraceField);

			remainingWith -= oldTraceWidth + olderTraceWidth;

			// If the current text does not fit, the older level is hidden first and its width
			// given back, then the old level. Example at 2 px per dp with 1080 px free, a 700 px
			// text, and old/older texts of 200 and 300 px: 1080 - 250 - 350 = 480 is too small.
			// Hiding older gives 830, so old stays visible.
			if (traceFieldWidth > remainingWith) {
				if (trace.getOlderTrace() != null) {
					binding.olderTraceField.setVisibility(View.GONE);
					remainingWith += olderTraceWidth;
				}
			}

			if (traceFieldWidth > remainingWith) {
				if (trace.getOldTrace() != null) {
					binding.oldTraceField.setVisibility(View.GONE);
				}
			}
		}
	}

	private int getDisplayWidth() {

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		return size.x;
	}

	/**
	 * measure(0, 0) passes an unspecified measure spec, so this is the width the view wants with
	 * no limit, not its laid-out width.
	 */
	private int getPreferredWidth(View view) {
		view.measure(0, 0);
		return view.getMeasuredWidth();
	}

	private int dpTpPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
				.getDisplayMetrics());
	}

	protected Button getTraceButton() {
		return binding.traceButton;
	}

	protected void setProgressVisibility(boolean visible) {
		binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public abstract Trace getTrace();

	protected abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	protected void onTraceButton(View button) {
	}

	/**
	 * Any message already shown is hidden first with byBackpressed false, so the container holds
	 * at most one message.
	 */
	protected void showMessage(Message message) {
		clearMessage(false);
		this.message = message;
		View messageView = message.inflateView(getLayoutInflater());
		RelativeLayout.LayoutParams params =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		binding.messageContainer.addView(messageView, params);
	}

	/**
	 * Does nothing when no message is shown. Otherwise it removes the message view, passes
	 * byBackpressed on to onHide and forgets the message.
	 */
	protected final void clearMessage(boolean byBackpressed) {
		if (message != null) {
			binding.messageContainer.removeAllViews();
			message.onHide(byBackpressed);
			message = null;
		}
	}

	/**
	 * Returns true when the back press was used to hide a message, and false so the caller handles
	 * it.
	 */
	public boolean onBackpressed() {
		if (message != null) {
			clearMessage(true);
			return true;
		} else {
			return false;
		}
	}

	public void onReturn() {
	}

	public static String renderDate(Date date) {
		return Format.FULL.format(date);
	}

	/**
	 * The unit index is the whole part of the log base 1024. Example: 1536 gives index 1 and 1536
	 * / 1024 = 1.5, shown as 1.5 kB with the default locale's separators. The largest long is
	 * below 1024^7, so the index stays within the seven units; zero and negative sizes give 0B.
	 */
	public static String renderSize(long size) {

		if (size <= 0) {
			return "0B";
		}

		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		double scaledSize = size / Math.pow(1024, digitGroups);

		return SIZE_FORMAT.format(scaledSize) + " " + UNITS[digitGroups];
	}

	protected static void setEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int c = 0; c < viewGroup.getChildCount(); c++) {
				View childView = viewGroup.getChildAt(c);
				setEnabled(childView, enabled);
			}
		}
	}

	/**
	 * Only client exceptions whose status code lies in the inclusive range 17501 to 17505 count;
	 * every other exception gives false.
	 */
	protected static boolean isLogoutException(Exception exception) {
		if (exception instanceof SmartarchivoClientException) {
			int statusCode = ((SmartarchivoClientException) exception).getExceptionData().getCode();
			return statusCode >= 17501 && statusCode <= 17505;
		}
		return false;
	}

	/**
	 * Logout errors and UnknownHostException are dropped; every other exception is sent to Sentry.
	 */
	protected static void captureException(Exception exception) {
		if (isLogoutException(exception)) {
			return;
		}
		if (exception instanceof UnknownHostException) {
			return;
		}
		Sentry.capture(exception);
	}

}
