/*
 * First entry page: shows the stored method-one start and front activities, formatted with the
 * hint's number of decimals and a comma separator. The next button validates both fields, stores
 * them in the payload and pushes the method-two page. On the keyboard, Next moves from the start
 * field to the front field, and Send on the front field clicks the next button.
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
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDoubleStripeEnterMethodOneBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class DoubleStripeEnterMethodOneDialogPage
		extends DialogPage<Double, DoubleStripePayload, TypedValueHint, DialogDoubleStripeEnterMethodOneBinding> {

	/**
	 * An optional minus, digits, then optionally a comma and digits: "12,5" and "-3" match, while
	 * "12.5", "1," and an empty field do not, so the German-symbol format can parse any text that
	 * passes.
	 */
	private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

	@Override
	protected void bind(
			Dialog<Double, ? extends DoubleStripePayload, TypedValueHint> dialog,
			DialogDoubleStripeEnterMethodOneBinding binding) {
		Context context = dialog.getContext();
		Dialog.Core<Double, ? extends DoubleStripePayload> core = dialog.getCore();
		TypedValueHint hint = dialog.getHint();
		// With 2 decimals the pattern is "0.00", so 3.1 shows as "3,10"; 0 decimals gives "0",
		// which shows no fraction digits.
		DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
				new DecimalFormatSymbols(Locale.GERMAN));
		// This page is passed in so DoubleStripeDialog can choose the method-one hint by page
		// type.
		String additionalInfo = dialog.getAdditionalInfo(this);
		if (additionalInfo != null) {
			binding.additionalInfoField.setText(additionalInfo);
			binding.additionalInfoField.setVisibility(View.VISIBLE);
		}
		// Fields stay empty while the payload has no value yet, for example on the first visit.
		if (core.getPayload().getMethodOneActivityStart() != null) {
			binding.activityStartField.setText(numberFormat.format(core.getPayload().getMethodOneActivityStart()));
		}
		if (core.getPayload().getMethodOneActivityFront() != null) {
			binding.activityFrontField.setText(numberFormat.format(core.getPayload().getMethodOneActivityFront()));
		}
		// The handlers return false for other actions, leaving those to the default keyboard
		// handling.
		binding.activityStartField.setOnEditorActionListener((v, actionId, event) -> onNext(actionId, binding));
		binding.activityFrontField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
		binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
	}

	private boolean onNext(int actionId, DialogDoubleStripeEnterMethodOneBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			binding.activityFrontField.requestFocus();
			return true;
		} else {
			return false;
		}
	}

	private boolean onSend(int actionId, DialogDoubleStripeEnterMethodOneBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			binding.nextButton.performClick();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lombok rethrows the checked ParseException from parse without declaring it; the pattern
	 * check before parsing keeps unparseable text away.
	 */
	@SneakyThrows
	private void onNext(Context context,
			Dialog<Double, ? extends DoubleStripePayload, TypedValueHint> dialog,
			DialogDoubleStripeEnterMethodOneBinding binding,
			DecimalFormat numberFormat) {
		// Both fields are checked before giving up, so every invalid field gets marked, not just
		// the first one.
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
			// A zero sum is rejected because the method-one share divides by start + front; 0 and
			// 0, or 5 and -5, would give NaN or infinity.
			if (activityStart + activityFront == 0) {
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityStartField);
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFrontField);
				valid = false;
			}
			if (valid) {
				Dialog.Core<Double, ? extends DoubleStripePayload> core = dialog.getCore();
				core.getPayload().setMethodOneActivityStart(activityStart);
				core.getPayload().setMethodOneActivityFront(activityFront);
				// The values go into the shared payload before the push, so going back to this
				// page shows them again.
				dialog.push(new DoubleStripeEnterMethodTwoDialogPage());
			}
		}
	}

	/**
	 * Concatenates length copies of the string: repeat(3, "0") gives "000", and 0 or a negative
	 * length gives "".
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
		return R.layout.dialog_double_stripe_enter_method_one;
	}

}
