/*
 * Fails a payload whose method-one or method-two percentage exceeds 5.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public class RotopEhidaCheck extends DoubleStripeCheck {

	@Override
	protected Float getMethodOneUpperLimit() {
		return 5f;
	}

	@Override
	protected Float getMethodTwoUpperLimit() {
		return 5f;
	}

}
