/*
 * Authentication outcome that passes itself to an AuthenticationSelection and returns that result.
 */
package net.draridor.apps.rappiso.smartarchivo;

public abstract class Authentication {

	public abstract <Result> Result select(AuthenticationSelection<Result> selection);

}
