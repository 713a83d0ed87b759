package net.draridor.apps.rappiso.smartarchivo.model.access;

import net.draridor.apps.rappiso.smartarchivo.model.Client;

/**
 * Data access for the `clients` table; Clients_Impl holds the SQL.
 */
public interface Clients {

    /**
     * Returns null when no client has this uuid, including when uuid is null.
     */
    Client findByUuid(String uuid);

    /**
     * Returns the row id of the inserted client.
     */
    Long insert(Client client);

}
