/*
 * Maps rows of the `folders` table to Folder objects and back, and answers the tree queries a
 * folder browser needs: a facility's root, a folder's direct children, and a facility's favorites.
 * Each read takes a pooled one-argument query, resolves the nine column indexes by name and copies
 * each row into a new Folder, turning 0/1 into Boolean and longs into Date through DateConverter.
 * Writes run through three adapters built in the constructor, each call in its own transaction.
 * The tree is kept only in parent_id: a root has NULL there, which is why the root lookup tests IS
 * NULL and findByParentId cannot return roots. subfolder_count and file_count are stored and read
 * exactly as given, and nothing in this class recomputes them.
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

import net.draridor.apps.rappiso.smartarchivo.model.Folder;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DateConverter;

/**
 * Implements Folders over one RoomDatabase. Besides that database the class keeps only the three
 * write adapters, so no Folder is cached and each find reads the table afresh.
 */
@SuppressWarnings("unchecked")
public final class Folders_Impl implements Folders {

    /**
     * Every read runs against this database, and insert, update and delete begin and end their
     * transactions on it.
     */
    private final RoomDatabase db;

    /**
     * Holds one INSERT statement reused for every insert; bind fills its nine placeholders from a
     * Folder.
     */
    private final EntityInsertionAdapter<Folder> insertionAdapterOfFolder;

    /**
     * Holds the DELETE statement keyed on id alone.
     */
    private final EntityDeletionOrUpdateAdapter<Folder> deletionAdapterOfFolder;

    /**
     * Holds the UPDATE statement: nine SET values followed by the WHERE id, ten placeholders in
     * all.
     */
    private final EntityDeletionOrUpdateAdapter<Folder> updateAdapterOfFolder;

