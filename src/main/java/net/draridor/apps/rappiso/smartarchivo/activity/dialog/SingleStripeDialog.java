/*
 * Dialog whose value is a Double and whose payload holds a start and a front activity. It starts
 * on the batch-info page, whose next page is the activity-entry page, and it converts the value to
 * and from its string form with Double parsing and toString, passing null through as null.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.SingleStripePayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class SingleStripeDialog extends Dialog<Double, SingleStripePayload, TypedValueHint> {

    public SingleStripeDialog(Host host, Record target, TypedValueHint hint, String notification) {
        super(host, target, hint, notification);
    }

    @Override
    protected Double getValue(String valueString) {
        return valueString == null ? null : Double.parseDouble(valueString);
    }

    @Override
    protected String putValue(Double value) {
        return value == null ? null : value.toString();
    }

    @Override
    protected Class<SingleStripePayload> getPayloadType() {
        return SingleStripePayload.class;
    }

    @Override
    protected DialogPage<Double, SingleStripePayload, TypedValueHint, ?> getFirstPage() {
        return new RadiochemicalPurityEnterBatchInfoDialogPage<SingleStripePayload>() {

            @Override
            protected DialogPage<Double, ? super SingleStripePayload, TypedValueHint, ?> getNextPage() {
                return new SingleStripeEnterActivityDialogPage();
            }

        };
    }

    /**
     * For the activity-entry page only, a nonzero id from getEnterActivityHintId replaces the
     * superclass's additional info; for every other page, or when the id is 0, the superclass
     * decides.
     */
    @Override
    public String getAdditionalInfo(DialogPage dialogPage) {
        if (dialogPage instanceof SingleStripeEnterActivityDialogPage) {
            int id = getEnterActivityHintId();
            if (id != 0) {
                return getContext().getString(id);
            }
        }
        return super.getAdditionalInfo(dialogPage);
    }

    /**
     * Zero means no hint, so subclasses override this to supply a string resource id.
     */
    protected int getEnterActivityHintId() {
        return 0;
    }

}
