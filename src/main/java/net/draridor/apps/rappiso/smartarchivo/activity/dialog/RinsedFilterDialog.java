/*
 * Dialog for a rinsed-filter record whose Double value is stored as text. getValue parses and
 * putValue renders that text, both passing null through unchanged. The dialog starts with a
 * batch-info page whose next page is the fraction-entry page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.RinsedFilterPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RinsedFilterDialog extends Dialog<Double, RinsedFilterPayload, TypedValueHint> {

    public RinsedFilterDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected Double getValue(String value) {
        // Double.parseDouble expects a dot as decimal point, so "12.5" gives 12.5, and any text it
        // cannot read throws NumberFormatException.
        return value == null ? null : Double.parseDouble(value);
    }

    @Override
    protected String putValue(Double value) {
        // Double.toString output is readable by getValue again, so 12.5 round-trips through
        // "12.5".
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<RinsedFilterPayload> getPayloadType() {
        return RinsedFilterPayload.class;
    }

    @Override
    protected DialogPage<Double, RinsedFilterPayload, TypedValueHint, ?> getFirstPage() {
        // An anonymous subclass only supplies the next page, keeping the batch-info page itself
        // shared.
        return new RadiochemicalPurityEnterBatchInfoDialogPage<RinsedFilterPayload>() {

            @Override
            protected DialogPage<Double, ? super RinsedFilterPayload, TypedValueHint, ?> getNextPage() {
                return new RinsedFilterEnterFractionsDialogPage();
            }
        };
    }
}