    /**
     * All three adapters are created here with the same db reference. Nothing is read or written
     * until a method below uses one of them.
     */
    public Folders_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, throw instead of
                // replacing the stored row, and insert then leaves its transaction uncommitted.
                // Placeholders are filled by position: 1 is id, 6 subfolder_count, 7 file_count, 8
                // parent_id and 9 facility_id. Adding a column means changing this list, the
                // UPDATE string and both bind methods together.
                return "INSERT OR ABORT INTO `folders` (`id`,`uuid`,`name`,`favorite`,`last_modified`,`subfolder_count`,`file_count`,`parent_id`,`facility_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
                // A Folder without an id is written with NULL here. If id is the INTEGER PRIMARY
                // KEY, SQLite then chooses the rowid that insert returns.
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
                // true is stored as 1, false as 0, and a null favorite as NULL.
                // findFavoritesByFacilityId only picks up the rows stored as 1.
                _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // DateConverter turns the Date into a Long; a null result is bound as NULL.
                final Long _tmp_1 = DateConverter.toLong(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                // The count is stored exactly as the Folder holds it. A null count becomes NULL,
                // not 0, and inserting or deleting subfolders or files through this class does not
                // change it.
                if (value.getSubfolderCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getSubfolderCount());
                }
                if (value.getFileCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFileCount());
                }
                // A NULL parent_id marks a root folder. Such a row is found by
                // findRootFolderByFacilityId and never by findByParentId.
                if (value.getParentId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getParentId());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getFacilityId());
                }
            }
        };
        this.deletionAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(db) {
            @Override
            public String createQuery() {
                // Only the id of the passed Folder is used. A null id binds NULL, which `id = ?`
                // never matches, so nothing is deleted.
                return "DELETE FROM `folders` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(db) {
            @Override
            public String createQuery() {
                // All nine columns are replaced, counts and parent_id included. Renaming a folder
                // by passing a Folder whose counts or parent are null would write NULL over them,
                // so update an instance loaded through a find method.
                return "UPDATE OR ABORT `folders` SET `id` = ?,`uuid` = ?,`name` = ?,`favorite` = ?,`last_modified` = ?,`subfolder_count` = ?,`file_count` = ?,`parent_id` = ?,`facility_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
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
                _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1 = DateConverter.toLong(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                if (value.getSubfolderCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getSubfolderCount());
                }
                if (value.getFileCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFileCount());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getParentId());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getFacilityId());
                }
                // Index 10 is the WHERE id, read from the same getId as index 1, so the key never
                // changes. With a null id no row matches and the call has no effect.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
    }

    @Override
    public Folder findById(final Long folderId) {
        // A null folderId is bound as NULL; `id = NULL` is never true, so the method then returns
        // null.
        final String _sql = "SELECT * FROM folders WHERE id = ?";
        // Borrows a query object from Room's shared pool, sized for one argument. The finally
        // block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (folderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, folderId);
        }
        // Throws if called from inside a suspending transaction, where this blocking read is not
        // allowed.
        this.db.assertNotSuspendingTransaction();
        // false uses the returned cursor directly rather than copying it, and null gives the query
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indexes are resolved by name before the first row, so a reordered SELECT * still
            // maps correctly. A missing column throws IllegalArgumentException here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfSubfolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subfolder_count");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "file_count");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final Folder _result;
            // Only the first matching row is turned into a Folder; with no row the result is null.
            if (_cursor.moveToFirst()) {
                _result = new Folder();
                final Long _tmpId;
                // isNull is checked before every read because getLong and getInt give a number,
                // not null, for a NULL column.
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
                final Boolean _tmpFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                }
                // Any nonzero value reads as true, so a stored 1 or 3 gives true, 0 gives false,
                // and NULL gives null.
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _result.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                // DateConverter.toDate is called with null whenever last_modified is NULL.
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _result.setLastModified(_tmpLastModified);
                final Integer _tmpSubfolderCount;
                if (_cursor.isNull(_cursorIndexOfSubfolderCount)) {
                    _tmpSubfolderCount = null;
                } else {
                    // Counts are read with getInt into an Integer. A NULL count stays null instead
                    // of becoming 0.
                    _tmpSubfolderCount = _cursor.getInt(_cursorIndexOfSubfolderCount);
                }
                _result.setSubfolderCount(_tmpSubfolderCount);
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                _result.setFileCount(_tmpFileCount);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                // A root folder comes back with a null parentId.
                _result.setParentId(_tmpParentId);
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
            // Runs whether or not a read throws. It closes the cursor and releases the pooled
            // statement, and neither may be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Folder findByUuid(final String uuid) {
        // Nothing here enforces one row per uuid. If several rows match, the first row the cursor
        // yields wins, and with no ORDER BY that choice is left to SQLite.
        final String _sql = "SELECT * FROM folders WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid never satisfies `uuid = ?`, so the method then returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfSubfolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subfolder_count");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "file_count");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final Folder _result;
            // This copy step matches the one in findById. A change to how any column is read must
            // be made in each find method.
            if (_cursor.moveToFirst()) {
                _result = new Folder();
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
                final Boolean _tmpFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                }
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _result.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _result.setLastModified(_tmpLastModified);
                final Integer _tmpSubfolderCount;
                if (_cursor.isNull(_cursorIndexOfSubfolderCount)) {
                    _tmpSubfolderCount = null;
                } else {
                    _tmpSubfolderCount = _cursor.getInt(_cursorIndexOfSubfolderCount);
                }
                _result.setSubfolderCount(_tmpSubfolderCount);
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                _result.setFileCount(_tmpFileCount);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _result.setParentId(_tmpParentId);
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Folder findRootFolderByFacilityId(final Long facilityId) {
        // IS NULL is needed because `parent_id = NULL` is never true. For example, if facility 7
        // has folder 1 with NULL parent and folder 2 with parent 1, this returns folder 1.
        final String _sql = "SELECT * FROM folders WHERE facility_id = ? AND parent_id IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null facilityId matches no row, so the result is then null.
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfSubfolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subfolder_count");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "file_count");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final Folder _result;
            // If a facility has more than one parentless folder, only the first row the cursor
            // yields is returned, and with no ORDER BY which one that is is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new Folder();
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
                final Boolean _tmpFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                }
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _result.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _result.setLastModified(_tmpLastModified);
                final Integer _tmpSubfolderCount;
                if (_cursor.isNull(_cursorIndexOfSubfolderCount)) {
                    _tmpSubfolderCount = null;
                } else {
                    _tmpSubfolderCount = _cursor.getInt(_cursorIndexOfSubfolderCount);
                }
                _result.setSubfolderCount(_tmpSubfolderCount);
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                _result.setFileCount(_tmpFileCount);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _result.setParentId(_tmpParentId);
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Folder> findByParentId(final Long parentId) {
        // Returns only direct children, one level down, sorted by name in SQLite's case-sensitive
        // binary order. "Reports" sorts before "archive", and NULL names come first.
        final String _sql = "SELECT * FROM folders WHERE parent_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parentId matches nothing, so this returns an empty list. Root folders have to be
        // fetched with findRootFolderByFacilityId.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, parentId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfSubfolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subfolder_count");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "file_count");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            // Sized to the row count. With no children the method returns an empty list, never
            // null.
            final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
            // The cursor starts before the first row, so the loop reads every row and ends after
            // the last one.
            while (_cursor.moveToNext()) {
                final Folder _item;
                _item = new Folder();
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
                final Boolean _tmpFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                }
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _item.setLastModified(_tmpLastModified);
                final Integer _tmpSubfolderCount;
                if (_cursor.isNull(_cursorIndexOfSubfolderCount)) {
                    _tmpSubfolderCount = null;
                } else {
                    _tmpSubfolderCount = _cursor.getInt(_cursorIndexOfSubfolderCount);
                }
                _item.setSubfolderCount(_tmpSubfolderCount);
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                _item.setFileCount(_tmpFileCount);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpFacilityId;
                if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                    _tmpFacilityId = null;
                } else {
                    _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                }
                _item.setFacilityId(_tmpFacilityId);
                // Each Folder added is a new object. Editing it changes the table only once it is
                // passed to update.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Folder> findFavoritesByFacilityId(final Long facilityId) {
        // Only favorite = 1 matches, so rows with 0 or NULL are left out, and folders at any
        // depth, the root included, qualify. For example, folders "b" (1), "a" (1) and "c" (NULL)
        // in one facility return "a" then "b".
        final String _sql = "SELECT * FROM folders WHERE facility_id = ? AND favorite = 1 ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null facilityId binds NULL and matches no row, so the result is an empty list.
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfSubfolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subfolder_count");
            final int _cursorIndexOfFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "file_count");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            // Presized to the match count; with no favorites the list is empty, never null.
            final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Folder _item;
                _item = new Folder();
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
                final Boolean _tmpFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                }
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _item.setLastModified(_tmpLastModified);
                final Integer _tmpSubfolderCount;
                if (_cursor.isNull(_cursorIndexOfSubfolderCount)) {
                    _tmpSubfolderCount = null;
                } else {
                    _tmpSubfolderCount = _cursor.getInt(_cursorIndexOfSubfolderCount);
                }
                _item.setSubfolderCount(_tmpSubfolderCount);
                final Integer _tmpFileCount;
                if (_cursor.isNull(_cursorIndexOfFileCount)) {
                    _tmpFileCount = null;
                } else {
                    _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
                }
                _item.setFileCount(_tmpFileCount);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpFacilityId;
                if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                    _tmpFacilityId = null;
                } else {
                    _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                }
                _item.setFacilityId(_tmpFacilityId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts inside its own transaction and returns the new row's id. That id is what child
     * folders need as their parentId, and what files need as their folder id.
     */
    @Override
    public Long insert(final Folder folder) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insertAndReturnId returns the rowid of the new row but does not set it on the passed
            // Folder, so the caller must copy it over if the object is reused.
            final Long _result = insertionAdapterOfFolder.insertAndReturnId(folder);
            // Reached only if the insert succeeded; skipping it makes endTransaction roll the
            // insert back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Inside an outer transaction this one is nested, and its changes are committed only
            // when the outer transaction commits.
            this.db.endTransaction();
        }
    }

    /**
     * The number of rows changed by handle is discarded, so an update whose id matched no row
     * reports nothing to the caller.
     */
    @Override
    public void update(final Folder folder) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            updateAdapterOfFolder.handle(folder);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The row count from handle is discarded as well, so deleting an absent folder is not an
     * error.
     */
    @Override
    public void delete(final Folder folder) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            deletionAdapterOfFolder.handle(folder);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns an empty list. DateConverter is called statically throughout this class instead of
     * being supplied as a converter instance.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
