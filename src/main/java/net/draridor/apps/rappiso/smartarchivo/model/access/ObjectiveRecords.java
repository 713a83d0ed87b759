package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;

/**
 * Data access for the `objective_records` table; ObjectiveRecords_Impl holds the SQL.
 */
public interface ObjectiveRecords {

    /**
     * Returns null when no row has this id.
     */
    ObjectiveRecord findById(Long objectiveRecordId);

    /**
     * The objective's records, newest first.
     */
    List<ObjectiveRecord> findByObjectiveId(Long objectiveId);

    /**
     * The records the server does not have yet (no uuid), oldest first.
     */
    List<ObjectiveRecord> findUnsynced();

    /**
     * Returns the row id of the new record, the given id when one was set.
     */
    Long insert(ObjectiveRecord objectiveRecord);

    void update(ObjectiveRecord objectiveRecord);

    void deleteByObjectiveId(Long objectiveId);

}
