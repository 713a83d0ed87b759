/*
 * Abstract first step of a radiochemical purity entry that collects the kit batch number, the
 * preparation date and time, and the generator ident into the payload. bind pre-fills the fields,
 * using the current time when no date is stored yet, and chains the keyboard actions to the next
 * button. onNext validates the input, writes the three values into the payload and pushes the page
 * a subclass supplies through getNextPage; no core value is set here.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RadiochemicalPurityPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRadiochemicalPurityEnterBatchInfoBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public abstract class RadiochemicalPurityEnterBatchInfoDialogPage<Payload extends RadiochemicalPurityPayload>
    extends DialogPage<Double, Payload, TypedValueHint, DialogRadiochemicalPurityEnterBatchInfoBinding> {

    @Override
    protected void bind(Dialog<Double, ? extends Payload, TypedValueHint> dialog,
        final DialogRadiochemicalPurityEnterBatchInfoBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends Payload> core = dialog.getCore();
        // The pattern comes from a string resource, so the shown and accepted format follow the
        // app's resources. Non-lenient parsing rejects out-of-range parts such as a 13th month
        // instead of rolling them into the next year.
        DateFormat dateTimeFormat = new SimpleDateFormat(context.getString(R.string.pattern_narrow));
        dateTimeFormat.setLenient(false);

        if (null != core.getPayload().getKitBatchNumber()) {
            binding.kitBatchNumberField.setText(core.getPayload().getKitBatchNumber());
        }

        if (null != core.getPayload().getPreparationDatetime()) {
            binding.preparationDatetimeField.setText(dateTimeFormat.format(core.getPayload().getPreparationDatetime()));
        } else {
            // Without a stored date, the field is pre-set to the moment the page is bound.
            binding.preparationDatetimeField.setText(dateTimeFormat.format(new Date()));
        }

        if (null != core.getPayload().getGeneratorIdent()) {
            binding.generatorIdentField.setText(core.getPayload().getGeneratorIdent());
        }

        // Next moves from the batch number to the date to the ident. Send on the ident field
        // performs the button click, so both routes run the same checks.
        binding.kitBatchNumberField.setOnEditorActionListener((v, actionId, event) -> onKitBatchNumberNext(actionId, binding));
        binding.preparationDatetimeField.setOnEditorActionListener((v, actionId, event) -> onPreparationDatetimeNext(actionId, binding));
        binding.generatorIdentField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.nextButton.setOnClickListener(v -> onNext(context, dialog, binding, dateTimeFormat));
    }

    private boolean onKitBatchNumberNext(int actionId, final DialogRadiochemicalPurityEnterBatchInfoBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.preparationDatetimeField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean onPreparationDatetimeNext(int actionId, final DialogRadiochemicalPurityEnterBatchInfoBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.generatorIdentField.requestFocus();
            return true;
        }

        return false;
    }

    private boolean onSend(int actionId, final DialogRadiochemicalPurityEnterBatchInfoBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.nextButton.performClick();
            return true;
        }

        return false;
    }

    private void onNext(Context context, Dialog<Double, ? extends Payload, TypedValueHint> dialog,
        DialogRadiochemicalPurityEnterBatchInfoBinding binding, DateFormat dateTimeFormat) {
        boolean proceed = true;

        // Both required checks run before deciding, so a missing batch number and a bad date are
        // marked together.
        String kitBatchNumber = binding.kitBatchNumberField.getText().toString().trim();
        if (kitBatchNumber.isEmpty()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.kitBatchNumberField);
            proceed = false;
        }

        Date preparationDatetime = null;
        String preparationDatetimeString = binding.preparationDatetimeField.getText().toString().trim();
        if (preparationDatetimeString.isEmpty()) {
            Validation.IMPLAUSIBLE.updateStyle(context, binding.preparationDatetimeField);
            proceed = false;
        } else {
            // A blank field and an unparsable or out-of-range date are marked the same way.
            // preparationDatetime stays null unless parsing succeeds.
            try {
                preparationDatetime = dateTimeFormat.parse(preparationDatetimeString);
            } catch (ParseException e) {
                Validation.IMPLAUSIBLE.updateStyle(context, binding.preparationDatetimeField);
                proceed = false;
            }
        }

        // The generator ident is not checked here; it is trimmed and stored even when empty.
        String generatorIdent = binding.generatorIdentField.getText().toString()
            .trim();

        if (proceed) {
            Dialog.Core<Double, ? extends Payload> core = dialog.getCore();

            core.getPayload().setKitBatchNumber(kitBatchNumber);
            core.getPayload().setPreparationDatetime(preparationDatetime);
            core.getPayload().setGeneratorIdent(generatorIdent);

            dialog.push(getNextPage());
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_radiochemical_purity_enter_batch_info;
    }

    /**
     * Subclasses choose the following page. The lower-bounded wildcard lets a page written for a
     * more general payload type follow this one.
     */
    protected abstract DialogPage<Double, ? super Payload, TypedValueHint, ?> getNextPage();

}
