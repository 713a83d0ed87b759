/*
 * Builds the dialog for a record, given its host, typed-value hint and an optional notification.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.model.Record;

public interface DialogFactory {

	public Dialog produce(Dialog.Host host, Record record, TypedValueHint hint, String notification);

}
