/*
 * Shows a comment entry page for a record dialog, prefilled with the dialog core's current
 * comment. On save the input is trimmed, written back to the core and the dialog is finished. If a
 * blank comment is not allowed, the field is styled invalid and the page stays open. The two
 * constructor flags choose the info text and decide whether a blank comment is accepted.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordAddCommentBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class RecordAddCommentDialogPage
        extends DialogPage<Double, RecordPayload, TypedValueHint, DialogRecordAddCommentBinding> {

    /**
     * Selects the good-value info text and, when true, lets a blank comment pass on save.
     */
    private final boolean goodValue;

    /**
     * When true, a blank comment is accepted even if goodValue is false.
     */
    private final boolean alwaysOptional;

    public RecordAddCommentDialogPage(boolean goodValue, boolean alwaysOptional) {
        this.goodValue = goodValue;
        this.alwaysOptional = alwaysOptional;
    }

    @Override
    protected void bind(Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog,
            DialogRecordAddCommentBinding binding) {

        Context context = dialog.getContext();
        Dialog.Core<Double, ? extends RecordPayload> core = dialog.getCore();

        binding.infoField.setText(goodValue ? R.string.info_add_good_comment : R.string.info_add_bad_comment);

        binding.commentField.setText(core.getComment());

        binding.saveButton.setOnClickListener(view -> onSave(context, dialog, binding));
    }

    private void onSave(Context context, Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog,
            DialogRecordAddCommentBinding binding) {

        String comment = binding.commentField.getText().toString().trim();

        // A blank comment fails only when both flags are false: with goodValue false,
        // alwaysOptional false and input "   ", the trim gives "", so the field is marked invalid
        // and the core is left untouched.
        if (goodValue || !comment.isEmpty() || alwaysOptional) {

            Dialog.Core<Double, ? extends RecordPayload> core = dialog.getCore();

            core.setComment(comment);

            dialog.finish();

        } else {

            Validation.INVALID.updateStyle(context, binding.commentField);
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_record_add_comment;
    }
}
