/*
 * Shows the entry page for a numeric value: bind fills in the enabled tolerance limits and any
 * existing value, formatted with a comma decimal and the hint's number of decimals. Pressing next,
 * or the keyboard's send action, checks the text against a comma-number pattern and parses it with
 * the same formatter. It then stores the number in the dialog core and pushes a bad-value page
 * when the number lies outside an enabled limit, or a good-value page otherwise.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectEnterValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class ZeroEffectEnterValueDialogPage
	extends DialogPage<Double, EmptyPayload, TypedValueHint, DialogZeroEffectEnterValueBinding> {

	/**
	 * Accepts an optional minus, digits and an optional comma fraction: "-3,5" and "12" match,
	 * while "3.5", "3," and ",5" are rejected before parsing.
	 */
	private static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(,[0-9]+)?");

	@Override
	protected void bind( Dialog<Double, ? extends EmptyPayload, TypedValueHint> dialog,
		DialogZeroEffectEnterValueBinding binding ) {
		Context context = dialog.getContext();
		Dialog.Core<Double, ? extends EmptyPayload> core = dialog.getCore();
		TypedValueHint hint = dialog.getHint();

		// The pattern has exactly getNumberOfDecimals() fraction digits, e.g. 2 gives "0.00", so
		// 3.456 shows as "3,46". With 0 it is "0" and shows no fraction digits.
		DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0." + repeat(hint.getNumberOfDecimals(), "0"),
			new DecimalFormatSymbols(Locale.GERMAN));

		// Each enabled limit gets one line in the field and a matching header line; when both are
		// enabled the upper one comes first in both, so the lines pair up.
		if (hint.isUpperTolerance() && hint.isLowerTolerance()) {
			binding.toleranceLayout.setVisibility(View.VISIBLE);
			String unit = context.getString(hint.getUnit().getNameId());
			String upperLimit = numberFormat.format(hint.getUpperLimit()) + " " + unit;
			String lowerLimit = numberFormat.format(hint.getLowerLimit()) + " " + unit;
			binding.toleranceField.setText(upperLimit + "\n" + lowerLimit);
			binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value) + "\n"
				+ context.getText(R.string.threshold_minimum_value));
		} else if (hint.isUpperTolerance()) {
			binding.toleranceLayout.setVisibility(View.VISIBLE);
			String upperLimit = numberFormat.format(hint.getUpperLimit()) + " "
				+ context.getString(hint.getUnit().getNameId());
			binding.toleranceField.setText(upperLimit);
			binding.toleranceHeader.setText(context.getText(R.string.threshold_maximum_value));
		} else if (hint.isLowerTolerance()) {
			binding.toleranceLayout.setVisibility(View.VISIBLE);
			String lowerLimit = numberFormat.format(hint.getLowerLimit()) + " "
				+ context.getString(hint.getUnit().getNameId());
			binding.toleranceField.setText(lowerLimit);
			binding.toleranceHeader.setText(context.getText(R.string.threshold_minimum_value));
		} else {
			// With neither tolerance enabled the whole limit area is hidden, and the hint's limits
			// and unit are not read.
			binding.toleranceLayout.setVisibility(View.GONE);
		}

		// Prefills an existing value in the same comma format, so sending it unchanged passes the
		// pattern check.
		if (core.getValue() != null) {
			binding.valueField.setText(numberFormat.format(core.getValue()));
		}

		binding.valueField.setOnEditorActionListener(( view, actionId, event ) -> onSend(actionId, binding));

		binding.nextButton.setOnClickListener(view -> onNext(context, dialog, binding, numberFormat));
	}

	/**
	 * Only the send action is consumed; returning false leaves other editor actions to their
	 * default handling.
	 */
	private boolean onSend( int actionId, DialogZeroEffectEnterValueBinding binding ) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			binding.nextButton.performClick();
			return true;
		}
		return false;
	}

	/**
	 * SneakyThrows lets the checked ParseException from parse escape undeclared; the pattern check
	 * runs first, so ill-formed text gets the implausible style instead of reaching parse.
	 */
	@SneakyThrows
	private void onNext( Context context, Dialog<Double, ? extends EmptyPayload, TypedValueHint> dialog,
		DialogZeroEffectEnterValueBinding binding, DecimalFormat numberFormat ) {
		if (!NUMBER_PATTERN.matcher(binding.valueField.getText().toString()).matches()) {
			Validation.IMPLAUSIBLE.updateStyle(context, binding.valueField);
			return;
		}

		Dialog.Core<Double, ? extends EmptyPayload> core = dialog.getCore();
		TypedValueHint hint = dialog.getHint();

		// With German symbols, "3,456" parses to 3.456 without rounding, even when the display
		// pattern has fewer decimals.
		double value = numberFormat.parse(binding.valueField.getText().toString()).doubleValue();

		core.setValue(value);

		// A value equal to a limit counts as good: with an upper limit of 5, "5,0" leads to the
		// good page and "5,01" to the bad page.
		if (hint.isUpperTolerance() && core.getValue() > hint.getUpperLimit()) {
			dialog.push(new ZeroEffectCheckBadValueDialogPage());
		} else if (hint.isLowerTolerance() && core.getValue() < hint.getLowerLimit()) {
			dialog.push(new ZeroEffectCheckBadValueDialogPage());
		} else {
			dialog.push(new ZeroEffectCheckGoodValueDialogPage());
		}
	}

	/**
	 * Builds the run of fraction zeros for the format pattern; a count of 0 or less returns an
	 * empty string.
	 */
	private String repeat( int times, String string ) {
		String result = "";
		for (int i = 0; i < times; i++) {
			result += string;
		}
		return result;
	}

	@Override
	protected int getDialogLayoutId() {
		return R.layout.dialog_zero_effect_enter_value;
	}

}
