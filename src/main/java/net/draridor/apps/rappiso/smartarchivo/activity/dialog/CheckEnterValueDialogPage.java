/*
 * Single page for a check dialog. It shows the current Boolean value and lets the user set it and
 * enter a comment. On save it writes both into the dialog's core and finishes the dialog without
 * pushing a result page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogCheckEnterValueBinding;

public class CheckEnterValueDialogPage extends
		DialogPage<Boolean, EmptyPayload, CheckHint, DialogCheckEnterValueBinding> {

	@Override
	protected void bind(
			Dialog<Boolean, ? extends EmptyPayload, CheckHint> dialog,
			final DialogCheckEnterValueBinding binding) {
		final Context context = dialog.getContext();

		// With no stored value, the field keeps its layout default.
		if (null != dialog.getCore().getValue()) {
			binding.valueField.setChecked(dialog.getCore().getValue());
		}

		binding.valueField
				.setOnEditorActionListener((v, actionId, event) ->
						onNext(actionId, binding));

		binding.commentField
				.setOnEditorActionListener((v, actionId, event) ->
						onSend(actionId, binding));

		binding.saveButton.setOnClickListener(v -> onNext(context, dialog, binding));
	}

	/**
	 * Next from the value field moves focus to the comment field. Returning true consumes the
	 * action; other actions return false and get default handling.
	 */
	private boolean onNext(int actionId, DialogCheckEnterValueBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			binding.commentField.requestFocus();
			return true;
		}
		return false;
	}

	/**
	 * Send from the comment field clicks the save button, so the keyboard and the button share one
	 * save path.
	 */
	private boolean onSend(int actionId, DialogCheckEnterValueBinding binding) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			binding.saveButton.performClick();
			return true;
		}
		return false;
	}

	private void onNext(Context context,
			Dialog<Boolean, ? extends EmptyPayload, CheckHint> dialog,
			DialogCheckEnterValueBinding binding) {
		dialog.getCore().setValue(binding.valueField.isChecked());
		// The comment is trimmed, so whitespace-only input is stored as an empty string.
		dialog.getCore().setComment(binding.commentField.getText().toString().trim());

		dialog.finish();
	}

	@Override
	protected int getDialogLayoutId() {
		return R.layout.dialog_check_enter_value;
	}

}
