/*
 * An Authentication case that passes itself to the selection's matching select overload.
 */
package net.draridor.apps.rappiso.smartarchivo;

public class UnperformedAuthentication extends Authentication {

    @Override
    public <Result> Result select(AuthenticationSelection<Result> selection) {
        return selection.select(this);
    }

}
