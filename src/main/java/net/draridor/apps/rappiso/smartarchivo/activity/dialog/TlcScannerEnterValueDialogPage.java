/*
 * Page for entering one numeric value in German notation; after validation it stores the value on
 * the dialog core and pushes the good-value or bad-value check page according to the hint's
 * tolerance limits. bind prefills an existing value and makes the keyboard's Send action click the
 * next button, so both paths run the same onNext.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.TlcScannerPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogTlcScannerEnterValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class TlcScannerEnterValueDialogPage
        extends DialogPage<Double, TlcScannerPayload, TypedValueHint, DialogTlcScannerEnterValueBinding> {

    /**
     * Optional minus sign, digits and at most one comma fraction, so "-0,25" passes and "0.25" is
     * rejected before parsing.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

    @Override
    protected void bind(Dialog<Double, ? extends TlcScannerPayload, TypedValueHint> dialog,
                        DialogTlcScannerEnterValueBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends TlcScannerPayload> core = dialog.getCore();
        TypedValueHint hint = dialog.getHint();

        // The decimal count comes from the hint: 0 gives the pattern "0" and 3 gives "0.000", so
        // 2.5 is shown as "2,500".
        DecimalFormat decimalFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
                new DecimalFormatSymbols(Locale.GERMAN));

        if (core.getValue() != null) {
            binding.valueField.setText(decimalFormat.format(core.getValue()));
        }

        binding.valueField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, decimalFormat));
    }

    private boolean onSend(int actionId, DialogTlcScannerEnterValueBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }
        return false;
    }

    @SneakyThrows
    private void onNext(Context context, Dialog<Double, ? extends TlcScannerPayload, TypedValueHint> dialog,
                        DialogTlcScannerEnterValueBinding binding, DecimalFormat decimalFormat) {
        boolean isValid = true;
        if (!NUMBER_PATTERN.matcher(binding.valueField.getText().toString()).matches()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);
            isValid = false;
        }
        if (isValid) {
            // Parses with the same German format used for display, so "1,5" becomes 1.5.
            double value = decimalFormat.parse(binding.valueField.getText().toString()).doubleValue();

            if (isValid) {
                Dialog.Core<Double, ? extends TlcScannerPayload> core = dialog.getCore();
                TypedValueHint hint = dialog.getHint();

                core.setValue(value);
                // Each limit applies only when the hint enables it, and the comparisons are
                // strict, so a value equal to a limit leads to the good-value page.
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

    /**
     * Returns symbol concatenated length times; a length of zero or less yields an empty string.
     */
    private String repeat(int length, String symbol) {
        String result = "";
        for (int i = 0; i < length; i++) {
            result += symbol;
        }
        return result;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_tlc_scanner_enter_value;
    }

}
