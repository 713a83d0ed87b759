/*
 * Shows a notification step in the value dialog; its next button pushes the comment page and
 * passes on the good-value and always-optional flags given at construction.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectNotificationBinding;

public class ZeroEffectNotificationDialogPage
	extends DialogPage<Double, RecordPayload, TypedValueHint, DialogZeroEffectNotificationBinding> {

	/**
	 * Both flags are only stored here and handed unchanged to RecordAddCommentDialogPage; this
	 * page does not read them itself.
	 */
	private final boolean goodValue;

	private final boolean alwaysOptional;

	public ZeroEffectNotificationDialogPage( boolean goodValue, boolean alwaysOptional ) {
		this.goodValue = goodValue;
		this.alwaysOptional = alwaysOptional;
	}

	@Override
	protected void bind( Dialog<Double, ? extends RecordPayload, TypedValueHint> dialog,
		DialogZeroEffectNotificationBinding binding ) {
		binding.nextButton.setOnClickListener(view -> dialog.push(new RecordAddCommentDialogPage(goodValue,
			alwaysOptional)));
	}

	@Override
	protected int getDialogLayoutId() {
		return R.layout.dialog_zero_effect_notification;
	}

}
