/*
 * Dialog for debug records whose Double value is kept as text. Its payload is filled by a text
 * page followed by a numeric page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.DebugPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class DebugPayloadDialog extends Dialog<Double, DebugPayload, TypedValueHint> {

    public DebugPayloadDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected Double getValue(String valueFragment) {
        // Parses with Double.parseDouble, so a malformed string throws NumberFormatException; null
        // stays null.
        return valueFragment == null ? null : Double.parseDouble(valueFragment);
    }

    @Override
    protected String putValue(Double value) {
        // Double.toString gives e.g. "3.5" for 3.5, which getValue reads back to the same number.
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<DebugPayload> getPayloadType() {
        return DebugPayload.class;
    }

    @Override
    protected DialogPage<Double, DebugPayload, TypedValueHint, ?> getFirstPage() {
        return new DebugPayloadEnterTextualFragmentDialogPage();

    }

}
