/*
 * Caps the method-one percentage at 5 and the method-two percentage at 2.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public class RotopMag3Check extends DoubleStripeCheck {

	@Override
	protected Float getMethodOneUpperLimit() {
		return 5f;
	}

	@Override
	protected Float getMethodTwoUpperLimit() {
		return 2f;
	}

}
