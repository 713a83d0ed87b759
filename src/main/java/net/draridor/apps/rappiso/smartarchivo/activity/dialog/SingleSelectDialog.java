/*
 * Single-choice dialog with no extra payload: it opens on the page that offers the hint's options
 * and stores the chosen text unchanged, so converting between the stored string and the value is
 * the identity in both directions.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class SingleSelectDialog extends Dialog<String, EmptyPayload, SingleSelectHint> {

	public SingleSelectDialog(Host host, Record target, SingleSelectHint hint, String notification) {
		super(host, target, hint, notification);
	}

	@Override
	protected Class<EmptyPayload> getPayloadType() {
		return EmptyPayload.class;
	}
	
	@Override
	protected DialogPage<String, EmptyPayload, SingleSelectHint, ?> getFirstPage() {
		return new SingleSelectSelectValueDialogPage();
	}
	
	@Override
	protected String getValue(String valueString) {
		return valueString;
	}

	@Override
	protected String putValue(String value) {
		return value;
	}

}
