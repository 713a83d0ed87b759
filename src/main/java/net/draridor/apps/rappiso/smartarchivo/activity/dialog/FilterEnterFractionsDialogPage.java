/*
 * Collects three fractions A, B and C typed in German notation and turns them into a percentage
 * for a filter check. bind fills the fields from the payload, chains the keyboard actions from A
 * to B to C to the next button, and hands one DecimalFormat to the click handler, so showing and
 * parsing use the same symbols. onNext validates all fields, writes the parsed numbers into the
 * payload, stores B's share of the total as the core value, and pushes a bad-value or good-value
 * check page according to the hint's tolerance limits.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.FilterPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogFilterEnterFractionsBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class FilterEnterFractionsDialogPage
    extends DialogPage<Double, FilterPayload, TypedValueHint, DialogFilterEnterFractionsBinding> {

    // numbers in German notation, with a comma as decimal separator
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends FilterPayload, TypedValueHint> dialog,
        final DialogFilterEnterFractionsBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends FilterPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();
        // The pattern has one zero per decimal in the hint, and with German symbols its dot stands
        // for a comma. For two decimals the pattern is "0.00", so 1.5 is shown as "1,50" and "1,5"
        // parses back to 1.5. With zero decimals the pattern is just "0".
        DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
            new DecimalFormatSymbols(Locale.GERMAN));

        // Only non-null fractions are written, so a null leaves the field as the layout defines
        // it.
        if (null != core.getPayload().getFractionA()) {
            binding.activityFractionAField.setText(numberFormat.format(core.getPayload().getFractionA()));
        }

        if (null != core.getPayload().getFractionB()) {
            binding.activityFractionBField.setText(numberFormat.format(core.getPayload().getFractionB()));
        }

        if (null != core.getPayload().getFractionC()) {
            binding.activityFractionCField.setText(numberFormat.format(core.getPayload().getFractionC()));
        }

        // Each listener returns true only for the action it handles, so other keyboard actions
        // keep their default handling.
        binding.activityFractionAField
            .setOnEditorActionListener((v, actionId, event) -> onNextA(actionId, binding));
        binding.activityFractionBField
            .setOnEditorActionListener((v, actionId, event) -> onNextB(actionId, binding));
        binding.activityFractionCField
            .setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
    }

    private boolean onNextA(int actionId, final DialogFilterEnterFractionsBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityFractionBField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean onNextB(int actionId, final DialogFilterEnterFractionsBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityFractionCField.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * The send action on the last field goes through performClick, so it runs the same validation
     * as tapping the button.
     */
    private boolean onSend(int actionId, final DialogFilterEnterFractionsBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }

        return false;
    }

    /**
     * NumberFormat.parse declares a checked ParseException, which Lombok rethrows undeclared. The
     * regex checks run first, so parse only sees digits with an optional comma part.
     */
    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends FilterPayload, TypedValueHint> dialog,
        DialogFilterEnterFractionsBinding binding, DecimalFormat numberFormat) {
        boolean proceed = true;

        // Every field is checked even after a failure, so one tap marks all invalid fields at
        // once. An empty field also fails the pattern.
        if (!NUMBER_PATTERN.matcher(binding.activityFractionAField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionAField);
            proceed = false;
        }
        if (!NUMBER_PATTERN.matcher(binding.activityFractionBField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionBField);
            proceed = false;
        }
        if (!NUMBER_PATTERN.matcher(binding.activityFractionCField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionCField);
            proceed = false;
        }

        if (proceed) {
            double fractionC = numberFormat.parse(binding.activityFractionCField.getText().toString())
                .doubleValue();
            double fractionB = numberFormat.parse(binding.activityFractionBField.getText().toString())
                .doubleValue();
            double fractionA = numberFormat.parse(binding.activityFractionAField.getText().toString())
                .doubleValue();
            // the fractions are used as divisor and must not add up to zero
            if (0 == fractionA + fractionB + fractionC) {
                // A zero total would make the percentage divide by zero, for example with 1, -1
                // and 0. No single field is to blame, so all three are marked.
                proceed = false;
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionAField);
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionBField);
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionCField);
            }
            if (proceed) {
                Dialog.Core<Double, ? extends FilterPayload> core = dialog.getCore();
                TypedValueHint hint = dialog.getHint();

                // The payload is written only after all checks pass, so a rejected entry leaves
                // the earlier payload values as they were.
                core.getPayload().setFractionA(fractionA);
                core.getPayload().setFractionB(fractionB);
                core.getPayload().setFractionC(fractionC);
                core.setValue(calculateValue(core.getPayload()));

                // The upper limit is tested first, and each bound only when its tolerance flag is
                // set. With upper tolerance on and a limit of 30, a value of 40 goes to the
                // bad-value page. With both flags off, every value goes to the good-value page.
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

    // share of fraction B in percent of all fractions
    private Double calculateValue(FilterPayload payload) {
        // For A = 2, B = 1 and C = 1 the result is 1 / 4 * 100 = 25.0. Unboxing relies on onNext
        // having just set all three fractions.
        double fractionA = payload.getFractionA();
        double fractionB = payload.getFractionB();
        double fractionC = payload.getFractionC();
        return fractionB / (fractionA + fractionB + fractionC) * 100;
    }

    /**
     * Returns an empty string for zero or a negative count.
     */
    private String repeat(int number, String string) {
        // Builds the run of zeros for the decimal pattern, so 3 and "0" give "000".
        String value = "";
        for (int i = 0; i < number; i++) {
            value += string;
        }
        return value;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_filter_enter_fractions;
    }

}
