package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Facility;

/**
 * Data access for the `facilities` table; Facilities_Impl holds the SQL.
 */
public interface Facilities {

    /**
     * Returns null when no facility has this uuid, including when uuid is null.
     */
    Facility findByUuid(String uuid);

    /**
     * The facilities an actor can work in, by name.
     */
    List<Facility> findChoosable();

    /**
     * Returns the row id of the inserted facility.
     */
    Long insert(Facility facility);

    /**
     * The row is chosen by id. No error is raised if no row matches.
     */
    void update(Facility facility);

}
