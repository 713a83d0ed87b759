package net.draridor.apps.rappiso.smartarchivo.model.access;

import net.draridor.apps.rappiso.smartarchivo.model.Actor;

/**
 * Data access for the `actors` table; Actors_Impl holds the SQL.
 */
public interface Actors {

    /**
     * Null when no row matches; a null uuid also matches no row, since SQL's = is never true
     * against NULL.
     */
    Actor findByUuid(String uuid);

    /**
     * Finds the actor who signs in with the given e-mail address or username, or null.
     */
    Actor findByEmailAddressOrUsername(String emailAddressOrUsername);

    /**
     * Returns the new row's id.
     */
    Long insert(Actor actor);

    void update(Actor actor);

}
