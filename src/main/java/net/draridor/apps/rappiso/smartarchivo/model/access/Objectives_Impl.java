/*
 * Implements Objectives on a Room database by binding SQL statements directly and mapping cursor
 * rows to Objective or ObjectiveAttentionProjection objects. Each read acquires a pooled
 * RoomSQLiteQuery, binds its single id argument, runs it through DBUtil.query and copies each
 * column into a new object. Unit, reminder interval and the two dates pass through their converter
 * classes on the way. Writes go through three adapters built once in the constructor, and each
 * write method wraps its adapter call in its own transaction. The converters must stay inverses of
 * each other, because writes use toString or toLong and reads use toValue or toDate on the same
 * columns.
 */
package net.draridor.apps.rappiso.smartarchivo.model.access;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DateConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ObjectiveAttentionProjection;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ReminderIntervalConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesUnitConverter;

@SuppressWarnings("unchecked")
public final class Objectives_Impl implements Objectives {

    /**
     * Shared by all three adapters and every query method; every write opens and ends its
     * transaction on this same instance.
     */
    private final RoomDatabase db;

    /**
     * Writes all twelve columns of a new row; with INSERT OR ABORT, a constraint conflict makes
     * the statement fail with an exception instead of replacing or skipping the existing row.
     */
    private final EntityInsertionAdapter<Objective> insertionAdapterOfObjective;

    /**
     * Removes a row by its id alone; no other field of the passed Objective is read.
     */
    private final EntityDeletionOrUpdateAdapter<Objective> deletionAdapterOfObjective;

