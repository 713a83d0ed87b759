/*
 * Caps only the method-one percentage, at 2, and leaves method two untested.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public class RotopMdpCheck extends DoubleStripeCheck {

	@Override
	protected Float getMethodOneUpperLimit() {
		return 2f;
	}

	@Override
	protected Float getMethodTwoUpperLimit() {
		return null;
	}

}
