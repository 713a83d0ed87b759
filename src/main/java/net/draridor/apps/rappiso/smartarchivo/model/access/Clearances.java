package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Clearance;

/**
 * Data access for the `clearances` table; Clearances_Impl holds the SQL.
 */
public interface Clearances {

    Clearance findByUuid(String uuid);

    /**
     * Rows come ordered by name. The result is an empty list, not null, when nothing matches,
     * including for a null facilityId.
     */
    List<Clearance> findByFacilityId(Long facilityId);

    Long insert(Clearance clearance);

    void update(Clearance clearance);

    void delete(Clearance clearance);

}
