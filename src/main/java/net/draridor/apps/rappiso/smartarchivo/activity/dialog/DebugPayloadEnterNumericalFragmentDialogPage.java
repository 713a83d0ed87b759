/*
 * Second page of the debug payload flow: it takes a number and a unit and checks the result
 * against the hint's limits. bind shows the configured limits in the hint's unit, fills the number
 * and unit from the payload, and wires the Send key to the button. On submit the number must match
 * NUMBER_PATTERN and a real unit must be chosen. The payload is then updated, the value is taken
 * from the number, and the bad-value or good-value page is pushed.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Pattern;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.DebugPayload;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDebugPayloadEnterNumericalFragmentBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class DebugPayloadEnterNumericalFragmentDialogPage extends
        DialogPage<Double, DebugPayload, TypedValueHint, DialogDebugPayloadEnterNumericalFragmentBinding> {

    /**
     * Optional minus, digits, and an optional comma part, e.g. "7,25". Dots, empty text and a
     * trailing comma fail.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    /**
     * Order matters: spinner position p maps to units[p - 1], because position 0 is the prompt
     * entry.
     */
    private static SeriesUnit[] units = new SeriesUnit[]{SeriesUnit.PERCENT, SeriesUnit.COUNTS_PER_SECOND,
            SeriesUnit.COUNTS_PER_MINUTE, SeriesUnit.KILO_BECQUEREL, SeriesUnit.COUNTS_PER_SECOND_PER_MEGA_BECQUEREL,
            SeriesUnit.COUNTS_PER_MINUTE_PER_MEGA_BECQUEREL};

    @Override
    protected void bind(Dialog<Double, ? extends DebugPayload, TypedValueHint> dialog,
                        final DialogDebugPayloadEnterNumericalFragmentBinding binding) {
        final Context context = dialog.getContext();
        Dialog.Core<Double, ? extends DebugPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();

        // Fraction digits follow the hint, with German symbols so the comma matches
        // NUMBER_PATTERN. One decimal gives pattern "0.0", and 12.34 shows as "12,3"; zero
        // decimals give "0".
        DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                new DecimalFormatSymbols(Locale.GERMAN));

        // With both limits set, the minimum line comes first and the headers line up line by line.
        // For example, limits 5 and 10 with zero decimals show "5 <unit>" above "10 <unit>".
        if (hint.isUpperTolerance() && hint.isLowerTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unit = context.getString(hint.getUnit().getNameId());
            String maximum = numberFormat.format(hint.getUpperLimit()) + " " + unit;
            String minimum = numberFormat.format(hint.getLowerLimit()) + " " + unit;
            binding.toleranceField.setText(minimum + "\n" + maximum);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value) + "\n"
                    + context.getText(R.string.threshold_maximum_value));

        } else if (hint.isUpperTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unit = context.getString(hint.getUnit().getNameId());
            String maximum = numberFormat.format(hint.getUpperLimit()) + " " + unit;
            binding.toleranceField.setText(maximum);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value));

        } else if (hint.isLowerTolerance()) {
            binding.toleranceLayout.setVisibility(View.VISIBLE);
            String unit = context.getString(hint.getUnit().getNameId());
            String minimum = numberFormat.format(hint.getLowerLimit()) + " " + unit;
            binding.toleranceField.setText(minimum);
            binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value));

        } else {
            // Without any limit the tolerance block is hidden and takes no space.
            binding.toleranceLayout.setVisibility(View.GONE);
        }

        if (null != core.getPayload().getNumericalFragment()) {
            binding.valueField.setText(numberFormat.format(core.getPayload().getNumericalFragment()));
        }

        // The list has one more entry than units: index 0 is the prompt and index 1 + i is
        // units[i].
        String[] items = new String[1 + units.length];
        items[0] = context.getString(R.string.please_select_option);
        // Stays 0, the prompt, when the payload has no unit or a unit not in units.
        int selection = 0;
        for (int i = 0; i < units.length; i++) {
            SeriesUnit unit = units[i];
            items[1 + i] = context.getString(unit.getNameId());
            if (null != core.getPayload().getUnit() && unit == core.getPayload().getUnit()) {
                selection = 1 + i;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.unitField.setAdapter(adapter);
        binding.unitField.setSelection(selection);

        // Send from the value field clicks the button. Other actions return false and get default
        // handling.
        binding.valueField
                .setOnEditorActionListener((v, actionId, event) ->
                        onSend(actionId, binding));

        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
    }

    private boolean onSend(int actionId, DialogDebugPayloadEnterNumericalFragmentBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    private void onNext(Context context,
                        Dialog<Double, ? extends DebugPayload, TypedValueHint> dialog,
                        DialogDebugPayloadEnterNumericalFragmentBinding binding, DecimalFormat numberFormat) {
        boolean valid = true;

        if (!NUMBER_PATTERN.matcher(binding.valueField.getText().toString()).matches()) {
            valid = false;
            Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);
        }

        // Position 0 is the prompt, so it counts as no unit chosen, and the view it currently
        // shows is marked.
        if (binding.unitField.getSelectedItemPosition() == 0) {
            valid = false;
            Validation.IMPLAUSIBLE.updateStyle(context, (TextView) binding.unitField.getSelectedView());
        }

        if (valid) {
            Dialog.Core<Double, ? extends DebugPayload> core = dialog.getCore();
            TypedValueHint hint = dialog.getHint();

            try {
                core.getPayload().setNumericalFragment(
                        numberFormat.parse(binding.valueField.getText().toString()).doubleValue());
            } catch (ParseException e) {
                // Text that matched NUMBER_PATTERN is expected to parse, so a ParseException is
                // rethrown unchecked instead of handled.
                throw sneakyThrow(e);
            }
            // A valid selection is at least 1 here, so the index stays within units.
            core.getPayload().setUnit(units[binding.unitField.getSelectedItemPosition() - 1]);
            // The value is the number as entered; the chosen unit is stored but not applied to it.
            core.setValue(calculateValue(core.getPayload()));

            // The upper limit is tested first, and values equal to a limit pass. Each limit
            // applies only when its tolerance flag is set.
            if (hint.isUpperTolerance() && core.getValue() > hint.getUpperLimit()) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else if (hint.isLowerTolerance() && core.getValue() < hint.getLowerLimit()) {
                dialog.push(new RecordCheckBadValueDialogPage());
            } else {
                dialog.push(new RecordCheckGoodValueDialogPage());
            }
        }
    }

    private Double calculateValue(DebugPayload payload) {
        return payload.getNumericalFragment();
    }

    /**
     * Builds the fraction zeros for the format pattern: 0 gives "" and 3 gives "000".
     */
    private String repeat(int number, String string) {
        String buffer = "";
        for (int i = 0; i < number; i++) {
            buffer += string;
        }
        return buffer;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_debug_payload_enter_numerical_fragment;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
