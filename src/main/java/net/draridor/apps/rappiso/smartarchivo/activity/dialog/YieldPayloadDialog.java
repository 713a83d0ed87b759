/*
 * Dialog whose value is a Double and whose payload is a YieldPayload, opening on the numerical
 * data entry page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.YieldPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class YieldPayloadDialog extends Dialog<Double, YieldPayload, TypedValueHint> {

    public YieldPayloadDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected Double getValue(String value) {
        // Null maps to null; other text goes through Double.parseDouble, which expects dot
        // decimals and throws NumberFormatException on anything else.
        return value == null ? null : Double.parseDouble(value);
    }

    @Override
    protected String putValue(Double value) {
        // Writes the Double.toString form, e.g. "3.0", which getValue can read back.
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<YieldPayload> getPayloadType() {
        return YieldPayload.class;
    }

    @Override
    protected DialogPage<Double, YieldPayload, TypedValueHint, ?> getFirstPage() {
        return new YieldPayloadEnterNumericalDataDialogPage();
    }

}
