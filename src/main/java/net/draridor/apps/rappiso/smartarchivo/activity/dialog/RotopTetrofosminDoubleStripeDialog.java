/*
 * Forwards all constructor arguments to the double-stripe dialog and overrides only the two string
 * resource ids it shows as hints for the first and second entry methods.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class RotopTetrofosminDoubleStripeDialog extends DoubleStripeDialog {

	public RotopTetrofosminDoubleStripeDialog(Host host, Record record, TypedValueHint hint, String notification) {
		super(host, record, hint, notification);
	}


	@Override
	protected int getEnterMethodOneHintId() {
		return R.string.value_type_rp_rotop_code_blue_info;
	}

	@Override
	protected int getEnterMethodTwoHintId() {
		return R.string.value_type_rp_rotop_code_yellow_info;
	}

}
