/*
 * Declares lookups of Objective rows by id or by clearance id, plus insert, update and delete.
 * findAttentionByClearanceId returns a narrower ObjectiveAttentionProjection per row instead of
 * the whole entity.
 */
package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ObjectiveAttentionProjection;

/**
 * Data access for the `objectives` table; Objectives_Impl holds the SQL.
 */
public interface Objectives {

    Objective findById(Long objectiveId);

    List<Objective> findByClearanceId(Long clearanceId);

    List<ObjectiveAttentionProjection> findAttentionByClearanceId(Long clearanceId);

    Long insert(Objective objective);

    void update(Objective objective);

    void delete(Objective objective);

}
