/*
 * Shows the core value styled as valid beside the tolerance panel, then offers exactly one way on,
 * depending on that value. Below 500 the save button is hidden and next pushes
 * ZeroEffectNotificationDialogPage with both flags true. From 500 up the next button is hidden and
 * save ends the dialog through dialog.finish(). The branch is fixed when bind runs, and the core
 * must already hold a value, since it is formatted and compared without a null check.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import lombok.val;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectCheckGoodValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class ZeroEffectCheckGoodValueDialogPage
        extends DialogPage<Double, RecordPayload, TypedValueHint, DialogZeroEffectCheckGoodValueBinding> {

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_zero_effect_check_good_value;
    }

    @Override
    protected void bind(Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog, DialogZeroEffectCheckGoodValueBinding binding) {
        val context = dialog.getContext();
        val core = dialog.getCore();
        val hint = dialog.getHint();

        // Two decimals give the pattern "0.00", so 7.2 is shown as "7,20" with the German comma.
        val numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"), new DecimalFormatSymbols(Locale.GERMAN));

        // With both limits the panel shows the maximum line above the minimum line, and the header
        // lines follow the same order.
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

        // The value is rounded to the hint's decimals for display only; the core value itself is
        // not changed.
        binding.valueField.setText(numberFormat.format(core.getValue()));
        Validation.VALID.updateStyle(context, binding.valueField);

        // For example, 499.9 hides save and leaves next, while 500 hides next and leaves save;
        // only the visible button gets a listener.
        if (core.getValue() < 500) {
            binding.saveButton.setVisibility(View.GONE);
            binding.nextButton.setOnClickListener(view -> dialog.push(new ZeroEffectNotificationDialogPage(true, true)));
        } else {
            binding.nextButton.setVisibility(View.GONE);
            binding.saveButton.setOnClickListener(view -> dialog.finish());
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
