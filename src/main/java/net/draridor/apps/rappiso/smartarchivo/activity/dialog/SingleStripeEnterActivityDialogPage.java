/*
 * Page where the user enters a start activity and a front activity in German decimal notation.
 * onNext stores both in the payload, derives the percentage value from them and pushes the
 * good-value or bad-value check page according to the hint's tolerance limits. bind prefills the
 * fields from the payload, shows the dialog's additional info if there is any, and wires the
 * keyboard so that Next moves to the second field and Send clicks the button.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.SingleStripePayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogSingleStripeEnterActivityBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class SingleStripeEnterActivityDialogPage extends
        DialogPage<Double, SingleStripePayload, TypedValueHint, DialogSingleStripeEnterActivityBinding> {

    /**
     * Accepts an optional minus sign, digits and at most one comma fraction, e.g. "12,5" but not
     * "12.5" or "1.000,5", which matches the German format used for parsing.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends SingleStripePayload, TypedValueHint> dialog,
                        DialogSingleStripeEnterActivityBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends SingleStripePayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();

        // With 2 decimals the pattern is "0.00" and 1.5 is shown as "1,50"; with 0 it is "0" and
        // shows whole numbers.
        DecimalFormat decimalFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                new DecimalFormatSymbols(Locale.GERMAN));

        // Only non-null info is shown; otherwise the field's visibility is left as it was.
        String info = dialog.getAdditionalInfo(this);
        if (info != null) {
            binding.additionalInfoField.setText(info);
            binding.additionalInfoField.setVisibility(View.VISIBLE);
        }

        // Prefills from the payload when earlier entries exist, formatted with the hint's decimal
        // count.
        if (core.getPayload().getActivityStart() != null) {
            binding.activityStartField.setText(decimalFormat.format(core.getPayload().getActivityStart()));
        }
        if (core.getPayload().getActivityFront() != null) {
            binding.activityFrontField.setText(decimalFormat.format(core.getPayload().getActivityFront()));
        }

        binding.activityStartField.setOnEditorActionListener((v, actionId, event) -> onNext(actionId, binding));
        binding.activityFrontField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, decimalFormat));
    }

    private boolean onNext(int actionId, DialogSingleStripeEnterActivityBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityFrontField.requestFocus();
            return true;
        }
        return false;
    }

    private boolean onSend(int actionId, DialogSingleStripeEnterActivityBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends SingleStripePayload, TypedValueHint> dialog,
                        DialogSingleStripeEnterActivityBinding binding, DecimalFormat decimalFormat) {
		boolean isValid = true;
		// Both fields are checked before anything returns, so every bad field is marked in one
		// pass.
		if (!NUMBER_PATTERN.matcher(binding.activityStartField.getText().toString()).matches()) {
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityStartField);
			isValid = false;
		}
		if (!NUMBER_PATTERN.matcher(binding.activityFrontField.getText().toString()).matches()) {
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFrontField);
			isValid = false;
		}
		if (isValid) {
			double activityStart = decimalFormat.parse(binding.activityStartField.getText().toString()).doubleValue();
			double activityFront = decimalFormat.parse(binding.activityFrontField.getText().toString()).doubleValue();

			// A zero sum would make calculateValue divide by zero, so both fields are marked; e.g.
			// 0 and 0, or -3 and 3.
			if ((activityStart + activityFront) == 0) {
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityStartField);
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFrontField);
				isValid = false;
			}

			if (isValid) {
				Dialog.Core<Double, ? extends SingleStripePayload> core = dialog.getCore();
				TypedValueHint hint = dialog.getHint();

                core.getPayload().setActivityStart(activityStart);
                core.getPayload().setActivityFront(activityFront);
                // The payload is updated first because calculateValue reads the stored activities.
                core.setValue(calculateValue(core.getPayload()));
                // Each limit applies only if the hint enables that tolerance, and the comparisons
                // are strict, so a value exactly at a limit is treated as good.
                if (hint.isUpperTolerance() && core.getValue() > hint.getUpperLimit()) {
                    dialog.push(new RecordCheckBadValueDialogPage());
                } else if (hint.isLowerTolerance() && core.getValue() < hint.getLowerLimit()) {
                    dialog.push(new RecordCheckBadValueDialogPage());
                } else {
                    dialog.push(new RecordCheckGoodValueDialogPage());
                }
            }
        }
    }

    /**
     * Percentage of the total activity found at the start: start 30 and front 70 give 30 / 100 *
     * 100 = 30.0.
     */
    private Double calculateValue(SingleStripePayload payload) {
        return payload.getActivityStart() / (payload.getActivityStart() + payload.getActivityFront()) * 100d;
    }

    /**
     * Builds the run of zeros for the decimal pattern, e.g. repeat(3, "0") gives "000"; a length
     * of zero or less gives an empty string.
     */
    private String repeat(int length, String symbol) {
        String result = "";
        for (int i = 0; i < length; i++) {
            result += symbol;
        }
        return result;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_single_stripe_enter_activity;
    }

}
