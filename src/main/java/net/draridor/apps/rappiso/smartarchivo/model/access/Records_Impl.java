/*
 * Maps Record objects to and from the records table through Room. It finds records by id or by
 * series, finds the rows whose uuid is still NULL, and inserts, updates or bulk-deletes them. The
 * constructor prepares an insertion adapter, an update adapter that locates rows by id, and a
 * shared delete statement, all tied to one RoomDatabase. Each read binds its argument, runs SELECT
 * *, resolves column positions by name once and copies every row into a new Record, passing
 * recorded_at through DateConverter and turning replaced from an integer into a boolean. Each
 * write runs in its own transaction that commits only if its statement succeeds.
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

import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DateConverter;

@SuppressWarnings("unchecked")
public final class Records_Impl implements Records {

    /**
     * This is the one database shared by every query, adapter and transaction in this class.
     */
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT and the rules for binding a Record's nine fields to it.
     */
    private final EntityInsertionAdapter<Record> insertionAdapterOfRecord;

    /**
     * Holds the compiled UPDATE, which needs ten bindings: the nine fields, then the id again for
     * the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Record> updateAdapterOfRecord;

    /**
     * This delete is compiled once and reused through acquire and release.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteBySeriesId;

    public Records_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(db) {
            @Override
            public String createQuery() {
                // ABORT on conflict means an insert that clashes with a unique or primary key
                // throws instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `records` (`id`,`uuid`,`value`,`recorded_at`,`series_id`,`actor_id`,`comment`,`replaced`,`payload`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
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
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                // DateConverter turns the Date into a Long. A null result binds NULL, so a record
                // with no time stored gets a NULL recorded_at.
                final Long _tmp = DateConverter.toLong(value.getRecordedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSeriesId());
                }
                if (value.getActorId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getActorId());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getComment());
                }
                final int _tmp_1;
                // replaced is a primitive boolean and never null, so it is always stored as 1 or 0
                // with no NULL branch.
                _tmp_1 = value.isReplaced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getPayload() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayload());
                }
            }
        };
        this.updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(db) {
            @Override
            public String createQuery() {
                // The row is found by id, and id is also rewritten with the same value, so the key
                // does not change.
                return "UPDATE OR ABORT `records` SET `id` = ?,`uuid` = ?,`value` = ?,`recorded_at` = ?,`series_id` = ?,`actor_id` = ?,`comment` = ?,`replaced` = ?,`payload` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
                // Binding follows the insert adapter for positions 1 to 9, so both adapters must
                // change together if a column is added or reordered.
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
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                final Long _tmp = DateConverter.toLong(value.getRecordedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSeriesId());
                }
                if (value.getActorId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getActorId());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getComment());
                }
                final int _tmp_1;
                _tmp_1 = value.isReplaced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getPayload() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayload());
                }
                // The tenth binding feeds WHERE id = ?. A Record with a null id binds NULL,
                // matches no row and updates nothing, with no error.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
        this.preparedStmtOfDeleteBySeriesId = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The delete removes every record of the series in one statement, with no check on
                // replaced or uuid.
                final String _query = "DELETE FROM records WHERE series_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Record findById(final Long recordId) {
        // Only the first row is read, and if no row matches the method returns null rather than
        // throwing.
        final String _sql = "SELECT * FROM records WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null recordId binds NULL, and id = NULL is never true, so the result is null.
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, recordId);
        }
        // This is Room's guard against a blocking call made while a suspending transaction holds
        // the database.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The nine positions are looked up once by name. Mapping then reads by index, so a
            // column missing from the table throws here before any row is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_at");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor_id");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfReplaced = CursorUtil.getColumnIndexOrThrow(_cursor, "replaced");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            final Record _result;
            // moveToFirst is false on an empty result, which takes the null branch below.
            if (_cursor.moveToFirst()) {
                _result = new Record();
                final Long _tmpId;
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
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _result.setValue(_tmpValue);
                final Date _tmpRecordedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfRecordedAt);
                }
                // The converter gets the raw Long or null, and its result is stored as is, so a
                // NULL recorded_at reaches the Record as whatever toDate returns for null.
                _tmpRecordedAt = DateConverter.toDate(_tmp);
                _result.setRecordedAt(_tmpRecordedAt);
                final Long _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                _result.setSeriesId(_tmpSeriesId);
                final Long _tmpActorId;
                if (_cursor.isNull(_cursorIndexOfActorId)) {
                    _tmpActorId = null;
                } else {
                    _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
                }
                _result.setActorId(_tmpActorId);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _result.setComment(_tmpComment);
                final boolean _tmpReplaced;
                final int _tmp_1;
                // There is no isNull check, because replaced is a primitive: 0 reads as false and
                // any other integer, such as 1, reads as true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfReplaced);
                _tmpReplaced = _tmp_1 != 0;
                _result.setReplaced(_tmpReplaced);
                final String _tmpPayload;
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                }
                _result.setPayload(_tmpPayload);
            } else {
                // The result is declared final and so must be assigned on both branches, which is
                // why the miss sets it to null explicitly.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Record> findBySeriesId(final Long seriesId) {
        // Rows are sorted ascending by the stored recorded_at value. SQLite sorts NULLs first, so
        // records with no time come before all timed ones, and rows with equal times have no fixed
        // order.
        final String _sql = "SELECT * FROM records WHERE series_id = ? ORDER BY recorded_at";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null seriesId matches nothing, because series_id = NULL is never true, so the list
        // comes back empty.
        if (seriesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, seriesId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_at");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor_id");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfReplaced = CursorUtil.getColumnIndexOrThrow(_cursor, "replaced");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            // The list is presized from the cursor's row count, then filled in cursor order, which
            // keeps the ORDER BY order.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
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
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.setValue(_tmpValue);
                final Date _tmpRecordedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfRecordedAt);
                }
                _tmpRecordedAt = DateConverter.toDate(_tmp);
                _item.setRecordedAt(_tmpRecordedAt);
                final Long _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                _item.setSeriesId(_tmpSeriesId);
                final Long _tmpActorId;
                if (_cursor.isNull(_cursorIndexOfActorId)) {
                    _tmpActorId = null;
                } else {
                    _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
                }
                _item.setActorId(_tmpActorId);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                final boolean _tmpReplaced;
                final int _tmp_1;
                // This is the same integer-to-boolean rule as in findById: only a stored 0 gives
                // false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfReplaced);
                _tmpReplaced = _tmp_1 != 0;
                _item.setReplaced(_tmpReplaced);
                final String _tmpPayload;
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                }
                _item.setPayload(_tmpPayload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Record> findUnsynced() {
        // IS NULL is used here because uuid = NULL would match no row. The rows are sorted by
        // recorded_at, like findBySeriesId.
        final String _sql = "SELECT * FROM records WHERE uuid IS NULL ORDER BY recorded_at";
        // The query has no placeholders, so zero arguments are acquired and nothing is bound
        // before running.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_at");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor_id");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfReplaced = CursorUtil.getColumnIndexOrThrow(_cursor, "replaced");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            // An empty result leaves the loop unentered and returns an empty list, not null.
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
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
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.setValue(_tmpValue);
                final Date _tmpRecordedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfRecordedAt);
                }
                // recorded_at goes through the same DateConverter path as the other reads, so all
                // three read methods fill dates the same way.
                _tmpRecordedAt = DateConverter.toDate(_tmp);
                _item.setRecordedAt(_tmpRecordedAt);
                final Long _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                _item.setSeriesId(_tmpSeriesId);
                final Long _tmpActorId;
                if (_cursor.isNull(_cursorIndexOfActorId)) {
                    _tmpActorId = null;
                } else {
                    _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
                }
                _item.setActorId(_tmpActorId);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                final boolean _tmpReplaced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReplaced);
                _tmpReplaced = _tmp_1 != 0;
                _item.setReplaced(_tmpReplaced);
                final String _tmpPayload;
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                }
                _item.setPayload(_tmpPayload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Record record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // This returns the row id of the new row. On a constraint failure it throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back.
            final Long _result = insertionAdapterOfRecord.insertAndReturnId(record);
            this.db.setTransactionSuccessful();
            // The return value is taken before the finally block ends the transaction, so the id
            // is handed back only once the commit has been attempted.
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Record record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds and runs the UPDATE. Its count of changed rows is ignored, so updating
            // a missing id passes silently.
            updateAdapterOfRecord.handle(record);
            // This is reached only if handle did not throw, so a failed update leaves the
            // transaction unmarked and it rolls back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteBySeriesId(final Long seriesId) {
        this.db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled delete, which must be released below whatever
        // happens.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteBySeriesId.acquire();
        // A null seriesId binds NULL, so the delete matches no rows rather than removing the
        // records with no series.
        if (seriesId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, seriesId);
        }
        this.db.beginTransaction();
        try {
            // The number of deleted rows is discarded, so callers cannot tell whether the series
            // had any records.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The statement is released after endTransaction, inside finally, so it returns for
            // reuse even when the delete throws.
            preparedStmtOfDeleteBySeriesId.release(_stmt);
        }
    }

    /**
     * The result is empty, because DateConverter is called through static methods and needs no
     * converter instance from Room.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
