/*
 * Second page of the borehole factor entry: it reads three probe activities in German number
 * format, checks them, computes the factor and moves on to a good-value or bad-value page. bind
 * fills the fields from the payload and wires the keyboard actions and the next button. onNext
 * validates and parses the input, writes the payload, sets the dialog value and pushes the result
 * page. The syringe values it divides by must already be in the payload.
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
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogBoreholeFactorEnterProbesBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class BoreholeFactorEnterProbesDialogPage
        extends
        DialogPage<Double, BoreholeFactorPayload, TypedValueHint, DialogBoreholeFactorEnterProbesBinding> {

    /**
     * Accepts an optional minus, digits, and an optional comma followed by digits, e.g. 12,5 or
     * -3. Input such as 12.5, 1.000,5 or empty text fails.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends BoreholeFactorPayload, TypedValueHint> dialog,
            DialogBoreholeFactorEnterProbesBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends BoreholeFactorPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();

        // The pattern has as many zeros after the point as the hint has decimals, e.g. 2 gives
        // 0.00, so 3.14159 shows as 3,14 with German symbols. This limits only the display;
        // parsing keeps every digit typed.
        final DecimalFormat numberFormat =
                new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                        new DecimalFormatSymbols(Locale.GERMAN));

        if (core.getPayload().getActivityProbeOne() != null) {
            binding.activityProbeOneField
                    .setText(numberFormat.format(core.getPayload().getActivityProbeOne()));
        }
        if (core.getPayload().getActivityProbeTwo() != null) {
            binding.activityProbeTwoField
                    .setText(numberFormat.format(core.getPayload().getActivityProbeTwo()));
        }
        if (core.getPayload().getActivityProbeThree() != null) {
            binding.activityProbeThreeField
                    .setText(numberFormat.format(core.getPayload().getActivityProbeThree()));
        }

        // Next moves focus from field to field, and send on the last field clicks the next button,
        // so the keyboard runs the same checks. Other actions return false and keep their default
        // handling.
        binding.activityProbeOneField
                .setOnEditorActionListener((v, actionId, event) -> onNextOne(actionId, binding));
        binding.activityProbeTwoField
                .setOnEditorActionListener((v, actionId, event) -> onNextTwo(actionId, binding));
        binding.activityProbeThreeField
                .setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));

        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));

    }

    private boolean onNextOne(int actionId, DialogBoreholeFactorEnterProbesBinding binding) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityProbeTwoField.requestFocus();
            handled = true;
        }
        return handled;
    }

    private boolean onNextTwo(int actionId, DialogBoreholeFactorEnterProbesBinding binding) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityProbeThreeField.requestFocus();
            handled = true;
        }
        return handled;
    }

    private boolean onSend(int actionId, DialogBoreholeFactorEnterProbesBinding binding) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            handled = true;
        }
        return handled;
    }

    /**
     * All three fields are checked before giving up, so every bad field is marked. The payload
     * changes only when all three pass.
     */
    private void onNext(Context context,
            Dialog<Double, ? extends BoreholeFactorPayload, TypedValueHint> dialog,
            DialogBoreholeFactorEnterProbesBinding binding, DecimalFormat numberFormat) {

        boolean valid = true;

        if (!NUMBER_PATTERN.matcher(binding.activityProbeOneField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityProbeOneField);
            valid = false;
        }

        if (!NUMBER_PATTERN.matcher(binding.activityProbeTwoField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityProbeTwoField);
            valid = false;
        }

        if (!NUMBER_PATTERN.matcher(binding.activityProbeThreeField.getText().toString())
                .matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityProbeThreeField);
            valid = false;
        }

        double activityProbeOne = 0;
        double activityProbeTwo = 0;
        double activityProbeThree = 0;

        if (valid) {
            // Text that matched the pattern is expected to parse; a ParseException would still
            // leave this method unchecked through rethrow.
            try {
                activityProbeOne =
                        numberFormat.parse(binding.activityProbeOneField.getText().toString())
                                .doubleValue();
                activityProbeTwo =
                        numberFormat.parse(binding.activityProbeTwoField.getText().toString())
                                .doubleValue();
                activityProbeThree =
                        numberFormat.parse(binding.activityProbeThreeField.getText().toString())
                                .doubleValue();
            } catch (ParseException e) {
                throw rethrow(e);
            }
        }

        if (valid) {

            Dialog.Core<Double, ? extends BoreholeFactorPayload> core = dialog.getCore();
            TypedValueHint hint = dialog.getHint();

            core.getPayload().setActivityProbeOne(activityProbeOne);
            core.getPayload().setActivityProbeTwo(activityProbeTwo);
            core.getPayload().setActivityProbeThree(activityProbeThree);
            core.setValue(calculateValue(core.getPayload()));

            // The upper limit is checked first, and each limit only when its tolerance flag is
            // set. Example: an upper limit of 2.0 and a value of 2.2 lead to the bad-value page.
            if (hint.isUpperTolerance() && (core.getValue() > hint.getUpperLimit())) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else if (hint.isLowerTolerance() && (core.getValue() < hint.getLowerLimit())) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else {
                dialog.push(new RecordCheckGoodValueDialogPage());
            }

        }

    }

    /**
     * Mean of the three probes divided by syringe full minus empty. Example: probes 10, 11 and 12
     * average 11; full 6 and empty 1 differ by 5, giving 2.2. The syringe page rejects a zero
     * difference, and the payload getters are unboxed here, so none of them may be null.
     */
    private Double calculateValue(BoreholeFactorPayload payload) {
        double probeAverage =
                (payload.getActivityProbeOne() + payload.getActivityProbeTwo() + payload
                        .getActivityProbeThree()) / 3;
        double syringeDifference =
                payload.getActivitySyringeFull() - payload.getActivitySyringeEmpty();
        return probeAverage / syringeDifference;
    }

    /**
     * Builds count copies of with, e.g. 2 and "0" give "00".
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
        return R.layout.dialog_borehole_factor_enter_probes;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception gets past
        // the compiler. Callers write throw rethrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }
}
