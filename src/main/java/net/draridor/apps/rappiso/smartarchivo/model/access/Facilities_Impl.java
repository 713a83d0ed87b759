/*
 * Maps Facility objects to and from rows of the `facilities` table through one RoomDatabase
 * handle. The constructor prepares an insertion adapter and an update adapter. insert and update
 * each run one of them inside their own transaction. findByUuid and findChoosable run queries that
 * read columns by name into new Facility objects. The nullable Boolean `choosable` is stored as an
 * integer 1 or 0 or NULL, and any nonzero value reads back as true.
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

import net.draridor.apps.rappiso.smartarchivo.model.Facility;

@SuppressWarnings("unchecked")
public final class Facilities_Impl implements Facilities {

    private final RoomDatabase db;

    private final EntityInsertionAdapter<Facility> insertionAdapterOfFacility;

    private final EntityDeletionOrUpdateAdapter<Facility> updateAdapterOfFacility;

    public Facilities_Impl(RoomDatabase db) {
        this.db = db;
        // Binds five columns in the order of the INSERT list. INSERT OR ABORT turns a constraint
        // conflict into an exception that undoes the statement.
        this.insertionAdapterOfFacility = new EntityInsertionAdapter<Facility>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `facilities` (`id`,`uuid`,`name`,`choosable`,`client_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Facility value) {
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
                final Integer _tmp;
                // The nullable Boolean is kept three-valued: TRUE is bound as 1, FALSE as 0, and
                // null as NULL rather than as false.
                _tmp = value.getChoosable() == null ? null : (value.getChoosable() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClientId());
                }
            }
        };
        // Six placeholders: five for SET and a sixth repeating id for WHERE. The row's key
        // therefore stays the same, and a null id updates no row.
        this.updateAdapterOfFacility = new EntityDeletionOrUpdateAdapter<Facility>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `facilities` SET `id` = ?,`uuid` = ?,`name` = ?,`choosable` = ?,`client_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Facility value) {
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
                final Integer _tmp;
                // Same Boolean to integer rule as the insert: TRUE is 1, FALSE is 0, null is NULL.
                _tmp = value.getChoosable() == null ? null : (value.getChoosable() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClientId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getId());
                }
            }
        };
    }

    @Override
    public Facility findByUuid(final String uuid) {
        final String _sql = "SELECT * FROM facilities WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, which no row's uuid can equal, so the method returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are resolved by name because of SELECT *. A column missing from the table
            // makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfChoosable = CursorUtil.getColumnIndexOrThrow(_cursor, "choosable");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final Facility _result;
            // Only the first matching row becomes a Facility; with no match the method returns
            // null.
            if (_cursor.moveToFirst()) {
                _result = new Facility();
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
                final Boolean _tmpChoosable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfChoosable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfChoosable);
                }
                // Any nonzero integer reads as true. For example, 1 gives true, 0 gives false, and
                // a stored NULL stays null.
                _tmpChoosable = _tmp == null ? null : _tmp != 0;
                _result.setChoosable(_tmpChoosable);
                final Long _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                }
                _result.setClientId(_tmpClientId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Facility> findChoosable() {
        // Only rows whose choosable is exactly 1 are listed, ordered by name. Rows with 0 or NULL
        // are left out, so a stored 2 reads back as true yet never appears here.
        final String _sql = "SELECT * FROM facilities WHERE choosable = 1 ORDER BY name";
        // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0
        // and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfChoosable = CursorUtil.getColumnIndexOrThrow(_cursor, "choosable");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            // The list is presized to the row count. The loop visits each row once from before the
            // first row, and no rows give an empty list rather than null.
            final List<Facility> _result = new ArrayList<Facility>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Facility _item;
                _item = new Facility();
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
                final Boolean _tmpChoosable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfChoosable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfChoosable);
                }
                // Same integer to Boolean rule as in findByUuid: nonzero is true, 0 is false, NULL
                // is null.
                _tmpChoosable = _tmp == null ? null : _tmp != 0;
                _item.setChoosable(_tmpChoosable);
                final Long _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                }
                _item.setClientId(_tmpClientId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement is returned to Room's pool whether the
            // mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Facility facility) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The new row id is returned only after the transaction is marked successful. A failed
            // insert leaves it unmarked, so endTransaction rolls it back.
            final Long _result = insertionAdapterOfFacility.insertAndReturnId(facility);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Facility facility) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, but the count is dropped. A Facility
            // whose id matches no row is updated silently without error.
            updateAdapterOfFacility.handle(facility);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns an empty list: this class uses no type converter class, because choosable is mapped
     * inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
