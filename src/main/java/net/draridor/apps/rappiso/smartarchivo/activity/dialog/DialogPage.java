/*
 * Base class for a single dialog screen: start inflates the page's data-binding layout, lets the
 * subclass fill it from the dialog's core and hint, and returns the root view for Dialog.show to
 * add.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;

public abstract class DialogPage<Value, Payload extends RecordPayload, Hint, Binding extends ViewDataBinding> {

	public View start(LayoutInflater inflater, ViewGroup dialogContainer, Dialog<Value, ? extends Payload, Hint> dialog) {
		// Not attached here (false), because Dialog.show adds the view itself with its own layout
		// params.
		Binding dataBinding = DataBindingUtil.inflate(inflater, getDialogLayoutId(), dialogContainer, false);
		bind(dialog, dataBinding);
		return dataBinding.getRoot();
	}

	protected abstract void bind(Dialog<Value, ? extends Payload, Hint> dialog, Binding binding);

	protected abstract int getDialogLayoutId();

}
