package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesAttentionProjection;

/**
 * Data access for the `serieses` table; Serieses_Impl holds the SQL.
 */
public interface Serieses {

    /**
     * Returns the id of the new row; the database test passes it straight to findById.
     */
    Long insert(Series series);

    void delete(Series series);

    void update(Series series);

    void deleteByDeviceId(Long deviceId);

    /**
     * Returns null when no row has the id, as after the owning device is deleted.
     */
    Series findById(Long seriesId);

    /**
     * Every series, by name.
     */
    List<Series> findAll();

    List<Series> findByDeviceId(Long deviceId);

    List<SeriesAttentionProjection> findAttentionByDeviceId(Long deviceId);

}
