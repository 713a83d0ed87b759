/*
 * Dialog for a single Double value with a payload type of its own. It opens on the batch-info page
 * and continues to the value-entry page; strings convert to Double by parsing and back by
 * toString, with null kept as null.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.TlcScannerPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class TlcScannerDialog extends Dialog<Double, TlcScannerPayload, TypedValueHint> {

    public TlcScannerDialog(Host host, Record target, TypedValueHint hint, String notification) {
        super(host, target, hint, notification);
    }

    @Override
    protected Double getValue(String valueString) {
        // Parsing expects Double's dot notation, not the comma format shown on the entry page.
        return valueString == null ? null : Double.parseDouble(valueString);
    }

    @Override
    protected String putValue(Double value) {
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<TlcScannerPayload> getPayloadType() {
        return TlcScannerPayload.class;
    }

    @Override
    protected DialogPage<Double, TlcScannerPayload, TypedValueHint, ?> getFirstPage() {
        return new RadiochemicalPurityEnterBatchInfoDialogPage<TlcScannerPayload>() {

            @Override
            protected DialogPage<Double, ? super TlcScannerPayload, TypedValueHint, ?> getNextPage() {
                return new TlcScannerEnterValueDialogPage();
            }
        };
    }

}
