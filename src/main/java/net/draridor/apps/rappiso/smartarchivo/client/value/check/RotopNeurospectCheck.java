/*
 * Caps only the method-one percentage, at 10, and leaves method two untested.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public class RotopNeurospectCheck extends DoubleStripeCheck {

	@Override
	protected Float getMethodOneUpperLimit() {
		return 10f;
	}

	@Override
	protected Float getMethodTwoUpperLimit() {
		return null;
	}

}
