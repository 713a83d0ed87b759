/*
 * Dialog for a numeric value with a double-stripe payload. It starts with a batch-info page,
 * followed by the method-one entry page. Per-page hint texts and a payload check are hooks that
 * are off by default and can be overridden by subclasses.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.DoubleStripePayload;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.DoubleStripeCheck;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class DoubleStripeDialog extends Dialog<Double, DoubleStripePayload, TypedValueHint> {

	public DoubleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
		super(host, record, hint, notification);
	}

	@Override
	protected Class<DoubleStripePayload> getPayloadType() {
		return DoubleStripePayload.class;
	}

	@Override
	protected Double getValue(String valueAsString) {
		// A null record value gives a null Double; otherwise parseDouble expects a '.' decimal
		// point and throws NumberFormatException on malformed text.
		return valueAsString == null ? null : Double.parseDouble(valueAsString);
	}

	@Override
	protected String putValue(Double value) {
		return value == null ? null : value.toString();
	}

	@Override
	protected DialogPage<Double, DoubleStripePayload, TypedValueHint, ?> getFirstPage() {
		// The anonymous subclass fixes which page follows the batch-info page for this dialog.
		return new RadiochemicalPurityEnterBatchInfoDialogPage<DoubleStripePayload>() {
			protected DialogPage<Double, ? super DoubleStripePayload, TypedValueHint, ?> getNextPage() {
				return new DoubleStripeEnterMethodOneDialogPage();
			}
		};
	}

	@Override
	public String getAdditionalInfo(DialogPage page) {
		// The page type picks the hint; a hint id of 0 means there is no resource, so the base
		// null is returned and no extra text is shown.
		if (page instanceof DoubleStripeEnterMethodOneDialogPage) {
			int enterMethodOneHintId = getEnterMethodOneHintId();
			if (enterMethodOneHintId != 0) {
				return getContext().getString(enterMethodOneHintId);
			}
		} else if (page instanceof DoubleStripeEnterMethodTwoDialogPage) {
			int enterMethodTwoHintId = getEnterMethodTwoHintId();
			if (enterMethodTwoHintId != 0) {
				return getContext().getString(enterMethodTwoHintId);
			}
		}
		return super.getAdditionalInfo(page);
	}

	/**
	 * A null check makes checkPayload on the method-two page accept any payload.
	 */
	protected DoubleStripeCheck getCheck() {
		return null;
	}

	/**
	 * 0 stands for "no hint" in getAdditionalInfo; the same holds for the method-two id below.
	 */
	protected int getEnterMethodOneHintId() {
		return 0;
	}

	protected int getEnterMethodTwoHintId() {
		return 0;
	}

}
