/*
 * Collects two activity fractions, A and B, and checks each against a comma-decimal pattern. It
 * computes the value as B / A * 100 and stores both fractions and the value on the dialog core. It
 * then pushes either the bad-value or the good-value check page, depending on the hint's tolerance
 * limits. The keyboard's next action on A moves focus to B, and the send action on B clicks the
 * next button, so keyboard and button run the same validation.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.RinsedFilterPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRinsedFilterEnterFractionsBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class RinsedFilterEnterFractionsDialogPage
        extends DialogPage<Double, RinsedFilterPayload, TypedValueHint, DialogRinsedFilterEnterFractionsBinding> {

    /**
     * An optional minus, then digits, then optionally a comma and more digits: "12,5" and "-3"
     * match, while "12.5", ",5", "1," and "" do not.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends RinsedFilterPayload, TypedValueHint> dialog,
            DialogRinsedFilterEnterFractionsBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends RinsedFilterPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();
        // The same German-symbol format prefills the fields and later parses them, so a comma is
        // both shown and read as the decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                new DecimalFormatSymbols(Locale.GERMAN));

        // Only fractions already on the payload are written back, so the fields stay empty on a
        // first visit.
        if (core.getPayload().getFractionA() != null) {
            binding.activityFractionAField.setText(decimalFormat.format(core.getPayload().getFractionA()));
        }
        if (core.getPayload().getFractionB() != null) {
            binding.activityFractionBField.setText(decimalFormat.format(core.getPayload().getFractionB()));
        }

        // Returning true from the listener consumes the editor action, and false lets the default
        // handling run.
        binding.activityFractionAField.setOnEditorActionListener(
                (view, actionId, event) -> onNext(actionId, binding));

        binding.activityFractionBField.setOnEditorActionListener(
                (view, actionId, event) -> onSend(actionId, binding));

        binding.nextButton.setOnClickListener(
                view -> onNext(context, dialog, binding, decimalFormat));
    }

    /**
     * Returns true only for IME_ACTION_NEXT, after moving focus to fraction B.
     */
    private boolean onNext(int actionId, DialogRinsedFilterEnterFractionsBinding binding) {

        if (actionId == EditorInfo.IME_ACTION_NEXT) {

            binding.activityFractionBField.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Returns true only for IME_ACTION_SEND, after triggering the same click path as the next
     * button.
     */
    private boolean onSend(int actionId, DialogRinsedFilterEnterFractionsBinding binding) {

        if (actionId == EditorInfo.IME_ACTION_SEND) {

            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * SneakyThrows lets the checked ParseException from DecimalFormat.parse escape without a
     * throws clause; parsing runs only after both texts have matched NUMBER_PATTERN.
     */
    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends RinsedFilterPayload, TypedValueHint> dialog,
            DialogRinsedFilterEnterFractionsBinding binding, DecimalFormat numberFormat) {

        boolean fractionAValid = true;
        boolean fractionBValid = true;

        // Both fields are checked one after the other, without stopping at the first failure, so
        // every bad field gets the implausible style in one click.
        if (!NUMBER_PATTERN.matcher(binding.activityFractionAField.getText().toString()).matches()) {
            fractionAValid = false;
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionAField);
        }

        if (!NUMBER_PATTERN.matcher(binding.activityFractionBField.getText().toString()).matches()) {
            fractionBValid = false;
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionBField);
        }

        if (fractionAValid && fractionBValid) {

            // German symbols make "12,5" parse as 12.5.
            double fractionB = numberFormat.parse(binding.activityFractionBField.getText().toString()).doubleValue();
            double fractionA = numberFormat.parse(binding.activityFractionAField.getText().toString()).doubleValue();

            // fraction A is the divisor of the value
            if (fractionA == 0) {
                // Inputs such as "0" or "0,00" match the pattern but parse to zero, so they are
                // caught here before the division.
                fractionAValid = false;
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityFractionAField);
            }

            if (fractionAValid) {

                Dialog.Core<Double, ? extends RinsedFilterPayload> core = dialog.getCore();
                TypedValueHint hint = dialog.getHint();
                // The fractions must be on the payload before calculateValue runs, because it
                // reads them from there.
                core.getPayload().setFractionA(fractionA);
                core.getPayload().setFractionB(fractionB);

                core.setValue(calculateValue(core.getPayload()));

                // The limit comparisons are strict, so a value exactly equal to a limit goes to
                // the good-value page; for example, with an upper limit of 95, A = 200 and B = 190
                // give 95.0 and count as good.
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

    private Double calculateValue(RinsedFilterPayload payload) {
        // With A = 200 and B = 190 the result is 190 / 200 * 100 = 95.0; A is nonzero, because
        // onNext rejects zero before calling this.
        return payload.getFractionB() / payload.getFractionA() * 100;
    }

    private String repeat(int times, String value) {

        String result = "";
        for (int index = 0; index < times; index++) {
            result += value;
        }
        return result;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_rinsed_filter_enter_fractions;
    }
}
