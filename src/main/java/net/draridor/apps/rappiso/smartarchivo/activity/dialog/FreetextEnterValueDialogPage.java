/*
 * Lets the user enter a free-text value with an optional comment. The title comes from the hint
 * and the field starts with the core's current value. Saving with a non-blank value stores the
 * value and the comment in the core and finishes the dialog.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogFreetextEnterValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class FreetextEnterValueDialogPage
    extends DialogPage<String, EmptyPayload, FreetextHint, DialogFreetextEnterValueBinding> {

    @Override
    protected void bind(Dialog<String, ? extends EmptyPayload, FreetextHint> dialog,
        final DialogFreetextEnterValueBinding binding) {
        Context context = dialog.getContext();
        FreetextHint hint = dialog.getHint();

        binding.titleField.setText(hint.getTitle());
        binding.valueField.setText(dialog.getCore().getValue());

        binding.valueField.setOnEditorActionListener((v, actionId, event) -> onSend(actionId, binding));
        binding.saveButton.setOnClickListener(v -> onNext(context, dialog, binding));
    }

    /**
     * Maps the keyboard send action to a save tap, so both take the same path.
     */
    private boolean onSend(int actionId, final DialogFreetextEnterValueBinding binding) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.saveButton.performClick();
            return true;
        }

        return false;
    }

    private void onNext(Context context, Dialog<String, ? extends EmptyPayload, FreetextHint> dialog,
        final DialogFreetextEnterValueBinding binding) {
        // Trimming first means input made only of spaces counts as empty; it is marked invalid and
        // the page stays open. The comment is trimmed too and may be empty.
        String value = binding.valueField.getText().toString().trim();

        if (value.isEmpty()) {
            Validation.INVALID.updateStyle(context, binding.valueField);
        } else {
            dialog.getCore().setValue(value);
            dialog.getCore().setComment(binding.commentField.getText().toString().trim());
            dialog.finish();
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_freetext_enter_value;
    }

}
