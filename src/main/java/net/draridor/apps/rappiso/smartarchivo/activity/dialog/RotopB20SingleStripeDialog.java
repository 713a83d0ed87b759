/*
 * Single-stripe dialog variant that only chooses the activity-entry hint, the code_red_info
 * string; all other behavior comes from SingleStripeDialog.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RotopB20SingleStripeDialog extends SingleStripeDialog {

    public RotopB20SingleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected int getEnterActivityHintId() {
        return R.string.value_type_rp_rotop_code_red_info;
    }
}
