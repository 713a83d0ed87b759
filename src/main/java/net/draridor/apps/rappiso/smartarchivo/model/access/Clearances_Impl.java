/*
 * Maps Clearance objects to and from the `clearances` table, where each clearance belongs to a
 * facility through its facility_id column. The constructor builds three reusable adapters, for
 * insert, delete and update. The two finders copy rows into new Clearance objects by column name.
 * The `type` column holds text: writes pass the ClearanceType through
 * ClearanceTypeConverter.toString, and reads pass the stored text back through
 * ClearanceTypeConverter.toValue, so a type reads back as written only when those two methods undo
 * each other. Each write runs in its own transaction on the shared RoomDatabase, and every method
 * first asserts it is not inside a suspending transaction.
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
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ClearanceTypeConverter;

@SuppressWarnings("unchecked")
public final class Clearances_Impl implements Clearances {

    /**
     * Shared with all three adapters and with the finders. It is also the database whose
     * transactions each write opens and closes.
     */
    private final RoomDatabase db;

    /**
     * Reused by every insert, which only rebinds the eight placeholders.
     */
    private final EntityInsertionAdapter<Clearance> insertionAdapterOfClearance;

    /**
     * Binds only the id, so a Clearance's other fields play no part in which row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<Clearance> deletionAdapterOfClearance;

    /**
     * Binds all eight columns and then the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Clearance> updateAdapterOfClearance;

    public Clearances_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfClearance = new EntityInsertionAdapter<Clearance>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and throw, leaving the
                // existing row untouched. The column order fixes the bind indexes 1 to 8 below.
                return "INSERT OR ABORT INTO `clearances` (`id`,`uuid`,`name`,`identifier`,`note`,`type`,`objectives_count`,`facility_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Clearance value) {
                // A null id is bound as NULL, not 0.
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
                // The enum is never bound directly. The converter's text goes into the column, and
                // a null from the converter binds NULL.
                final String _tmp = ClearanceTypeConverter.toString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The Integer count is widened to a long for binding. A null count stays NULL
                // instead of becoming 0.
                if (value.getObjectivesCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getObjectivesCount());
                }
                // The facility id is bound as a plain number. Nothing here checks that the
                // facility exists.
                if (value.getFacilityId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getFacilityId());
                }
            }
        };
        this.deletionAdapterOfClearance = new EntityDeletionOrUpdateAdapter<Clearance>(db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone. The other fields of the passed Clearance are
                // ignored.
                return "DELETE FROM `clearances` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Clearance value) {
                // A null id binds NULL, and `id = NULL` is never true, so the delete removes
                // nothing and does not throw.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapterOfClearance = new EntityDeletionOrUpdateAdapter<Clearance>(db) {
            @Override
            public String createQuery() {
                // The id appears in SET and in WHERE, so the update targets the row that already
                // has the Clearance's current id and rewrites that id unchanged.
                return "UPDATE OR ABORT `clearances` SET `id` = ?,`uuid` = ?,`name` = ?,`identifier` = ?,`note` = ?,`type` = ?,`objectives_count` = ?,`facility_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Clearance value) {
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
                // The same conversion as on insert, so an updated type is stored in the same text
                // form as an inserted one.
                final String _tmp = ClearanceTypeConverter.toString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getObjectivesCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getObjectivesCount());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getFacilityId());
                }
                // Placeholder 9 is the WHERE id. With a null id no row matches, and the update
                // silently does nothing.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getId());
                }
            }
        };
    }

    @Override
    public Clearance findByUuid(final String uuid) {
        final String _sql = "SELECT * FROM clearances WHERE uuid = ?";
        // Takes a pooled one-argument query object, which is returned to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid matches no row, because NULL never equals anything, so the result is null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        this.db.assertNotSuspendingTransaction();
        // Reads the live cursor, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name because the query is SELECT *. A missing column throws
            // here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfObjectivesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "objectives_count");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final Clearance _result;
            // Only the first row is used, and with no ORDER BY, duplicate uuids give no fixed
            // choice. No row yields null.
            if (_cursor.moveToFirst()) {
                _result = new Clearance();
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
                final ClearanceType _tmpType;
                final String _tmp;
                // The converter receives null when the column is NULL. What type that maps to is
                // left to ClearanceTypeConverter.toValue.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = ClearanceTypeConverter.toValue(_tmp);
                _result.setType(_tmpType);
                final Integer _tmpObjectivesCount;
                // The isNull test keeps a NULL count as null, since getInt alone would report 0.
                if (_cursor.isNull(_cursorIndexOfObjectivesCount)) {
                    _tmpObjectivesCount = null;
                } else {
                    _tmpObjectivesCount = _cursor.getInt(_cursorIndexOfObjectivesCount);
                }
                _result.setObjectivesCount(_tmpObjectivesCount);
                final Long _tmpFacilityId;
                if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                    _tmpFacilityId = null;
                } else {
                    _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                }
                _result.setFacilityId(_tmpFacilityId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both return and exception. It closes the cursor and hands the statement back
            // to the pool, after which it must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Clearance> findByFacilityId(final Long facilityId) {
        // Rows come back sorted by name in ascending order. SQLite puts NULL names first in
        // ascending order.
        final String _sql = "SELECT * FROM clearances WHERE facility_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null facilityId binds NULL, which no facility_id equals, so the call returns an empty
        // list rather than clearances without a facility.
        if (facilityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, facilityId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfObjectivesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "objectives_count");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            // Presized to the row count so that adding every row needs no regrowth. With no rows,
            // the list is empty and never null.
            final List<Clearance> _result = new ArrayList<Clearance>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends once every row has been read.
            while (_cursor.moveToNext()) {
                final Clearance _item;
                _item = new Clearance();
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
                final ClearanceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                // Same conversion as in findByUuid. A NULL column reaches the converter as null.
                _tmpType = ClearanceTypeConverter.toValue(_tmp);
                _item.setType(_tmpType);
                final Integer _tmpObjectivesCount;
                if (_cursor.isNull(_cursorIndexOfObjectivesCount)) {
                    _tmpObjectivesCount = null;
                } else {
                    _tmpObjectivesCount = _cursor.getInt(_cursorIndexOfObjectivesCount);
                }
                _item.setObjectivesCount(_tmpObjectivesCount);
                final Long _tmpFacilityId;
                if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                    _tmpFacilityId = null;
                } else {
                    _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                }
                _item.setFacilityId(_tmpFacilityId);
                // Each row adds a new Clearance, so the list preserves the ORDER BY name sequence.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Clearance clearance) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new row's id. A constraint failure throws before the commit mark, and
            // the finally block then rolls the insert back.
            final Long _result = insertionAdapterOfClearance.insertAndReturnId(clearance);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Clearance clearance) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The number of updated rows is discarded, so an id with no row looks the same to the
            // caller as a successful update.
            updateAdapterOfClearance.handle(clearance);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Clearance clearance) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The number of deleted rows is discarded as well, so deleting a missing or unsaved
            // clearance is not reported.
            deletionAdapterOfClearance.handle(clearance);
            this.db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path. It commits only when setTransactionSuccessful
            // was reached.
            this.db.endTransaction();
        }
    }

    /**
     * Returns no converter classes. ClearanceTypeConverter is called only through its static
     * methods here, so no instance of it has to be supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
