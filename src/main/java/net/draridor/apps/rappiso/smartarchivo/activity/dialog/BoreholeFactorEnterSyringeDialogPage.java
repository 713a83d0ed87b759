/*
 * First page of the borehole factor entry: it reads the full and empty syringe activities in
 * German number format, checks them and stores them in the payload, then pushes the probes page.
 * bind fills the fields from the payload and wires the keyboard actions and the next button;
 * onNext does the checking.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Pattern;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.BoreholeFactorPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogBoreholeFactorSyringeBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class BoreholeFactorEnterSyringeDialogPage
        extends
        DialogPage<Double, BoreholeFactorPayload, TypedValueHint, DialogBoreholeFactorSyringeBinding> {

    /**
     * Same comma-decimal rule as the probes page: an optional minus, digits, and an optional comma
     * followed by digits.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends BoreholeFactorPayload, TypedValueHint> dialog,
            DialogBoreholeFactorSyringeBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends BoreholeFactorPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();

        // Decimal places come from the hint, e.g. 3 gives the pattern 0.000. German symbols make
        // the comma the decimal separator for both display and parsing.
        final DecimalFormat numberFormat =
                new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                        new DecimalFormatSymbols(Locale.GERMAN));

        if (core.getPayload().getActivitySyringeFull() != null) {
            binding.syringeFullField
                    .setText(numberFormat.format(core.getPayload().getActivitySyringeFull()));
        }
        if (core.getPayload().getActivitySyringeEmpty() != null) {
            binding.activitySyringeEmpty
                    .setText(numberFormat.format(core.getPayload().getActivitySyringeEmpty()));
        }

        // Next on the full field moves focus to the empty field. Send on the empty field clicks
        // the next button, so validation runs in one place, onNext.
        binding.syringeFullField
                .setOnEditorActionListener((v, actionId, event) -> onNext(actionId, binding));
        binding.activitySyringeEmpty
                .setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));

        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));

    }

    private boolean onNext(int actionId, DialogBoreholeFactorSyringeBinding binding) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activitySyringeEmpty.requestFocus();
            handled = true;
        }
        return handled;
    }

    private boolean onSend(int actionId, DialogBoreholeFactorSyringeBinding binding) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            handled = true;
        }
        return handled;
    }

    /**
     * Both fields are checked before giving up, so each bad one is marked. The payload is written
     * and the next page pushed only when every check passes.
     */
    private void onNext(Context context,
            Dialog<Double, ? extends BoreholeFactorPayload, TypedValueHint> dialog,
            DialogBoreholeFactorSyringeBinding binding, DecimalFormat numberFormat) {

        boolean valid = true;

        if (!NUMBER_PATTERN.matcher(binding.syringeFullField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.syringeFullField);
            valid = false;
        }

        if (!NUMBER_PATTERN.matcher(binding.activitySyringeEmpty.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activitySyringeEmpty);
            valid = false;
        }

        double activityFullSyringe = 0;
        double activityEmptySyringe = 0;

        if (valid) {
            try {
                activityFullSyringe =
                        numberFormat.parse(binding.syringeFullField.getText().toString()).doubleValue();
                activityEmptySyringe =
                        numberFormat.parse(binding.activitySyringeEmpty.getText().toString())
                                .doubleValue();
            } catch (ParseException e) {
                throw rethrow(e);
            }
        }

        if (valid) {
            // Full minus empty is the divisor on the probes page, so equal values are refused and
            // the empty field is marked. The comparison uses the parsed numbers, so 5,0 and 5
            // count as equal.
            if ((activityFullSyringe - activityEmptySyringe) == 0) {
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activitySyringeEmpty);
                valid = false;
            }
        }

        if (valid) {
            Dialog.Core<Double, ? extends BoreholeFactorPayload> core = dialog.getCore();
            core.getPayload().setActivitySyringeFull(activityFullSyringe);
            core.getPayload().setActivitySyringeEmpty(activityEmptySyringe);
            dialog.push(new BoreholeFactorEnterProbesDialogPage());
        }

    }

    /**
     * Returns count copies of with; a count of zero or less gives an empty string.
     */
    private String repeat(int count, String with) {
        String result = "";
        for (int i = 0; i < count; i++) {
            result += with;
        }
        return result;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_borehole_factor_syringe;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the caller needs no throws
        // clause, while the thrown object keeps its real type.
        throw (T) thrown;
    }
}
