/*
 * Stores and reads Series records in the serieses table of a RoomDatabase, implementing the
 * Serieses access interface. The constructor prepares insert, update and delete-by-id adapters
 * plus a shared delete-by-device statement. The four write methods each run one of these inside a
 * transaction on db. The four read methods bind a pooled query, walk the cursor and rebuild either
 * Series objects or a three-column SeriesAttentionProjection. Typed values such as SeriesType and
 * ReminderInterval cross the table boundary as strings through their converter classes, and Date
 * fields cross as Long values through DateConverter, on both the write and the read side.
 */
package net.draridor.apps.rappiso.smartarchivo.model.access;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DateConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ReminderIntervalConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesAttentionProjection;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesTypeConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesUnitConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ValueStateConverter;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ValueTypeConverter;

/**
 * All fields are final and set once in the constructor, so the adapters and the shared statement
 * are reused across calls rather than rebuilt for each operation.
 */
@SuppressWarnings("unchecked")
public final class Serieses_Impl implements Serieses {

    /**
     * Database handle shared by every adapter and query here; the write methods open and end
     * transactions on it, and the reads pass it to DBUtil.query.
     */
    private final RoomDatabase db;

    /**
     * Turns one Series into an INSERT OR ABORT with 22 bound columns; insert uses it and gets back
     * the new row id.
     */
    private final EntityInsertionAdapter<Series> insertionAdapterOfSeries;

    /**
     * Deletes by id alone; every other field of the Series passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Series> deletionAdapterOfSeries;

    /**
     * Rewrites all 22 columns of the row whose id equals the Series id.
     */
    private final EntityDeletionOrUpdateAdapter<Series> updateAdapterOfSeries;

