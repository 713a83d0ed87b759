/*
 * Collects two activity readings for a cartridge, the elution activity and the cartridge activity,
 * and turns them into a percentage value for the dialog. bind fills both fields from the payload
 * using a German-style decimal format. It also wires the keyboard so Next moves to the second
 * field and Send clicks the button. The button handler checks the text against NUMBER_PATTERN and
 * parses it with the same format. It then stores both readings in the shared payload, computes the
 * value, and pushes the bad-value or good-value check page depending on the hint's limits.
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
import net.draridor.apps.rappiso.smartarchivo.client.payload.CartridgePayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogCartridgeEnterActivityBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class CartridgeEnterActivityDialogPage
		extends
		DialogPage<Double, CartridgePayload, TypedValueHint, DialogCartridgeEnterActivityBinding> {

	/**
	 * Accepts an optional minus, digits, then optionally a comma and more digits, e.g. "-12,5". A
	 * dot, empty text or a trailing comma such as "3," fails, so parsing below only sees text of
	 * this shape.
	 */
	private static final Pattern NUMBER_PATTERN = Pattern
			.compile("-?[0-9]+(,[0-9]+)?");

	@Override
	protected void bind(
			Dialog<Double, ? extends CartridgePayload, TypedValueHint> dialog,
			final DialogCartridgeEnterActivityBinding binding) {
		final Context context = dialog.getContext();
		Dialog.Core<Double, ? extends CartridgePayload> core = dialog.getCore();
		TypedValueHint hint = dialog.getHint();

		// Pattern has as many fraction digits as the hint asks for, with German symbols so the
		// comma matches NUMBER_PATTERN; for 2 decimals the pattern is "0.00" and 3.5 shows as
		// "3,50". With 0 decimals the pattern is "0".
		DecimalFormat numberFormat = new DecimalFormat(hint.getNumberOfDecimals() == 0 ? "0" : "0."
				+ repeat(hint.getNumberOfDecimals(), "0"),
				new DecimalFormatSymbols(Locale.GERMAN));

		// A null reading leaves the field as the layout sets it, so a fresh payload shows empty
		// fields.
		if (null != core.getPayload().getActivityElution()) {
			binding.activityElutionField.setText(numberFormat.format(core
					.getPayload().getActivityElution()));
		}

		if (null != core.getPayload().getActivityCartridge()) {
			binding.activityCartridgeField.setText(numberFormat.format(core
					.getPayload().getActivityCartridge()));
		}

		binding.activityElutionField
				.setOnEditorActionListener((v, actionId, event) ->
						onNext(actionId, binding));

		binding.activityCartridgeField
				.setOnEditorActionListener((v, actionId, event) ->
						onSend(actionId, binding));

		// The format built above is captured here so parsing on submit uses the same decimal
		// symbols as the display.
		binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, numberFormat));
	}

	/**
	 * Next from the elution field moves focus to the cartridge field. Returning true consumes the
	 * keyboard action; any other action returns false and gets default handling.
	 */
	private boolean onNext(int actionId, DialogCartridgeEnterActivityBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			binding.activityCartridgeField.requestFocus();
			return true;
		}
		return false;
	}

	private boolean onSend(int actionId, DialogCartridgeEnterActivityBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			binding.nextButton.performClick();
			return true;
		}
		return false;
	}

	/**
	 * Both fields are checked before anything returns, so every bad field is marked at once, not
	 * just the first.
	 */
	private void onNext(Context context,
			Dialog<Double, ? extends CartridgePayload, TypedValueHint> dialog,
			DialogCartridgeEnterActivityBinding binding, DecimalFormat numberFormat) {
		boolean valid = true;

		if (!NUMBER_PATTERN.matcher(binding.activityElutionField.getText()
				.toString()).matches()) {
			valid = false;
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityElutionField);
		}

		if (!NUMBER_PATTERN.matcher(binding.activityCartridgeField.getText()
				.toString()).matches()) {
			valid = false;
			Validation.IMPLAUSIBLE.updateStyle(context, binding.activityCartridgeField);
		}

		if (valid) {
			double activityElution;
			double activityCartridge;
			try {
				activityElution = numberFormat.parse(
						binding.activityElutionField.getText().toString())
						.doubleValue();
				activityCartridge = numberFormat.parse(
						binding.activityCartridgeField.getText().toString())
						.doubleValue();
			} catch (ParseException e) {
				// Text that matched NUMBER_PATTERN is expected to parse, so a ParseException is
				// rethrown unchecked rather than handled.
				throw sneakyThrow(e);
			}

			// A zero sum would make calculateValue divide by zero, e.g. 0 and 0, or -5 and 5. Both
			// fields are marked and nothing is stored.
			if (activityElution + activityCartridge == 0.0) {
				valid = false;
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityElutionField);
				Validation.IMPLAUSIBLE.updateStyle(context, binding.activityCartridgeField);
			}

			if (valid) {
				Dialog.Core<Double, ? extends CartridgePayload> core = dialog.getCore();
				TypedValueHint hint = dialog.getHint();

				// The readings go into the payload first because calculateValue reads them back
				// from it.
				core.getPayload().setActivityElution(activityElution);
				core.getPayload().setActivityCartridge(activityCartridge);
				core.setValue(calculateValue(core.getPayload()));

				// The upper limit is tested before the lower one, and a value exactly at a limit
				// counts as good. Each limit applies only when its tolerance flag is set.
				if (hint.isUpperTolerance()
						&& core.getValue() > hint.getUpperLimit()) {
					dialog.push(new RecordCheckBadValueDialogPage());
				} else if (hint.isLowerTolerance()
						&& core.getValue() < hint.getLowerLimit()) {
					dialog.push(new RecordCheckBadValueDialogPage());
				} else {
					dialog.push(new RecordCheckGoodValueDialogPage());
				}
			}
		}
	}

	/**
	 * Elution's share of the total activity as a percentage: elution 90 and cartridge 10 give 90 /
	 * 100 * 100 = 90.0.
	 */
	private Double calculateValue(CartridgePayload payload) {
		double activityElution = payload.getActivityElution();
		double activityCartridge = payload.getActivityCartridge();
		return activityElution / (activityElution + activityCartridge) * 100.0;
	}

	/**
	 * Concatenates string number times. Zero or a negative number gives an empty string, and 2
	 * with "0" gives "00".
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
		return R.layout.dialog_cartridge_enter_activity;
	}

	// rethrows a checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
