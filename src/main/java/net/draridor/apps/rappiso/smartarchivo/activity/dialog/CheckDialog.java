/*
 * Dialog for a yes/no check record with no extra payload. It stores its Boolean value as the text
 * "1.0" or "0.0" and starts on the check entry page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class CheckDialog extends
		Dialog<Boolean, EmptyPayload, CheckHint> {

	public CheckDialog(Host host, Record record, CheckHint hint,
			String notification) {
		super(host, record, hint, notification);
	}

	@Override
	protected Boolean getValue(String valueString) {
		// Only the exact text "1.0" reads as true; null, "1" or any other text gives false.
		return "1.0".equals(valueString);
	}

	@Override
	protected String putValue(Boolean value) {
		// Null is written as "0.0", so it reads back as false, not null.
		return value == null || !value.booleanValue() ? "0.0" : "1.0";
	}

	@Override
	protected Class<EmptyPayload> getPayloadType() {
		return EmptyPayload.class;
	}

	@Override
	protected DialogPage<Boolean, EmptyPayload, CheckHint, ?> getFirstPage() {
		return new CheckEnterValueDialogPage();
	}

}
