/*
 * Double-stripe dialog variant that supplies RotopEhidaCheck as its check and picks the
 * code_brown_info string for entry method one and the code_blue_info string for method two.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.DoubleStripeCheck;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopEhidaCheck;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RotopEhidaDoubleStripeDialog extends DoubleStripeDialog {

    public RotopEhidaDoubleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected DoubleStripeCheck getCheck() {
        return new RotopEhidaCheck();
    }

    @Override
    protected int getEnterMethodOneHintId() {
        return R.string.value_type_rp_rotop_code_brown_info;
    }

    @Override
    protected int getEnterMethodTwoHintId() {
        return R.string.value_type_rp_rotop_code_blue_info;
    }
}
