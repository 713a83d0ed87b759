/*
 * Adapts the generic dialog to a Double value with an empty payload and a typed-value hint: it
 * converts the stored value to and from its string form and opens on the value-entry page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class ZeroEffectDialog extends Dialog<Double, EmptyPayload, TypedValueHint> {

	public ZeroEffectDialog( Host host, Record record, TypedValueHint hint, String notification ) {
		super(host, record, hint, notification);
	}

	@Override
	protected Double getValue( String value ) {
		// A null string stays null; otherwise parseDouble expects a dot decimal, such as "3.5",
		// not the comma form the entry page shows.
		return value == null ? null : Double.parseDouble(value);
	}

	@Override
	protected String putValue( Double value ) {
		return value == null ? null : value.toString();
	}

	@Override
	protected Class<EmptyPayload> getPayloadType() {
		return EmptyPayload.class;
	}

	@Override
	protected DialogPage<Double, EmptyPayload, TypedValueHint, ?> getFirstPage() {
		return new ZeroEffectEnterValueDialogPage();
	}

}
