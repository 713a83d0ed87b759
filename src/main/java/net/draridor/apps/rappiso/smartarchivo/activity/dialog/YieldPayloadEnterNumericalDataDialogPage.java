/*
 * Dialog page for a yield entry: the user types an activity and a count, and the value checked is
 * counts divided by activity. bind sets up the same comma-decimal display and tolerance panel as
 * the other typed-value pages and prefills both fields from the payload. It chains the keyboard so
 * that next on the activity field moves to counts and send on counts clicks the next button. The
 * button handler validates both fields and rejects a zero activity. It then stores both numbers in
 * the payload, derives the core value from them and pushes the bad- or good-value check page
 * according to the hint's limits.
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
import lombok.val;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.YieldPayload;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogYeildPayloadEnterNumericalDataBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

@SuppressWarnings("Duplicates")
public class YieldPayloadEnterNumericalDataDialogPage
        extends DialogPage<Double, YieldPayload, TypedValueHint, DialogYeildPayloadEnterNumericalDataBinding> {

    /**
     * Allows an optional minus, digits and an optional comma fraction, so the text fits the German
     * decimal separator used by numberFormat.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    private static SeriesUnit[] units = {SeriesUnit.PERCENT, SeriesUnit.COUNTS_PER_SECOND, SeriesUnit.COUNTS_PER_MINUTE, SeriesUnit.KILO_BECQUEREL,
            SeriesUnit.COUNTS_PER_SECOND_PER_MEGA_BECQUEREL, SeriesUnit.COUNTS_PER_MINUTE_PER_MEGA_BECQUEREL};

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_yeild_payload_enter_numerical_data;
    }

    @Override
    protected void bind(Dialog<Double, ? extends YieldPayload, TypedValueHint> dialog,
                        DialogYeildPayloadEnterNumericalDataBinding binding) {
        val context = dialog.getContext();
        val core = dialog.getCore();
        val hint = dialog.getHint();

        // With three decimals the pattern is "0.000", so an activity of 0.5 is shown as "0,500".
        val numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"), new DecimalFormatSymbols(Locale.GERMAN));

        if (hint.isUpperTolerance() && hint.isLowerTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            val unit = context.getString(hint.getUnit().getNameId());
            val maximumValue = numberFormat.format(hint.getUpperLimit()) + " " + unit;
            val minimumValue = numberFormat.format(hint.getLowerLimit()) + " " + unit;
            binding.toleranceField.setText(maximumValue + "\n" + minimumValue);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value) + "\n"
                    + context.getText(R.string.threshold_minimum_value));
        } else if (hint.isUpperTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            val unit = context.getString(hint.getUnit().getNameId());
            val value = numberFormat.format(hint.getUpperLimit()) + " " + unit;
            binding.toleranceField.setText(value);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value));
        } else if (hint.isLowerTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            val unit = context.getString(hint.getUnit().getNameId());
            val value = numberFormat.format(hint.getLowerLimit()) + " " + unit;
            binding.toleranceField.setText(value);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value));
        } else {
            binding.toleranceLayout.setVisibility(View.GONE);
        }
        // The payload fields are nullable, so only values already stored are written into the
        // fields, each rounded to the hint's decimals.
        if (core.getPayload().getActivity() != null) {
            binding.activityField.setText(numberFormat.format(core.getPayload().getActivity()));
        }

        if (core.getPayload().getCounts() != null) {
            binding.countsField.setText(numberFormat.format(core.getPayload().getCounts()));
        }

        // The two-argument onNext handles editor actions; the four-argument overload below handles
        // the button.
        binding.activityField.setOnEditorActionListener((view, actionId, event) -> onNext(actionId, binding));
        binding.countsField.setOnEditorActionListener((view, actionId, event) -> onSend(actionId, binding));

        binding.nextButton.setOnClickListener(view -> onNext(context, dialog, binding, numberFormat));
    }

    /**
     * Only IME_ACTION_NEXT moves focus to the counts field and consumes the action; other actions
     * return false.
     */
    private boolean onNext(int actionId, DialogYeildPayloadEnterNumericalDataBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.countsField.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Send on the counts field clicks next, so the keyboard path runs the same validation as the
     * button.
     */
    private boolean onSend(int actionId, DialogYeildPayloadEnterNumericalDataBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends YieldPayload, TypedValueHint> dialog,
                        DialogYeildPayloadEnterNumericalDataBinding binding, DecimalFormat numberFormat) {
        boolean valid = true;

        // Both fields are checked before giving up, so every malformed field is marked at once
        // rather than just the first.
        if (!NUMBER_PATTERN.matcher(binding.activityField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityField);
            valid = false;
        }
        if (!NUMBER_PATTERN.matcher(binding.countsField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.countsField);
            valid = false;
        }

        if (valid) {
            // Both texts passed the regex, so parsing should succeed; @SneakyThrows lets
            // ParseException escape undeclared.
            val activity = numberFormat.parse(binding.activityField.getText().toString()).doubleValue();
            val counts = numberFormat.parse(binding.countsField.getText().toString()).doubleValue();

            // the value is divided by the activity
            if (activity == 0) {
                // A zero activity would make the double division yield Infinity, or NaN when the
                // counts are also zero, so it is marked like a malformed entry.
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityField);
                valid = false;
            }

            if (valid) {
                // setting the value
                val core = dialog.getCore();
                val hint = dialog.getHint();

                // The payload must be filled before calculateValue, which reads activity and
                // counts back from it rather than from the local variables.
                core.getPayload().setActivity(activity);
                core.getPayload().setCounts(counts);
                core.setValue(calculateValue(core.getPayload()));

                // The comparisons are strict: a value exactly at a limit goes to the good-value
                // page.
                if (hint.isUpperTolerance() && core.getValue() > (hint.getUpperLimit())) {
                    dialog.push(new RecordCheckBadValueDialogPage());
                } else if (hint.isLowerTolerance() && core.getValue() < (hint.getLowerLimit())) {
                    dialog.push(new RecordCheckBadValueDialogPage());
                } else {
                    dialog.push(new RecordCheckGoodValueDialogPage());
                }
            }
        }
    }

    /**
     * Unboxes both payload fields; for example, counts 120 and activity 40 give 3.0. onNext makes
     * sure activity is non-zero before calling this.
     */
    private Double calculateValue(YieldPayload payload) {
        // counts per activity
        return payload.getCounts() / payload.getActivity();
    }

    /**
     * Concatenates numbers the given number of times; zero or less yields an empty string.
     */
    private String repeat(int number, String numbers) {
        String repeat = "";
        for (int i = 0; i < number; i++) {
            repeat += numbers;
        }
        return repeat;
    }

}