    /**
     * Rewrites every column of the row whose id equals the Objective's id; the id is bound twice,
     * once as a new value and once as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<Objective> updateAdapterOfObjective;

    /**
     * Only builds the three adapters against the given database; no statement is run here.
     */
    public Objectives_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfObjective = new EntityInsertionAdapter<Objective>(db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions: `id` is 1, `clearance_id` is 12.
                // Adding a column means extending this list, the VALUES placeholders and bind
                // together, in the same order.
                return "INSERT OR ABORT INTO `objectives` (`id`,`uuid`,`name`,`identifier`,`note`,`unit`,`threshold_minimum`,`threshold_maximum`,`reminder_interval`,`last_value_recorded_at`,`records_synced_at`,`clearance_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Objective value) {
                // Every nullable field is bound as SQL NULL rather than skipped, so the positions
                // of the later parameters never shift.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIdentifier());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                // The unit is stored as the string SeriesUnitConverter.toString produces; a null
                // from the converter becomes a NULL column.
                final String _tmp = SeriesUnitConverter.toString(value.getUnit());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // getThreasholdMinimum and getThreasholdMaximum feed the `threshold_minimum` and
                // `threshold_maximum` columns as REAL values.
                if (value.getThreasholdMinimum() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getThreasholdMinimum());
                }
                if (value.getThreasholdMaximum() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getThreasholdMaximum());
                }
                // The reminder interval is stored as the string ReminderIntervalConverter.toString
                // produces and read back with ReminderIntervalConverter.toValue.
                final String _tmp_1 = ReminderIntervalConverter.toString(value.getReminderInterval());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // Both dates are stored as whatever Long DateConverter.toLong returns, and read
                // back with DateConverter.toDate, so changing one side alone would corrupt stored
                // dates.
                final Long _tmp_2 = DateConverter.toLong(value.getLastValueRecordedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_2);
                }
                final Long _tmp_3 = DateConverter.toLong(value.getRecordsSyncedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_3);
                }
                if (value.getClearanceId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getClearanceId());
                }
            }
        };
        this.deletionAdapterOfObjective = new EntityDeletionOrUpdateAdapter<Objective>(db) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and in SQL `id = NULL` is never true, so deleting an
                // Objective with no id removes nothing.
                return "DELETE FROM `objectives` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Objective value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapterOfObjective = new EntityDeletionOrUpdateAdapter<Objective>(db) {
            @Override
            public String createQuery() {
                // Positions 1 to 12 follow the insert's column order and position 13 is the WHERE
                // key. Example: an Objective with id 7 runs SET `id` = 7, … WHERE `id` = 7, so the
                // id itself never changes.
                return "UPDATE OR ABORT `objectives` SET `id` = ?,`uuid` = ?,`name` = ?,`identifier` = ?,`note` = ?,`unit` = ?,`threshold_minimum` = ?,`threshold_maximum` = ?,`reminder_interval` = ?,`last_value_recorded_at` = ?,`records_synced_at` = ?,`clearance_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Objective value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIdentifier());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                final String _tmp = SeriesUnitConverter.toString(value.getUnit());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getThreasholdMinimum() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getThreasholdMinimum());
                }
                if (value.getThreasholdMaximum() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getThreasholdMaximum());
                }
                final String _tmp_1 = ReminderIntervalConverter.toString(value.getReminderInterval());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                final Long _tmp_2 = DateConverter.toLong(value.getLastValueRecordedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_2);
                }
                final Long _tmp_3 = DateConverter.toLong(value.getRecordsSyncedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_3);
                }
                if (value.getClearanceId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getClearanceId());
                }
                // The WHERE key comes from the same getId as position 1. A null id binds NULL,
                // which matches no row, so the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getId());
                }
            }
        };
    }

    @Override
    public Objective findById(final Long objectiveId) {
        // Returns at most one Objective, or null when no row has this id.
        final String _sql = "SELECT * FROM objectives WHERE id = ?";
        // The query object comes from Room's pool sized for one argument and must go back through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null objectiveId binds NULL; `id = NULL` matches no row, so the method then returns
        // null.
        if (objectiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, objectiveId);
        }
        // Throws if called inside a suspending (coroutine) Room transaction, where this blocking
        // query is not allowed.
        this.db.assertNotSuspendingTransaction();
        // The false argument asks for no copied cursor and the null for no cancellation signal;
        // the live cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read.
            // getColumnIndexOrThrow throws if the SELECT * result lacks a column, for example
            // after the table's columns change.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfThreasholdMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold_minimum");
            final int _cursorIndexOfThreasholdMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold_maximum");
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final int _cursorIndexOfRecordsSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "records_synced_at");
            final int _cursorIndexOfClearanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearance_id");
            final Objective _result;
            // Only the first row is mapped; any later rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Objective();
                final Long _tmpId;
                // Cursor.getLong on a NULL column gives an implementation-defined result, so NULL
                // is tested first and kept as a null Long instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _result.setIdentifier(_tmpIdentifier);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                _result.setNote(_tmpNote);
                final SeriesUnit _tmpUnit;
                // The raw string is read first, so the converter receives null when the column is
                // NULL.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = SeriesUnitConverter.toValue(_tmp);
                _result.setUnit(_tmpUnit);
                final Double _tmpThreasholdMinimum;
                if (_cursor.isNull(_cursorIndexOfThreasholdMinimum)) {
                    _tmpThreasholdMinimum = null;
                } else {
                    _tmpThreasholdMinimum = _cursor.getDouble(_cursorIndexOfThreasholdMinimum);
                }
                _result.setThreasholdMinimum(_tmpThreasholdMinimum);
                final Double _tmpThreasholdMaximum;
                if (_cursor.isNull(_cursorIndexOfThreasholdMaximum)) {
                    _tmpThreasholdMaximum = null;
                } else {
                    _tmpThreasholdMaximum = _cursor.getDouble(_cursorIndexOfThreasholdMaximum);
                }
                _result.setThreasholdMaximum(_tmpThreasholdMaximum);
                final ReminderInterval _tmpReminderInterval;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp_1);
                _result.setReminderInterval(_tmpReminderInterval);
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_2);
                _result.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final Date _tmpRecordsSyncedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfRecordsSyncedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfRecordsSyncedAt);
                }
                _tmpRecordsSyncedAt = DateConverter.toDate(_tmp_3);
                _result.setRecordsSyncedAt(_tmpRecordsSyncedAt);
                final Long _tmpClearanceId;
                if (_cursor.isNull(_cursorIndexOfClearanceId)) {
                    _tmpClearanceId = null;
                } else {
                    _tmpClearanceId = _cursor.getLong(_cursorIndexOfClearanceId);
                }
                _result.setClearanceId(_tmpClearanceId);
            } else {
                // No matching row yields null rather than an empty Objective, so callers must
                // check for it.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping throws, so
            // neither the cursor nor the pooled query is left held.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Objective> findByClearanceId(final Long clearanceId) {
        // Results are sorted by name; SQLite puts NULL names first in ascending order.
        final String _sql = "SELECT * FROM objectives WHERE clearance_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (clearanceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, clearanceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfThreasholdMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold_minimum");
            final int _cursorIndexOfThreasholdMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold_maximum");
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final int _cursorIndexOfRecordsSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "records_synced_at");
            final int _cursorIndexOfClearanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearance_id");
            // The row count only sizes the list up front; rows are added as the cursor advances.
            final List<Objective> _result = new ArrayList<Objective>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. With no
            // matching rows the loop never runs and an empty list, not null, is returned.
            while (_cursor.moveToNext()) {
                final Objective _item;
                // A fresh Objective per row, so the list never holds one instance twice.
                _item = new Objective();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                _item.setNote(_tmpNote);
                final SeriesUnit _tmpUnit;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = SeriesUnitConverter.toValue(_tmp);
                _item.setUnit(_tmpUnit);
                final Double _tmpThreasholdMinimum;
                if (_cursor.isNull(_cursorIndexOfThreasholdMinimum)) {
                    _tmpThreasholdMinimum = null;
                } else {
                    _tmpThreasholdMinimum = _cursor.getDouble(_cursorIndexOfThreasholdMinimum);
                }
                _item.setThreasholdMinimum(_tmpThreasholdMinimum);
                final Double _tmpThreasholdMaximum;
                if (_cursor.isNull(_cursorIndexOfThreasholdMaximum)) {
                    _tmpThreasholdMaximum = null;
                } else {
                    _tmpThreasholdMaximum = _cursor.getDouble(_cursorIndexOfThreasholdMaximum);
                }
                _item.setThreasholdMaximum(_tmpThreasholdMaximum);
                final ReminderInterval _tmpReminderInterval;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp_1);
                _item.setReminderInterval(_tmpReminderInterval);
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_2);
                _item.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final Date _tmpRecordsSyncedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfRecordsSyncedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfRecordsSyncedAt);
                }
                _tmpRecordsSyncedAt = DateConverter.toDate(_tmp_3);
                _item.setRecordsSyncedAt(_tmpRecordsSyncedAt);
                final Long _tmpClearanceId;
                if (_cursor.isNull(_cursorIndexOfClearanceId)) {
                    _tmpClearanceId = null;
                } else {
                    _tmpClearanceId = _cursor.getLong(_cursorIndexOfClearanceId);
                }
                _item.setClearanceId(_tmpClearanceId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ObjectiveAttentionProjection> findAttentionByClearanceId(final Long clearanceId) {
        // Reads only the two columns the projection carries, with the same filter and sort as
        // findByClearanceId.
        final String _sql = "SELECT reminder_interval, last_value_recorded_at FROM objectives WHERE clearance_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (clearanceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, clearanceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // With only two columns selected, the lookup covers just these; any other column name
            // would fail here.
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final List<ObjectiveAttentionProjection> _result = new ArrayList<ObjectiveAttentionProjection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ObjectiveAttentionProjection _item;
                _item = new ObjectiveAttentionProjection();
                final ReminderInterval _tmpReminderInterval;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp);
                // reminderInterval is assigned as a field while lastValueRecordedAt goes through
                // its setter.
                _item.reminderInterval = _tmpReminderInterval;
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_1);
                _item.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Objective objective) {
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the new row as a Long.
            final Long _result = insertionAdapterOfObjective.insertAndReturnId(objective);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Objective objective) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The count of changed rows that handle returns is dropped, so an update that matches
            // no row finishes without any error.
            updateAdapterOfObjective.handle(objective);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Objective objective) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // As with update, a delete that matches no row, such as one with a null id, completes
            // silently inside its committed transaction.
            deletionAdapterOfObjective.handle(objective);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns an empty list; the converters used here are called statically, not supplied as
     * instances.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
