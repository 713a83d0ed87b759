/*
 * First page of the debug payload flow. It shows the payload's text fragment, and on Next stores
 * the trimmed text and moves on to the numeric page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.DebugPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDebugPayloadEnterTextualFragmentBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class DebugPayloadEnterTextualFragmentDialogPage extends DialogPage<Double, DebugPayload, TypedValueHint, DialogDebugPayloadEnterTextualFragmentBinding> {

    @Override
    protected void bind(Dialog<Double, ? extends DebugPayload, TypedValueHint> dialog,
            final DialogDebugPayloadEnterTextualFragmentBinding binding) {
        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends DebugPayload> core = dialog.getCore();

        // The field starts with any text fragment already in the payload, so going back to this
        // page shows the earlier entry.
        binding.valueField.setText(core.getPayload().getTextualFragment());

        binding.nextButton.setOnClickListener(v -> onSave(context, dialog, binding));
    }

    private void onSave(Context context,
                        Dialog<Double, ? extends DebugPayload, TypedValueHint> dialog,
                        DialogDebugPayloadEnterTextualFragmentBinding binding) {
        String textualFragment = binding.valueField.getText().toString().trim();

        // Whitespace-only input trims to empty, so the field is marked invalid and the dialog
        // stays here with the payload unchanged.
        if (textualFragment.isEmpty()) {
            Validation.INVALID.updateStyle(context, binding.valueField);

        } else {
            // Stored before the push, so the next page works on a payload that already holds the
            // text.
            dialog.getCore().getPayload().setTextualFragment(textualFragment);

            dialog.push(new DebugPayloadEnterNumericalFragmentDialogPage());
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_debug_payload_enter_textual_fragment;
    }

}
