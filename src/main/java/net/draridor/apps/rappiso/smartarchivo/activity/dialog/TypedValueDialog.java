/*
 * Dialog for a plain Double value with no payload that starts on the typed-value entry page;
 * stored strings are parsed with Double.parseDouble and written back with toString, with nulls
 * passing through unchanged.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class TypedValueDialog extends Dialog<Double, EmptyPayload, TypedValueHint> {

	public TypedValueDialog(Host host, Record target, TypedValueHint hint, String notification) {
		super(host, target, hint, notification);
	}
	
	/**
	 * A non-numeric stored string makes parseDouble throw NumberFormatException.
	 */
	@Override
	protected Double getValue(String valueString) {
		return valueString == null ? null : Double.parseDouble(valueString);
	}

	@Override
	protected String putValue(Double value) {
		return value == null ? null : value.toString();
	}

	@Override
	protected Class<EmptyPayload> getPayloadType() {
		return EmptyPayload.class;
	}
	
	@Override
	protected DialogPage<Double, EmptyPayload, TypedValueHint, ?> getFirstPage() {
		return new TypedValueEnterValueDialogPage();
	}

}