    /**
     * Prepared DELETE filtered by device_id, which deleteByDeviceId borrows with acquire and hands
     * back with release.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteByDeviceId;

    /**
     * Builds the four statement holders from the same db. Each holder supplies its SQL through
     * createQuery, and the entity adapters also supply a bind method that maps Series getters to
     * placeholder indexes. No SQL runs during construction.
     */
    public Serieses_Impl(RoomDatabase db) {
        this.db = db;
        // The insertion adapter pairs the column list in createQuery with bind, and the two must
        // stay in step index by index.
        this.insertionAdapterOfSeries = new EntityInsertionAdapter<Series>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing a row. When that happens, insert never reaches
                // setTransactionSuccessful, so its transaction rolls back. The 22 column names fix
                // placeholder indexes 1 to 22 used by bind below; for example, unit is the seventh
                // name and is therefore bound at index 7.
                return "INSERT OR ABORT INTO `serieses` (`id`,`uuid`,`series_type`,`name`,`identifier`,`probe_identifier`,`unit`,`type`,`notification`,`title`,`reminder_interval`,`custom_threshold_minimum`,`custom_threshold_maximum`,`reference_value`,`reference_value_recorded_at`,`initial_value`,`initial_value_recorded_at`,`last_value`,`last_value_recorded_at`,`last_value_state`,`records_synced_at`,`device_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 22 from one Series. A column added to the SQL without a
            // matching bind here would shift or leave unbound the later values.
            @Override
            public void bind(SupportSQLiteStatement stmt, Series value) {
                // Each nullable getter is checked first, because bindLong and bindDouble take
                // primitives and unboxing a null would throw. A null id is bound as SQL NULL,
                // which leaves the stored key value to the table definition.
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
                // The series kind is stored as the string its converter returns. The null test is
                // on that converted string, so the converter's output decides whether column 3
                // holds NULL or text.
                final String _tmp = SeriesTypeConverter.toString(value.getSeriesType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getIdentifier() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdentifier());
                }
                if (value.getProbeIdentifier() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProbeIdentifier());
                }
                // Unit and, next, value type follow the same convert-then-check pattern into
                // columns 7 and 8. Reads must use the matching toValue methods to get the same
                // values back.
                final String _tmp_1 = SeriesUnitConverter.toString(value.getUnit());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final String _tmp_2 = ValueTypeConverter.toString(value.getType());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                if (value.getNotification() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNotification());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                // The reminder interval goes into column 11 as text. findAttentionByDeviceId reads
                // this column back through ReminderIntervalConverter.toValue.
                final String _tmp_3 = ReminderIntervalConverter.toString(value.getReminderInterval());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // Thresholds and values are Double objects, and the null check comes before
                // bindDouble. As a result, a missing threshold is stored as NULL rather than 0.0.
                if (value.getCustomThresholdMinimum() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getCustomThresholdMinimum());
                }
                if (value.getCustomThresholdMaximum() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getCustomThresholdMaximum());
                }
                if (value.getReferenceValue() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getReferenceValue());
                }
                // Dates are written as the Long that DateConverter.toLong returns and are read
                // back through DateConverter.toDate. Both halves of that converter must stay
                // inverse for timestamps to survive a round trip.
                final Long _tmp_4 = DateConverter.toLong(value.getReferenceValueRecordedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_4);
                }
                if (value.getInitialValue() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getInitialValue());
                }
                final Long _tmp_5 = DateConverter.toLong(value.getInitialValueRecordedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_5);
                }
                if (value.getLastValue() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindDouble(18, value.getLastValue());
                }
                final Long _tmp_6 = DateConverter.toLong(value.getLastValueRecordedAt());
                if (_tmp_6 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_6);
                }
                // The value state lands in column last_value_state even though the getter is
                // getValueState; the reads map that column back through setValueState.
                final String _tmp_7 = ValueStateConverter.toString(value.getValueState());
                if (_tmp_7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_7);
                }
                // Sync time, like the other Date columns, is stored as a Long or as NULL.
                final Long _tmp_8 = DateConverter.toLong(value.getRecordsSyncedAt());
                if (_tmp_8 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_8);
                }
                // The last placeholder, index 22, binds the owning device id that findByDeviceId,
                // findAttentionByDeviceId and deleteByDeviceId filter on.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getDeviceId());
                }
            }
        };
        // Deletion matches on id only. If the Series has a null id, index 1 is bound to NULL, and
        // the condition id = NULL is never true in SQL, so no row is removed and no error is
        // raised.
        this.deletionAdapterOfSeries = new EntityDeletionOrUpdateAdapter<Series>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `serieses` WHERE `id` = ?";
            }

            // Only one placeholder exists, so the rest of the Series is never read here.
            @Override
            public void bind(SupportSQLiteStatement stmt, Series value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Binds indexes 1 to 22 exactly as the insert adapter does, then adds index 23 for the
        // WHERE clause.
        this.updateAdapterOfSeries = new EntityDeletionOrUpdateAdapter<Series>(db) {
            @Override
            public String createQuery() {
                // All 22 columns are overwritten, including those the caller left null, so
                // updating with a partly filled Series clears those columns. id also appears in
                // the SET list, bound to the same value as the WHERE id, so the key stays
                // unchanged. OR ABORT turns a constraint conflict into an exception, and update
                // then rolls back.
                return "UPDATE OR ABORT `serieses` SET `id` = ?,`uuid` = ?,`series_type` = ?,`name` = ?,`identifier` = ?,`probe_identifier` = ?,`unit` = ?,`type` = ?,`notification` = ?,`title` = ?,`reminder_interval` = ?,`custom_threshold_minimum` = ?,`custom_threshold_maximum` = ?,`reference_value` = ?,`reference_value_recorded_at` = ?,`initial_value` = ?,`initial_value_recorded_at` = ?,`last_value` = ?,`last_value_recorded_at` = ?,`last_value_state` = ?,`records_synced_at` = ?,`device_id` = ? WHERE `id` = ?";
            }

            // Must bind 23 values: the 22 SET columns in insert order, then the id again.
            @Override
            public void bind(SupportSQLiteStatement stmt, Series value) {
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
                final String _tmp = SeriesTypeConverter.toString(value.getSeriesType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getIdentifier() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdentifier());
                }
                if (value.getProbeIdentifier() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProbeIdentifier());
                }
                final String _tmp_1 = SeriesUnitConverter.toString(value.getUnit());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final String _tmp_2 = ValueTypeConverter.toString(value.getType());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                if (value.getNotification() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNotification());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                final String _tmp_3 = ReminderIntervalConverter.toString(value.getReminderInterval());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                if (value.getCustomThresholdMinimum() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getCustomThresholdMinimum());
                }
                if (value.getCustomThresholdMaximum() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getCustomThresholdMaximum());
                }
                if (value.getReferenceValue() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getReferenceValue());
                }
                final Long _tmp_4 = DateConverter.toLong(value.getReferenceValueRecordedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_4);
                }
                if (value.getInitialValue() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getInitialValue());
                }
                final Long _tmp_5 = DateConverter.toLong(value.getInitialValueRecordedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_5);
                }
                if (value.getLastValue() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindDouble(18, value.getLastValue());
                }
                final Long _tmp_6 = DateConverter.toLong(value.getLastValueRecordedAt());
                if (_tmp_6 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_6);
                }
                final String _tmp_7 = ValueStateConverter.toString(value.getValueState());
                if (_tmp_7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_7);
                }
                final Long _tmp_8 = DateConverter.toLong(value.getRecordsSyncedAt());
                if (_tmp_8 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_8);
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getDeviceId());
                }
                // Index 23 repeats the id for the WHERE clause. With a null id, id = NULL matches
                // nothing, so the update changes no row.
                if (value.getId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getId());
                }
            }
        };
        // Shared statement for deletion by device. Its SQL comes from createQuery, and acquire and
        // release hand the compiled statement out and take it back.
        this.preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Uses a plain equality filter, so rows whose device_id is NULL can never be
                // removed through this statement.
                final String _query = "DELETE FROM serieses WHERE device_id = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the insert in its own transaction and returns the row id reported by insertAndReturnId.
     */
    @Override
    public Long insert(final Series series) {
        // Throws if the caller is inside a suspending transaction on this database. The check
        // comes before beginTransaction, so no transaction is left open on that path.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // If the adapter throws, for instance on an ABORT conflict, control jumps to finally
            // without setTransactionSuccessful. endTransaction then rolls the insert back, and the
            // exception reaches the caller.
            final Long _result = insertionAdapterOfSeries.insertAndReturnId(series);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs on both paths and commits only when setTransactionSuccessful was
            // reached. When the caller already holds an outer transaction, this one nests inside
            // it, and the final outcome rests with the outer one.
            this.db.endTransaction();
        }
    }

    /**
     * Deletes the row with this Series id inside a transaction. The removed-row count returned by
     * handle is discarded, so the caller cannot tell whether a row existed.
     */
    @Override
    public void delete(final Series series) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            deletionAdapterOfSeries.handle(series);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row with this Series inside a transaction. As with delete, a missing
     * row passes silently because the affected count from handle is dropped.
     */
    @Override
    public void update(final Series series) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            updateAdapterOfSeries.handle(series);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Removes all rows with the given device id using one statement in one transaction.
     */
    @Override
    public void deleteByDeviceId(final Long deviceId) {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts and is released only
        // in finally, after endTransaction. That way it returns to the shared holder even when
        // execution throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByDeviceId.acquire();
        // A null deviceId binds NULL, and since device_id = NULL is never true, nothing is
        // deleted.
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, deviceId);
        }
        this.db.beginTransaction();
        try {
            // The affected-row count is discarded, so zero matching rows is not an error.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            preparedStmtOfDeleteByDeviceId.release(_stmt);
        }
    }

    /**
     * Loads one Series by id. It returns null when no row matches, which includes the case where
     * seriesId is null.
     */
    @Override
    public Series findById(final Long seriesId) {
        final String _sql = "SELECT * FROM serieses WHERE id  = ?";
        // Borrows a pooled query object sized for one argument; the finally block releases it
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholders are numbered from 1, so the single id argument goes to index 1.
        int _argIndex = 1;
        if (seriesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, seriesId);
        }
        this.db.assertNotSuspendingTransaction();
        // false asks for the cursor as it comes rather than a copied one, and null means no
        // cancellation signal. The cursor is closed in finally whatever happens during mapping.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name rather than position, because SELECT * order follows the
            // table definition. A missing column throws at once instead of yielding wrong data.
            // The indexes are looked up once, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "series_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfProbeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_identifier");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfCustomThresholdMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_minimum");
            final int _cursorIndexOfCustomThresholdMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_maximum");
            final int _cursorIndexOfReferenceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value");
            final int _cursorIndexOfReferenceValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value_recorded_at");
            final int _cursorIndexOfInitialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value");
            final int _cursorIndexOfInitialValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value_recorded_at");
            final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            // The property is valueState but the column is last_value_state, so the name passed
            // here must follow the column, not the property.
            final int _cursorIndexOfValueState = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_state");
            final int _cursorIndexOfRecordsSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "records_synced_at");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final Series _result;
            // Only the first row is used. moveToFirst returns false on an empty result, which
            // leads to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new Series();
                final Long _tmpId;
                // isNull is checked first because getLong on a NULL column returns 0. Without the
                // check, a missing id would become 0 instead of null.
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
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType _tmpSeriesType;
                final String _tmp;
                // The text is read first and the converter builds the typed value. A NULL column
                // passes null into SeriesTypeConverter.toValue, so what the Series then holds
                // depends on that converter.
                if (_cursor.isNull(_cursorIndexOfSeriesType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSeriesType);
                }
                _tmpSeriesType = SeriesTypeConverter.toValue(_tmp);
                _result.setSeriesType(_tmpSeriesType);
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
                final String _tmpProbeIdentifier;
                if (_cursor.isNull(_cursorIndexOfProbeIdentifier)) {
                    _tmpProbeIdentifier = null;
                } else {
                    _tmpProbeIdentifier = _cursor.getString(_cursorIndexOfProbeIdentifier);
                }
                _result.setProbeIdentifier(_tmpProbeIdentifier);
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit _tmpUnit;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = SeriesUnitConverter.toValue(_tmp_1);
                _result.setUnit(_tmpUnit);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueType _tmpType;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = ValueTypeConverter.toValue(_tmp_2);
                _result.setType(_tmpType);
                final String _tmpNotification;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmpNotification = null;
                } else {
                    _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
                }
                _result.setNotification(_tmpNotification);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval _tmpReminderInterval;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp_3);
                _result.setReminderInterval(_tmpReminderInterval);
                final Double _tmpCustomThresholdMinimum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMinimum)) {
                    _tmpCustomThresholdMinimum = null;
                } else {
                    _tmpCustomThresholdMinimum = _cursor.getDouble(_cursorIndexOfCustomThresholdMinimum);
                }
                _result.setCustomThresholdMinimum(_tmpCustomThresholdMinimum);
                final Double _tmpCustomThresholdMaximum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMaximum)) {
                    _tmpCustomThresholdMaximum = null;
                } else {
                    _tmpCustomThresholdMaximum = _cursor.getDouble(_cursorIndexOfCustomThresholdMaximum);
                }
                _result.setCustomThresholdMaximum(_tmpCustomThresholdMaximum);
                final Double _tmpReferenceValue;
                if (_cursor.isNull(_cursorIndexOfReferenceValue)) {
                    _tmpReferenceValue = null;
                } else {
                    _tmpReferenceValue = _cursor.getDouble(_cursorIndexOfReferenceValue);
                }
                _result.setReferenceValue(_tmpReferenceValue);
                // Timestamps are read as Long and rebuilt with DateConverter.toDate, the inverse
                // of the toLong call used by the insert and update bindings.
                final Date _tmpReferenceValueRecordedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfReferenceValueRecordedAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfReferenceValueRecordedAt);
                }
                _tmpReferenceValueRecordedAt = DateConverter.toDate(_tmp_4);
                _result.setReferenceValueRecordedAt(_tmpReferenceValueRecordedAt);
                final Double _tmpInitialValue;
                if (_cursor.isNull(_cursorIndexOfInitialValue)) {
                    _tmpInitialValue = null;
                } else {
                    _tmpInitialValue = _cursor.getDouble(_cursorIndexOfInitialValue);
                }
                _result.setInitialValue(_tmpInitialValue);
                final Date _tmpInitialValueRecordedAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInitialValueRecordedAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfInitialValueRecordedAt);
                }
                _tmpInitialValueRecordedAt = DateConverter.toDate(_tmp_5);
                _result.setInitialValueRecordedAt(_tmpInitialValueRecordedAt);
                final Double _tmpLastValue;
                if (_cursor.isNull(_cursorIndexOfLastValue)) {
                    _tmpLastValue = null;
                } else {
                    _tmpLastValue = _cursor.getDouble(_cursorIndexOfLastValue);
                }
                _result.setLastValue(_tmpLastValue);
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_6);
                _result.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueState _tmpValueState;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfValueState)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfValueState);
                }
                _tmpValueState = ValueStateConverter.toValue(_tmp_7);
                _result.setValueState(_tmpValueState);
                final Date _tmpRecordsSyncedAt;
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfRecordsSyncedAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfRecordsSyncedAt);
                }
                _tmpRecordsSyncedAt = DateConverter.toDate(_tmp_8);
                _result.setRecordsSyncedAt(_tmpRecordsSyncedAt);
                final Long _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                }
                _result.setDeviceId(_tmpDeviceId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all stored Series sorted by name; an empty table gives an empty list, not null.
     */
    @Override
    public List<Series> findAll() {
        // ORDER BY name sorts in ascending order, and in SQLite, NULL names come before any text
        // value.
        final String _sql = "SELECT * FROM serieses ORDER BY name";
        // There are no arguments to bind, so the pooled query is used as acquired.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Same cursor options as findById: no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The same 22 column lookups as in findById. A renamed column needs the change in all
            // three full-row reads.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "series_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfProbeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_identifier");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfCustomThresholdMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_minimum");
            final int _cursorIndexOfCustomThresholdMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_maximum");
            final int _cursorIndexOfReferenceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value");
            final int _cursorIndexOfReferenceValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value_recorded_at");
            final int _cursorIndexOfInitialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value");
            final int _cursorIndexOfInitialValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value_recorded_at");
            final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final int _cursorIndexOfValueState = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_state");
            final int _cursorIndexOfRecordsSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "records_synced_at");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            // Capacity comes from getCount, so the list does not grow while rows are added.
            final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits rows from the first
            // onward and stops when it returns false.
            while (_cursor.moveToNext()) {
                final Series _item;
                // A new Series is filled through setters for each column, in the same order and
                // with the same null rules as findById. A change to one mapping usually needs the
                // same change in findById and findByDeviceId.
                _item = new Series();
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
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType _tmpSeriesType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSeriesType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSeriesType);
                }
                _tmpSeriesType = SeriesTypeConverter.toValue(_tmp);
                _item.setSeriesType(_tmpSeriesType);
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
                final String _tmpProbeIdentifier;
                if (_cursor.isNull(_cursorIndexOfProbeIdentifier)) {
                    _tmpProbeIdentifier = null;
                } else {
                    _tmpProbeIdentifier = _cursor.getString(_cursorIndexOfProbeIdentifier);
                }
                _item.setProbeIdentifier(_tmpProbeIdentifier);
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit _tmpUnit;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = SeriesUnitConverter.toValue(_tmp_1);
                _item.setUnit(_tmpUnit);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueType _tmpType;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = ValueTypeConverter.toValue(_tmp_2);
                _item.setType(_tmpType);
                final String _tmpNotification;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmpNotification = null;
                } else {
                    _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
                }
                _item.setNotification(_tmpNotification);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval _tmpReminderInterval;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp_3);
                _item.setReminderInterval(_tmpReminderInterval);
                final Double _tmpCustomThresholdMinimum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMinimum)) {
                    _tmpCustomThresholdMinimum = null;
                } else {
                    _tmpCustomThresholdMinimum = _cursor.getDouble(_cursorIndexOfCustomThresholdMinimum);
                }
                _item.setCustomThresholdMinimum(_tmpCustomThresholdMinimum);
                final Double _tmpCustomThresholdMaximum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMaximum)) {
                    _tmpCustomThresholdMaximum = null;
                } else {
                    _tmpCustomThresholdMaximum = _cursor.getDouble(_cursorIndexOfCustomThresholdMaximum);
                }
                _item.setCustomThresholdMaximum(_tmpCustomThresholdMaximum);
                final Double _tmpReferenceValue;
                if (_cursor.isNull(_cursorIndexOfReferenceValue)) {
                    _tmpReferenceValue = null;
                } else {
                    _tmpReferenceValue = _cursor.getDouble(_cursorIndexOfReferenceValue);
                }
                _item.setReferenceValue(_tmpReferenceValue);
                final Date _tmpReferenceValueRecordedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfReferenceValueRecordedAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfReferenceValueRecordedAt);
                }
                _tmpReferenceValueRecordedAt = DateConverter.toDate(_tmp_4);
                _item.setReferenceValueRecordedAt(_tmpReferenceValueRecordedAt);
                final Double _tmpInitialValue;
                if (_cursor.isNull(_cursorIndexOfInitialValue)) {
                    _tmpInitialValue = null;
                } else {
                    _tmpInitialValue = _cursor.getDouble(_cursorIndexOfInitialValue);
                }
                _item.setInitialValue(_tmpInitialValue);
                final Date _tmpInitialValueRecordedAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInitialValueRecordedAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfInitialValueRecordedAt);
                }
                _tmpInitialValueRecordedAt = DateConverter.toDate(_tmp_5);
                _item.setInitialValueRecordedAt(_tmpInitialValueRecordedAt);
                final Double _tmpLastValue;
                if (_cursor.isNull(_cursorIndexOfLastValue)) {
                    _tmpLastValue = null;
                } else {
                    _tmpLastValue = _cursor.getDouble(_cursorIndexOfLastValue);
                }
                _item.setLastValue(_tmpLastValue);
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_6);
                _item.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueState _tmpValueState;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfValueState)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfValueState);
                }
                _tmpValueState = ValueStateConverter.toValue(_tmp_7);
                _item.setValueState(_tmpValueState);
                final Date _tmpRecordsSyncedAt;
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfRecordsSyncedAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfRecordsSyncedAt);
                }
                _tmpRecordsSyncedAt = DateConverter.toDate(_tmp_8);
                _item.setRecordsSyncedAt(_tmpRecordsSyncedAt);
                final Long _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                // Each filled item is appended in cursor order, which keeps the name sort.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the Series of one device, sorted by name. No match gives an empty list, and a null
     * deviceId binds NULL, so rows with a NULL device_id are never returned here.
     */
    @Override
    public List<Series> findByDeviceId(final Long deviceId) {
        final String _sql = "SELECT * FROM serieses WHERE device_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, deviceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column lookups and row mapping below match findAll; only the WHERE clause and its
            // bound argument differ. The two results therefore use the same converters and null
            // handling.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "series_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfProbeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_identifier");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfCustomThresholdMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_minimum");
            final int _cursorIndexOfCustomThresholdMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_threshold_maximum");
            final int _cursorIndexOfReferenceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value");
            final int _cursorIndexOfReferenceValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_value_recorded_at");
            final int _cursorIndexOfInitialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value");
            final int _cursorIndexOfInitialValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_value_recorded_at");
            final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final int _cursorIndexOfValueState = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_state");
            final int _cursorIndexOfRecordsSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "records_synced_at");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            // Sized from the row count, so a device with no series yields an empty list.
            final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Series _item;
                _item = new Series();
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
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType _tmpSeriesType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSeriesType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSeriesType);
                }
                _tmpSeriesType = SeriesTypeConverter.toValue(_tmp);
                _item.setSeriesType(_tmpSeriesType);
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
                final String _tmpProbeIdentifier;
                if (_cursor.isNull(_cursorIndexOfProbeIdentifier)) {
                    _tmpProbeIdentifier = null;
                } else {
                    _tmpProbeIdentifier = _cursor.getString(_cursorIndexOfProbeIdentifier);
                }
                _item.setProbeIdentifier(_tmpProbeIdentifier);
                final net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit _tmpUnit;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = SeriesUnitConverter.toValue(_tmp_1);
                _item.setUnit(_tmpUnit);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueType _tmpType;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = ValueTypeConverter.toValue(_tmp_2);
                _item.setType(_tmpType);
                final String _tmpNotification;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmpNotification = null;
                } else {
                    _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
                }
                _item.setNotification(_tmpNotification);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval _tmpReminderInterval;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp_3);
                _item.setReminderInterval(_tmpReminderInterval);
                final Double _tmpCustomThresholdMinimum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMinimum)) {
                    _tmpCustomThresholdMinimum = null;
                } else {
                    _tmpCustomThresholdMinimum = _cursor.getDouble(_cursorIndexOfCustomThresholdMinimum);
                }
                _item.setCustomThresholdMinimum(_tmpCustomThresholdMinimum);
                final Double _tmpCustomThresholdMaximum;
                if (_cursor.isNull(_cursorIndexOfCustomThresholdMaximum)) {
                    _tmpCustomThresholdMaximum = null;
                } else {
                    _tmpCustomThresholdMaximum = _cursor.getDouble(_cursorIndexOfCustomThresholdMaximum);
                }
                _item.setCustomThresholdMaximum(_tmpCustomThresholdMaximum);
                final Double _tmpReferenceValue;
                if (_cursor.isNull(_cursorIndexOfReferenceValue)) {
                    _tmpReferenceValue = null;
                } else {
                    _tmpReferenceValue = _cursor.getDouble(_cursorIndexOfReferenceValue);
                }
                _item.setReferenceValue(_tmpReferenceValue);
                final Date _tmpReferenceValueRecordedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfReferenceValueRecordedAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfReferenceValueRecordedAt);
                }
                _tmpReferenceValueRecordedAt = DateConverter.toDate(_tmp_4);
                _item.setReferenceValueRecordedAt(_tmpReferenceValueRecordedAt);
                final Double _tmpInitialValue;
                if (_cursor.isNull(_cursorIndexOfInitialValue)) {
                    _tmpInitialValue = null;
                } else {
                    _tmpInitialValue = _cursor.getDouble(_cursorIndexOfInitialValue);
                }
                _item.setInitialValue(_tmpInitialValue);
                final Date _tmpInitialValueRecordedAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInitialValueRecordedAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfInitialValueRecordedAt);
                }
                _tmpInitialValueRecordedAt = DateConverter.toDate(_tmp_5);
                _item.setInitialValueRecordedAt(_tmpInitialValueRecordedAt);
                final Double _tmpLastValue;
                if (_cursor.isNull(_cursorIndexOfLastValue)) {
                    _tmpLastValue = null;
                } else {
                    _tmpLastValue = _cursor.getDouble(_cursorIndexOfLastValue);
                }
                _item.setLastValue(_tmpLastValue);
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_6);
                _item.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueState _tmpValueState;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfValueState)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfValueState);
                }
                _tmpValueState = ValueStateConverter.toValue(_tmp_7);
                _item.setValueState(_tmpValueState);
                final Date _tmpRecordsSyncedAt;
                final Long _tmp_8;
                if (_cursor.isNull(_cursorIndexOfRecordsSyncedAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfRecordsSyncedAt);
                }
                _tmpRecordsSyncedAt = DateConverter.toDate(_tmp_8);
                _item.setRecordsSyncedAt(_tmpRecordsSyncedAt);
                final Long _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns, for one device, only the reminder interval, last value time and last value state of
     * each series, ordered by name. The other 19 columns are not loaded.
     */
    @Override
    public List<SeriesAttentionProjection> findAttentionByDeviceId(final Long deviceId) {
        // Sorting uses name even though name is not selected. SQLite allows this, and it keeps the
        // rows in the same name order as findByDeviceId.
        final String _sql = "SELECT reminder_interval, last_value_recorded_at, last_value_state FROM serieses WHERE device_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null deviceId binds NULL, which matches no row and yields an empty list.
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, deviceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Only the three selected columns exist in this cursor, so looking up any other name
            // here would throw.
            final int _cursorIndexOfReminderInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_interval");
            final int _cursorIndexOfLastValueRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_recorded_at");
            final int _cursorIndexOfValueState = CursorUtil.getColumnIndexOrThrow(_cursor, "last_value_state");
            final List<SeriesAttentionProjection> _result = new ArrayList<SeriesAttentionProjection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesAttentionProjection _item;
                // A fresh projection per row, holding only the three fields read below.
                _item = new SeriesAttentionProjection();
                final net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval _tmpReminderInterval;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfReminderInterval)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfReminderInterval);
                }
                _tmpReminderInterval = ReminderIntervalConverter.toValue(_tmp);
                // reminderInterval is assigned to the field directly while the other two values go
                // through setters. The projection lives in another package, so that field must
                // stay public for this line to compile.
                _item.reminderInterval = _tmpReminderInterval;
                final Date _tmpLastValueRecordedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastValueRecordedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastValueRecordedAt);
                }
                // The same DateConverter.toDate conversion as the full-row reads, so a NULL time
                // passes null to the converter.
                _tmpLastValueRecordedAt = DateConverter.toDate(_tmp_1);
                _item.setLastValueRecordedAt(_tmpLastValueRecordedAt);
                final net.draridor.apps.rappiso.smartarchivo.client.value.ValueState _tmpValueState;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfValueState)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfValueState);
                }
                // NULL state text passes null to ValueStateConverter.toValue, as in the full-row
                // reads.
                _tmpValueState = ValueStateConverter.toValue(_tmp_2);
                _item.setLastValueState(_tmpValueState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if a converter throws while rows are
            // mapped.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no converter classes to supply at runtime. The converters used here are called as
     * static methods, so no instances are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
