/*
 * Borehole factor dialog whose value is a Double, kept with a BoreholeFactorPayload and a
 * TypedValueHint; entry starts on the syringe page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.BoreholeFactorPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class BoreholeFactorDialog extends
		Dialog<Double, BoreholeFactorPayload, TypedValueHint> {
	
	public BoreholeFactorDialog(Dialog.Host host, Record record, TypedValueHint hint,
			String notification) {

		super(host, record, hint, notification);

	}

	/**
	 * Converts with Double.parseDouble and toString, so stored strings use a dot decimal, unlike
	 * the comma input on the pages. Null maps to null both ways.
	 */
	@Override
	protected Double getValue(String valueString) {
		return (valueString == null) ? null : Double.parseDouble(valueString);
	}

	@Override
	protected String putValue(Double value) {
		return (value == null) ? null : value.toString();
	}

	@Override
	protected Class<BoreholeFactorPayload> getPayloadType() {
		return BoreholeFactorPayload.class;
	}

	@Override
	protected DialogPage<Double, BoreholeFactorPayload, TypedValueHint, ?> getFirstPage() {
		return new BoreholeFactorEnterSyringeDialogPage();
	}

}
