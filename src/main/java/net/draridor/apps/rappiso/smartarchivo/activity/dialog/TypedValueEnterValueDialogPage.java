/*
 * Dialog page where the user types one number and has it checked against the hint's tolerance
 * limits. bind builds a comma-decimal format from the hint, fills the limit panel and shows any
 * value the core already holds. It routes both the keyboard send key and the next button to
 * onNext, which validates the text, parses it into the core value and pushes the bad- or
 * good-value check page.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogTypedValueEnterValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class TypedValueEnterValueDialogPage extends DialogPage<Double, EmptyPayload, TypedValueHint, DialogTypedValueEnterValueBinding> {

    /**
     * Allows an optional minus, digits and an optional comma fraction, matching the German
     * separator of numberFormat; dots, spaces and empty text fail.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_typed_value_enter_value;
    }

    @Override
    protected void bind(Dialog<Double, ? extends EmptyPayload, TypedValueHint> dialog, DialogTypedValueEnterValueBinding binding) {
        val context = dialog.getContext();
        val core = dialog.getCore();
        val hint = dialog.getHint();

        // The pattern is "0" plus one zero per decimal: two decimals give "0.00", so 3.5 shows as
        // "3,50".
        val numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"), new DecimalFormatSymbols(Locale.GERMAN));

        // With both limits the panel shows two lines, maximum above minimum, and the header lines
        // follow the same order.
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

        // The field is prefilled only when the core already holds a value.
        if (core.getValue() != null) {
            binding.valueField.setText(numberFormat.format(core.getValue()));
        }
        binding.valueField.setOnEditorActionListener((view, actionId, event) -> this.onSend(actionId, binding));
        binding.nextButton.setOnClickListener(view -> this.onNext(context, dialog, binding, numberFormat));
    }

    /**
     * Send clicks the next button so the keyboard runs the same validation; returning true
     * consumes the action, and any other action returns false.
     */
    private boolean onSend(int actionId, DialogTypedValueEnterValueBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends EmptyPayload, TypedValueHint> dialog, DialogTypedValueEnterValueBinding binding,
            DecimalFormat numberFormat) {
        // A rejected entry only restyles the field; the core value stays as it was and no page is
        // pushed.
        if (!NUMBER_PATTERN.matcher(binding.valueField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);
        } else {
            val core = dialog.getCore();
            val hint = dialog.getHint();

            // After the regex check the parse should succeed; @SneakyThrows lets its checked
            // ParseException escape undeclared. All typed digits are kept, so "2,345" stores 2.345
            // even when only two decimals are displayed.
            core.setValue(numberFormat.parse(binding.valueField.getText().toString()).doubleValue());

            // The comparisons are strict: with an upper limit of 5, the input "5" still pushes the
            // good-value page.
            if (hint.isUpperTolerance() && core.getValue() > (hint.getUpperLimit())) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else if (hint.isLowerTolerance() && core.getValue() < (hint.getLowerLimit())) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else {
                dialog.push(new RecordCheckGoodValueDialogPage());
            }
        }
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
