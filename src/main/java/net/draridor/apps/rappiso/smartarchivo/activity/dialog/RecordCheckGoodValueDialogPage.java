/*
 * Displays a computed value that lies within tolerance, formatted with the hint's decimals and
 * German number symbols. It also shows whichever tolerance limits are enabled, with their units.
 * The value field is styled valid. The save button pushes the comment page with both flags true,
 * so any comment, including a blank one, is accepted before the dialog finishes.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordCheckGoodValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class RecordCheckGoodValueDialogPage
        extends DialogPage<Double, RecordPayload, TypedValueHint, DialogRecordCheckGoodValueBinding> {

    @Override
    protected void bind(Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog,
            DialogRecordCheckGoodValueBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends RecordPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();
        // The pattern has as many zeros after "0." as the hint's number of decimals: 3 gives
        // "0.000", so 7.5 is shown as "7,500".
        DecimalFormat decimalFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"), new DecimalFormatSymbols(Locale.GERMAN));

        // Upper and lower limits are joined with a newline in both the field and the header,
        // keeping each label on the same line as its value.
        if (hint.isUpperTolerance() && hint.isLowerTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            binding.toleranceField.setText(decimalFormat.format(hint.getUpperLimit()) + " " + unitString + "\n"
                    + decimalFormat.format(hint.getLowerLimit()) + " " + unitString);
            binding.toleranceHeader
                    .setText(context.getText(R.string.threshold_maximum_value) + "\n" + context.getText(R.string.threshold_minimum_value));

        } else if (hint.isUpperTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            binding.toleranceField.setText(decimalFormat.format(hint.getUpperLimit()) + " " + unitString);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value));

        } else if (hint.isLowerTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            binding.toleranceField.setText(decimalFormat.format(hint.getLowerLimit()) + " " + unitString);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value));

        } else {

            binding.toleranceLayout.setVisibility(View.GONE);
        }

        binding.valueField.setText(decimalFormat.format(core.getValue()));

        // The value passed the tolerance checks, so it is styled valid.
        Validation.VALID.updateStyle(context, binding.valueField);

        // Both flags are true: the page shows the good-comment info and saves even an empty
        // comment.
        binding.saveButton.setOnClickListener(
                view -> dialog.push(new RecordAddCommentDialogPage(true, true)));
    }

    /**
     * Concatenates value the given number of times, so repeat(3, "0") returns "000"; a zero or
     * negative count returns "".
     */
    private String repeat(int times, String value) {
        String result = "";
        for (int index = 0; index < times; index++) {
            result += value;
        }
        return result;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_record_check_good_value;
    }
}
