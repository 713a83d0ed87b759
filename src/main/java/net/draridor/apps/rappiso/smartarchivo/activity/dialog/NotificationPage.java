/*
 * Shows the dialog's notification text ahead of the entry pages and, on next, moves on to the
 * dialog's first page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogNotificationBinding;

public class NotificationPage<Value, Payload extends RecordPayload, Hint>
    extends DialogPage<Value, Payload, Hint, DialogNotificationBinding> {

    @Override
    protected void bind(Dialog<Value, ? extends Payload, Hint> dialog, DialogNotificationBinding binding) {
        binding.notificationField.setText(dialog.getNotification());
        binding.nextButton.setOnClickListener(v -> onNext(dialog));
    }

    /**
     * The type parameter P captures the wildcard payload of the bound dialog, so push on the same
     * dialog accepts the result of getFirstPage.
     */
    private <P extends Payload> void onNext(final Dialog<Value, P, Hint> dialog) {
        dialog.push(dialog.getFirstPage());
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_notification;
    }

}
