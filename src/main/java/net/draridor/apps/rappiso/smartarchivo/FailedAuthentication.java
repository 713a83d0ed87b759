/*
 * Outcome with no data; select routes to the FailedAuthentication overload of the selection.
 */
package net.draridor.apps.rappiso.smartarchivo;

public class FailedAuthentication extends Authentication {

	@Override
	public <Result> Result select(AuthenticationSelection<Result> selection) {
		return selection.select(this);
	}

}
