/*
 * Page that shows a title and a spinner of options, then records the selection and a trimmed
 * comment on the dialog core and finishes the dialog. bind fills the spinner with a placeholder at
 * position 0 followed by the hint's options, and wires the save button to onNext. onNext rejects
 * the placeholder, and for options listed as invalid it requires a non-blank comment before
 * saving.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogSingleSelectSelectValueBinding;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class SingleSelectSelectValueDialogPage extends
		DialogPage<String, EmptyPayload, SingleSelectHint, DialogSingleSelectSelectValueBinding> {

	@Override
	protected void bind(Dialog<String, ? extends EmptyPayload, SingleSelectHint> dialog,
                        DialogSingleSelectSelectValueBinding binding) {
        Context context = dialog.getContext();
        SingleSelectHint hint = dialog.getHint();

        binding.titleField.setText(hint.getTitle());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                getValues(context, hint.getOptions()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.valueField.setAdapter(adapter);

		binding.saveButton.setOnClickListener(v -> onNext(context, dialog, binding));
	}

	/**
	 * Builds an array one longer than the options so that index 0 holds the placeholder prompt;
	 * for options [A, B] the result is [prompt, A, B], which shifts every option's spinner
	 * position by one.
	 */
	private String[] getValues(Context context, List<String> options) {
		String[] values = new String[options.size() + 1];
		values[0] = context.getString(R.string.please_select_option);
		for (int i = 0, n = options.size(); i < n; i++) {
			values[i + 1] = options.get(i);
		}
		return values;
	}

	private void onNext(Context context, Dialog<String, ? extends EmptyPayload, SingleSelectHint> dialog,
						DialogSingleSelectSelectValueBinding binding) {
		// Position 0 is the placeholder, so nothing is saved and the spinner's shown item is
		// marked implausible.
		if (binding.valueField.getSelectedItemPosition() == 0) {
			Validation.IMPLAUSIBLE.updateStyle(context, (TextView) binding.valueField.getSelectedView());
            return;
        }
        if (dialog.getHint().getInvalidOptions().contains(binding.valueField.getSelectedItem().toString())) {
			// An option listed as invalid needs a justification: with a blank comment the spinner
			// styling is reset and the comment field is marked invalid instead of saving.
			if (binding.commentField.getText().toString().trim().equals("")) {
				Validation.NONE.updateStyle(context, (TextView) binding.valueField.getSelectedView());
				Validation.INVALID.updateStyle(context, binding.commentField);
			} else {
				dialog.getCore().setValue(binding.valueField.getSelectedItem().toString());
				dialog.getCore().setComment(binding.commentField.getText().toString().trim());
				dialog.finish();
			}
        } else {
			dialog.getCore().setValue(binding.valueField.getSelectedItem().toString());
			dialog.getCore().setComment(binding.commentField.getText().toString().trim());
			dialog.finish();
		}
	}

	@Override
	protected int getDialogLayoutId() {
		return R.layout.dialog_single_select_select_value;
	}

}
