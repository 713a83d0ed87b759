/*
 * Second entry page: reads and validates the method-two start and front activities in the same way
 * as the method-one page. It then combines both methods into the record value and routes to a
 * bad-value or good-value page. The value is 100 minus the method-one front share minus the
 * method-two start share, both in percent. It is tested against the hint's enabled limits and then
 * against the dialog's optional check.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.DoubleStripePayload;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.DoubleStripeCheck;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDoubleStripeEnterMethodTwoBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class DoubleStripeEnterMethodTwoDialogPage
		extends DialogPage<Double, DoubleStripePayload, TypedValueHint, DialogDoubleStripeEnterMethodTwoBinding> {

	private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

	@Override
	protected void bind(Dialog<Double, ? extends DoubleStripePayload, TypedValueHint> dialog,
			DialogDoubleStripeEnterMethodTwoBinding binding) {
		Context context = dialog.getContext();
		Dialog.Core<Double, ? extends DoubleStripePayload> core = dialog.getCore();
		TypedValueHint hint = dialog.getHint();
		DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
				new DecimalFormatSymbols(Locale.GERMAN));
		// Passing this page lets DoubleStripeDialog return the method-two hint.
		String additionalInfo = dialog.getAdditionalInfo(this);
		if (additionalInfo != null) {
			binding.additionalInfoField.setText(additionalInfo);
			binding.additionalInfoField.setVisibility(View.VISIBLE);
		}
		// Prefills from the payload so a revisit after pop shows the earlier entries.
		if (core.getPayload().getMethodTwoActivityStart() != null) {
			binding.activityStartField.setText(numberFormat.format(core.getPayload().getMethodTwoActivityStart()));
		}
		if (core.getPayload().getMethodTwoActivityFront() != null) {
			binding.activityFrontField.setText(numberFormat.format(core.getPayload().getMethodTwoActivityFront()));
		}
		binding.activityStartField.setOnEditorActionListener((v, actionId, event) -> onNext(actionId, binding));
		binding.activityFrontField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
		binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
	}

	private boolean onNext(int actionId, DialogDoubleStripeEnterMethodTwoBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			binding.activityFrontField.requestFocus();
			return true;
		} else {
			return false;
		}
	}

	private boolean onSend(int actionId, DialogDoubleStripeEnterMethodTwoBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			binding.nextButton.performClick();
			return true;
		} else {
			return false;
		}
	}

	@SneakyThrows
	private void onNext(Context context,
			Dialog<Double, ? extends DoubleStripePayload, TypedValueHint> dialog,
			DialogDoubleStripeEnterMethodTwoBinding binding,
			DecimalFormat numberFormat) {
		boolean valid = true;
		if (!NUMBER_PATTERN.matcher(binding.activityStartField.getText().toString()).matches()) {
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityStartField);
			valid = false;
		}
		if (!NUMBER_PATTERN.matcher(binding.activityFrontField.getText().toString()).matches()) {
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFrontField);
			valid = false;
		}
		if (valid) {
			double activityStart = numberFormat.parse(binding.activityStartField.getText().toString()).doubleValue();
			double activityFront = numberFormat.parse(binding.activityFrontField.getText().toString()).doubleValue();
			// Guards the division in getMethodTwoValue, just as the method-one page does for its
			// own share.
			if (activityStart + activityFront == 0) {
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityStartField);
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFrontField);
				valid = false;
			}
			if (valid) {
				Dialog.Core<Double, ? extends DoubleStripePayload> core = dialog.getCore();
				TypedValueHint hint = dialog.getHint();
				DoubleStripePayload payload = core.getPayload();
				payload.setMethodTwoActivityStart(activityStart);
				payload.setMethodTwoActivityFront(activityFront);
				// The core value is replaced here, before the limit checks, so it is already set
				// whichever result page follows.
				core.setValue(calculateValue(payload));
				// The tests run in order: upper limit, lower limit, then the dialog check; the
				// first one that fails leads to the bad page, and the good page only follows when
				// all of them pass. getValue is unboxed safely because it was just set.
				if (hint.isUpperTolerance() && core.getValue() > hint.getUpperLimit()) {
					dialog.push(new RecordCheckBadValueDialogPage());
				} else if (hint.isLowerTolerance() && core.getValue() < hint.getLowerLimit()) {
					dialog.push(new RecordCheckBadValueDialogPage());
				} else if (dialog instanceof DoubleStripeDialog
						&& !checkPayload((DoubleStripeDialog) dialog, payload)) {
					dialog.push(new RecordCheckBadValueDialogPage());
				} else {
					dialog.push(new RecordCheckGoodValueDialogPage());
				}
			}
		}
	}

	private boolean checkPayload(DoubleStripeDialog dialog, DoubleStripePayload payload) {
		DoubleStripeCheck check = dialog.getCheck();
		return (check == null) || check.check(payload);
	}

	/**
	 * For example, method one with start 90 and front 10 gives 10, and method two with start 5 and
	 * front 95 gives 5, so the value is 100 - 10 - 5 = 85.
	 */
	private Double calculateValue(DoubleStripePayload payload) {
		return 100 - getMethodOneValue(payload) - getMethodTwoValue(payload);
	}

	private double getMethodOneValue(DoubleStripePayload payload) {
		// These boxed values are unboxed; the method-one page stores them before it pushes this
		// page.
		double activityStart = payload.getMethodOneActivityStart();
		double activityFront = payload.getMethodOneActivityFront();
		return activityFront / (activityStart + activityFront) * 100;
	}

	private double getMethodTwoValue(DoubleStripePayload payload) {
		double activityStart = payload.getMethodTwoActivityStart();
		double activityFront = payload.getMethodTwoActivityFront();
		return activityStart / (activityStart + activityFront) * 100;
	}

	/**
	 * Same helper as on the method-one page: repeat(2, "0") gives "00".
	 */
	private String repeat(int length, String character) {
		String result = "";
		for (int i = 0; i < length; i++) {
			result += character;
		}
		return result;
	}

	@Override
	protected int getDialogLayoutId() {
		return R.layout.dialog_double_stripe_enter_method_two;
	}

}
