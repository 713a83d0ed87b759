/*
 * Outcome with no data; select routes to the ClientOutdated overload of the selection.
 */
package net.draridor.apps.rappiso.smartarchivo;

public class ClientOutdated extends Authentication {

	@Override
	public <Result> Result select(AuthenticationSelection<Result> selection) {
		return selection.select(this);
	}

}
