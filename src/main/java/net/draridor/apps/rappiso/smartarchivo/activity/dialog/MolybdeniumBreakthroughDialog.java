/*
 * Dialog for a molybdenum breakthrough value, opening on the page where the activities and the
 * generator are entered.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.MolybdenumBreakthroughPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class MolybdeniumBreakthroughDialog
    extends Dialog<Double, MolybdenumBreakthroughPayload, TypedValueHint> {

    public MolybdeniumBreakthroughDialog(Dialog.Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    /**
     * Double.parseDouble expects a dot as the decimal separator and throws NumberFormatException
     * on other text. A null stays null.
     */
    @Override
    protected Double getValue(String value) {
        return value == null ? null : Double.parseDouble(value);
    }

    @Override
    protected String putValue(Double value) {
        // Inverse of getValue: the output of Double.toString parses back to the same Double.
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<MolybdenumBreakthroughPayload> getPayloadType() {
        return MolybdenumBreakthroughPayload.class;
    }

    @Override
    protected DialogPage<Double, MolybdenumBreakthroughPayload, TypedValueHint, ?> getFirstPage() {
        return new MolybdeniumBreakthroughDialogPage();
    }

}
