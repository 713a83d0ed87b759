/*
 * Cartridge dialog with a Double value, a CartridgePayload and a TypedValueHint. Values are stored
 * as strings through Double.parseDouble and toString, with null staying null.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.CartridgePayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class CartridgeDialog extends Dialog<Double, CartridgePayload, TypedValueHint> {

	public CartridgeDialog(Host host, Record record, TypedValueHint hint, String notification) {
		super(host, record, hint, notification);
	}

	@Override
	protected Double getValue(String valueString) {
		return (valueString == null) ? null : Double.parseDouble(valueString);
	}

	@Override
	protected String putValue(Double value) {
		return (value == null) ? null : value.toString();
	}

	@Override
	protected Class<CartridgePayload> getPayloadType() {
		return CartridgePayload.class;
	}

	/**
	 * Reuses the batch-info page typed for CartridgePayload and overrides getNextPage so it leads
	 * to CartridgeEnterActivityDialogPage.
	 */
	@Override
	protected DialogPage<Double, CartridgePayload, TypedValueHint, ?> getFirstPage() {
		return new RadiochemicalPurityEnterBatchInfoDialogPage<CartridgePayload>() {
			@Override
			protected DialogPage<Double, ? super CartridgePayload, TypedValueHint, ?> getNextPage() {
				return new CartridgeEnterActivityDialogPage();
			}
		};
	}

}
