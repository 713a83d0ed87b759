/*
 * Displays a computed value that lies outside tolerance, using the hint's number of decimals and
 * German number symbols. It also shows whichever tolerance limits the hint enables, each followed
 * by the unit name. The value field is styled implausible. The next button pushes the comment page
 * with goodValue false, so a comment is required unless the hint's alwaysOptional-comment flag is
 * set.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordCheckBadValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class RecordCheckBadValueDialogPage
        extends DialogPage<Double, RecordPayload, TypedValueHint, DialogRecordCheckBadValueBinding> {

    @Override
    protected void bind(Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog,
            DialogRecordCheckBadValueBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends RecordPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();
        // Zero decimals gives pattern "0", otherwise "0." plus that many zeros, so 2 gives "0.00".
        // German symbols make the decimal separator a comma, so 3.14159 is shown as "3,14".
        DecimalFormat decimalFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                new DecimalFormatSymbols(Locale.GERMAN));

        // With both limits set, the header and the field each get two lines, upper then lower, so
        // each label sits beside its value.
        if (hint.isUpperTolerance() && hint.isLowerTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            String upperString = decimalFormat.format(hint.getUpperLimit()) + " " + unitString;
            String lowerString = decimalFormat.format(hint.getLowerLimit()) + " " + unitString;
            binding.toleranceField.setText(upperString + "\n" + lowerString);
            binding.toleranceHeader
                    .setText(context.getText(R.string.threshold_maximum_value) + "\n"
                    + context.getText(R.string.threshold_minimum_value));

        } else if (hint.isUpperTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            String upperString = decimalFormat.format(hint.getUpperLimit()) + " " + unitString;
            binding.toleranceField.setText(upperString);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value));

        } else if (hint.isLowerTolerance()) {

            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unitString = context.getString(hint.getUnit().getNameId());
            String lowerString = decimalFormat.format(hint.getLowerLimit()) + " " + unitString;
            binding.toleranceField.setText(lowerString);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value));

        } else {

            // GONE instead of INVISIBLE, so the layout reserves no space for an empty tolerance
            // block.
            binding.toleranceLayout.setVisibility(View.GONE);
        }

        binding.valueField.setText(decimalFormat.format(core.getValue()));

        // Styles the value as implausible because this page is reached only for a value outside a
        // limit.
        Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);

        // The comment page gets goodValue false, so it shows the bad-comment info and demands a
        // non-blank comment unless the hint makes it optional.
        binding.nextButton.setOnClickListener(
                view -> dialog.push(new RecordAddCommentDialogPage(false, hint.isAlwaysOptionalComment())));
    }

    /**
     * Builds the zeros for the format pattern; zero or negative times yields "".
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
        return R.layout.dialog_record_check_bad_value;
    }
}
