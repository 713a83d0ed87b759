/*
 * Outcome carrying an Actor, exposed by a Lombok getter; select routes to the LocalAuthentication
 * overload of the selection.
 */
package net.draridor.apps.rappiso.smartarchivo;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.model.Actor;

@Getter
public class LocalAuthentication extends Authentication {

	private final Actor actor;

	public LocalAuthentication(Actor actor) {
		this.actor = actor;
	}

	@Override
	public <Result> Result select(AuthenticationSelection<Result> selection) {
		return selection.select(this);
	}

}
