/*
 * Double-stripe dialog variant that supplies RotopMag3Check as its check and picks the
 * code_red_info string for entry method one and the code_blue_info string for method two.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.DoubleStripeCheck;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopMag3Check;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RotopMag3DoubleStripeDialog extends DoubleStripeDialog {

    public RotopMag3DoubleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected DoubleStripeCheck getCheck() {
        return new RotopMag3Check();
    }

    @Override
    protected int getEnterMethodOneHintId() {
        return R.string.value_type_rp_rotop_code_red_info;
    }

    @Override
    protected int getEnterMethodTwoHintId() {
        return R.string.value_type_rp_rotop_code_blue_info;
    }
}
