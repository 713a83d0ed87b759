/*
 * Shows the core value styled as implausible beside the tolerance panel and sends the next button
 * on according to the size of that value. The format and limit panel are built as on the entry
 * pages. The core must already hold a value, because it is formatted and compared without a null
 * check. Values under 500 continue to ZeroEffectNotificationDialogPage and others to
 * RecordAddCommentDialogPage; both receive false and the hint's alwaysOptionalComment flag.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import lombok.val;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectCheckBadValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

@SuppressWarnings("Duplicates")
public class ZeroEffectCheckBadValueDialogPage
        extends DialogPage<Double, RecordPayload, TypedValueHint, DialogZeroEffectCheckBadValueBinding> {

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_zero_effect_check_bad_value;
    }

    @Override
    protected void bind(Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog, DialogZeroEffectCheckBadValueBinding binding) {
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

        // The field only displays the value here, and it gets the implausible style as soon as the
        // page binds.
        binding.valueField.setText(numberFormat.format(core.getValue()));
        Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);

        // The target page is fixed once at bind time; for example, 499.9 leads to the notification
        // page and exactly 500 to the comment page.
        if (core.getValue() < 500) {
            binding.nextButton.setOnClickListener(view -> dialog.push(new ZeroEffectNotificationDialogPage(false, hint.isAlwaysOptionalComment())));
        } else {
            binding.nextButton.setOnClickListener(view -> dialog.push(new RecordAddCommentDialogPage(false, hint.isAlwaysOptionalComment())));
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
