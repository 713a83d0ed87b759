package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Record;

/**
 * Data access for the `records` table; Records_Impl holds the SQL.
 */
public interface Records {

    Record findById(Long recordId);

    /**
     * The series' records, oldest first, so the newest is the last.
     */
    List<Record> findBySeriesId(Long seriesId);

    /**
     * The records the server does not have yet (no uuid), oldest first.
     */
    List<Record> findUnsynced();

    Long insert(Record record);

    void update(Record record);

    void deleteBySeriesId(Long seriesId);

}
