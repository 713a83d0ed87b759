/*
 * Double-stripe dialog variant that supplies RotopMdpCheck as its check and picks the
 * code_red_info string for entry method one and the code_blue_info string for method two.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.DoubleStripeCheck;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopMdpCheck;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RotopMdpDoubleStripeDialog extends DoubleStripeDialog {

    public RotopMdpDoubleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected DoubleStripeCheck getCheck() {
        return new RotopMdpCheck();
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
