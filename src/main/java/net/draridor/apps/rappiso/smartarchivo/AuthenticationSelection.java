/*
 * Visitor with one select overload per outcome; each outcome's own select passes this, so the
 * compiler picks the matching overload.
 */
package net.draridor.apps.rappiso.smartarchivo;

public interface AuthenticationSelection<Result> {

	Result select(FailedAuthentication failedAuthentication);

	Result select(LocalAuthentication localAuthentication);

	Result select(RemoteAuthentication remoteAuthentication);

	Result select(UnperformedAuthentication unperformedAuthentication);

	Result select(ClientOutdated clientOutdated);

	Result select(ClientUpdatable clientUpdatable);

}
