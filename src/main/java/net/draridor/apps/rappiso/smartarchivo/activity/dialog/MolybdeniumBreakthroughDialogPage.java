/*
 * Collects a technetium activity, a molybdenum activity and a generator ident, and derives the
 * molybdenum activity in percent of the technetium activity. bind fills the fields from the
 * payload, chains the keyboard actions to the next button, and passes its German-symbol
 * DecimalFormat to the click handler. onNext validates the entries, stores them in the payload,
 * sets the computed core value, and pushes a bad-value or good-value check page according to the
 * hint's tolerance limits.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.MolybdenumBreakthroughPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogMolybdenumBreakthroughBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class MolybdeniumBreakthroughDialogPage
    extends DialogPage<Double, MolybdenumBreakthroughPayload, TypedValueHint, DialogMolybdenumBreakthroughBinding> {

    // numbers in German notation, with a comma as decimal separator
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends MolybdenumBreakthroughPayload, TypedValueHint> dialog,
        final DialogMolybdenumBreakthroughBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends MolybdenumBreakthroughPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();
        // With three decimals in the hint the pattern is "0.000", and the German symbols turn the
        // dot into a comma. So 0.15 is shown as "0,150", and a typed "0,15" parses to 0.15.
        DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
            new DecimalFormatSymbols(Locale.GERMAN));

        if (null != core.getPayload().getActivityTechnetium()) {
            binding.activityTechnetiumField.setText(numberFormat.format(core.getPayload().getActivityTechnetium()));
        }

        if (null != core.getPayload().getActivityMolybdenum()) {
            binding.activityMolybdenumField.setText(numberFormat.format(core.getPayload().getActivityMolybdenum()));
        }

        // The generator ident is text and is copied as it is, without the number format.
        if (null != core.getPayload().getGeneratorIdent()) {
            binding.generatorIdentField.setText(core.getPayload().getGeneratorIdent());
        }

        // Keyboard next moves from technetium to molybdenum to the generator ident, and send on
        // the last field triggers the button. Each listener returns true only for its own action
        // and leaves other actions to the default handling.
        binding.activityTechnetiumField
            .setOnEditorActionListener((v, actionId, event) -> onNextOne(actionId, binding));
        binding.activityMolybdenumField
            .setOnEditorActionListener((v, actionId, event) -> onNextTwo(actionId, binding));
        binding.generatorIdentField
            .setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
    }

    private boolean onNextOne(int actionId, final DialogMolybdenumBreakthroughBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.activityMolybdenumField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean onNextTwo(int actionId, final DialogMolybdenumBreakthroughBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.generatorIdentField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean onSend(int actionId, final DialogMolybdenumBreakthroughBinding binding) {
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
    private void onNext(Context context, Dialog<Double, ? extends MolybdenumBreakthroughPayload, TypedValueHint> dialog,
        DialogMolybdenumBreakthroughBinding binding, DecimalFormat numberFormat) {
        boolean proceed = true;

        // All three checks run before giving up, so every bad field is marked in one tap. Empty
        // number fields fail the pattern, and an ident made only of spaces counts as empty.
        if (!NUMBER_PATTERN.matcher(binding.activityTechnetiumField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityTechnetiumField);
            proceed = false;
        }
        if (!NUMBER_PATTERN.matcher(binding.activityMolybdenumField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.activityMolybdenumField);
            proceed = false;
        }
        if (binding.generatorIdentField.getText().toString().trim()
            .isEmpty()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.generatorIdentField);
            proceed = false;
        }

        if (proceed) {
            double activityTechnetium = numberFormat.parse(binding.activityTechnetiumField.getText().toString())
                .doubleValue();
            double activityMolybdenum = numberFormat.parse(binding.activityMolybdenumField.getText().toString())
                .doubleValue();
            // The ident is stored as typed, with any surrounding spaces; the trim above only
            // serves the emptiness check.
            String generatorIdent = binding.generatorIdentField.getText().toString();
            // the technetium activity is used as divisor and must not be zero
            if (0 == activityTechnetium) {
                // Technetium is the divisor, so "0" or "0,0" (both parse to 0.0) is rejected. A
                // zero molybdenum activity is allowed and gives a value of 0.
                proceed = false;
                Validation.IMPLAUSIBLE.updateStyle(context, binding.activityTechnetiumField);
            }
            if (proceed) {
                Dialog.Core<Double, ? extends MolybdenumBreakthroughPayload> core = dialog.getCore();
                TypedValueHint hint = dialog.getHint();
                // Payload fields are set only once every check has passed, so a rejected attempt
                // leaves the earlier payload as it was.
                core.getPayload().setActivityTechnetium(activityTechnetium);
                core.getPayload().setActivityMolybdenum(activityMolybdenum);
                core.getPayload().setGeneratorIdent(generatorIdent);
                core.setValue(calculateValue(core.getPayload()));

                // Each bound applies only if its tolerance flag is set, and the upper bound is
                // tested first. With upper tolerance on and a limit of 0.15, a value of 0.2 leads
                // to the bad-value page, while 0.1 goes on to the lower check.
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

    // molybdenum activity in percent of the technetium activity
    private Double calculateValue(MolybdenumBreakthroughPayload payload) {
        // For a technetium activity of 1000 and a molybdenum activity of 0.15, the result is 0.15
        // / 1000 * 100 = 0.015. Unboxing relies on onNext having set both activities first.
        double activityTechnetium = payload.getActivityTechnetium();
        double activityMolybdenum = payload.getActivityMolybdenum();
        return activityMolybdenum / activityTechnetium * 100;
    }

    /**
     * A count of zero or less yields an empty string.
     */
    private String repeat(int number, String string) {
        String value = "";
        for (int i = 0; i < number; i++) {
            value += string;
        }
        return value;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_molybdenum_breakthrough;
    }

}
