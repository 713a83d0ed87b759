/*
 * Maps rows of the `files` table to File objects and back through SQLite statements on one
 * RoomDatabase. Each read takes a pooled one-argument query, binds the argument and walks the
 * cursor. It copies all 13 columns into a new File, turning 0/1 integers into Boolean and longs
 * into Date through DateConverter. Writes go through three adapters built in the constructor, and
 * each write runs in its own transaction that commits only if the adapter call returns without
 * throwing. The INSERT and UPDATE strings and their bind methods fill placeholders by position, so
 * they must change together. Each read needs its own copy step for any new column.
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

import net.draridor.apps.rappiso.smartarchivo.model.File;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DateConverter;

/**
 * Implements Files over the RoomDatabase given to the constructor. Apart from that database and
 * the three write adapters the class keeps no state, so no File is cached and every find reads the
 * table again.
 */
@SuppressWarnings("unchecked")
public final class Files_Impl implements Files {

    /**
     * Used by every read, handed to each adapter, and the only object on which this class begins
     * and ends transactions.
     */
    private final RoomDatabase db;

    /**
     * Holds one INSERT statement that is reused for every insert call; its bind method fills the
     * 13 placeholders from a File.
     */
    private final EntityInsertionAdapter<File> insertionAdapterOfFile;

    /**
     * Holds the DELETE statement, which is keyed on id alone.
     */
    private final EntityDeletionOrUpdateAdapter<File> deletionAdapterOfFile;

    /**
     * Holds the UPDATE statement; its bind fills 13 SET values and then the id used in the WHERE
     * clause, 14 placeholders in all.
     */
    private final EntityDeletionOrUpdateAdapter<File> updateAdapterOfFile;

    /**
     * Each adapter pairs an SQL string from createQuery with a bind method, and all three keep the
     * same db reference. The constructor itself only stores them; no row is read or written until
     * a method below calls one.
     */
    public Files_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfFile = new EntityInsertionAdapter<File>(db) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict, such as a duplicate key, fails this
                // statement with an exception instead of replacing the existing row. insert then
                // skips setTransactionSuccessful, so nothing commits. Placeholders are filled by
                // position: index 1 is id, 4 is favorite, 12 is folder_id and 13 is facility_id.
                return "INSERT OR ABORT INTO `files` (`id`,`uuid`,`name`,`favorite`,`last_modified`,`downloaded_at`,`size`,`mimetype`,`extension`,`filename`,`url`,`folder_id`,`facility_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                // A File without an id is written with NULL in the id column. If id is the table's
                // INTEGER PRIMARY KEY, SQLite then picks a new rowid, and insert returns it.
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
                // The Boolean is stored as an integer: true becomes 1 and false becomes 0. A null
                // favorite stays NULL rather than turning into false.
                _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // DateConverter turns the Date into a Long; whenever that yields null, the column
                // is written as NULL.
                final Long _tmp_1 = DateConverter.toLong(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final Long _tmp_2 = DateConverter.toLong(value.getDownloadedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                if (value.getSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSize());
                }
                if (value.getMimetype() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMimetype());
                }
                if (value.getExtension() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExtension());
                }
                if (value.getFilename() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFilename());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrl());
                }
                // A null folder id is stored as NULL. findByFolderId never returns such a row,
                // because its `folder_id = ?` test is never true for NULL.
                if (value.getFolderId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getFolderId());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getFacilityId());
                }
            }
        };
        this.deletionAdapterOfFile = new EntityDeletionOrUpdateAdapter<File>(db) {
            @Override
            public String createQuery() {
                // Rows are matched only on id, so every other field of the passed File is ignored.
                // A File with a null id binds NULL, and `id = NULL` is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM `files` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapterOfFile = new EntityDeletionOrUpdateAdapter<File>(db) {
            @Override
            public String createQuery() {
                // Every column is overwritten from the File, so a field left null writes NULL over
                // the stored value. A caller changing one field should start from a File loaded by
                // a find method. id is set to the same value the WHERE clause uses, so the key
                // stays the same.
                return "UPDATE OR ABORT `files` SET `id` = ?,`uuid` = ?,`name` = ?,`favorite` = ?,`last_modified` = ?,`downloaded_at` = ?,`size` = ?,`mimetype` = ?,`extension` = ?,`filename` = ?,`url` = ?,`folder_id` = ?,`facility_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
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
                final Long _tmp_2 = DateConverter.toLong(value.getDownloadedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                if (value.getSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSize());
                }
                if (value.getMimetype() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMimetype());
                }
                if (value.getExtension() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExtension());
                }
                if (value.getFilename() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFilename());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrl());
                }
                if (value.getFolderId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getFolderId());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getFacilityId());
                }
                // Index 14 is the WHERE id and comes from the same getId as index 1. With a null
                // id no row matches, and the update changes nothing without raising an error.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getId());
                }
            }
        };
    }

    @Override
    public File findById(final Long fileId) {
        // A null fileId is bound as NULL, which `id = ?` never matches, so the method then returns
        // null.
        final String _sql = "SELECT * FROM files WHERE id = ?";
        // Takes a query object from Room's shared pool, sized for one argument. The finally block
        // must release it so the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, fileId);
        }
        // Fails at once if the caller is inside a suspending transaction, where a blocking query
        // like this one is not allowed.
        this.db.assertNotSuspendingTransaction();
        // Runs the query. false means the cursor is used as returned instead of being copied, and
        // null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name once, before any row is read, so the column order of
            // SELECT * does not matter. If a column is missing, an IllegalArgumentException is
            // thrown here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final File _result;
            // Only the first row is read. When no row matches, the method returns null, not an
            // empty File.
            if (_cursor.moveToFirst()) {
                _result = new File();
                final Long _tmpId;
                // Each column is checked with isNull first because getLong does not return null
                // for a NULL column, and the File field should be null there.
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
                // Any nonzero integer reads as true: 1 gives true, 0 gives false, 2 also gives
                // true, and NULL stays null.
                _tmpFavorite = _tmp == null ? null : _tmp != 0;
                _result.setFavorite(_tmpFavorite);
                final Date _tmpLastModified;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
                }
                // When last_modified is NULL, DateConverter.toDate receives null, and whatever it
                // returns is stored in the field.
                _tmpLastModified = DateConverter.toDate(_tmp_1);
                _result.setLastModified(_tmpLastModified);
                final Date _tmpDownloadedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadedAt);
                }
                _tmpDownloadedAt = DateConverter.toDate(_tmp_2);
                _result.setDownloadedAt(_tmpDownloadedAt);
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                _result.setSize(_tmpSize);
                final String _tmpMimetype;
                if (_cursor.isNull(_cursorIndexOfMimetype)) {
                    _tmpMimetype = null;
                } else {
                    _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
                }
                _result.setMimetype(_tmpMimetype);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpFilename;
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                _result.setFilename(_tmpFilename);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                _result.setFolderId(_tmpFolderId);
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
    public File findByUuid(final String uuid) {
        // Nothing in this class makes uuid unique. If several rows share a uuid, only the first
        // the cursor yields is used, and with no ORDER BY SQLite decides which one that is.
        final String _sql = "SELECT * FROM files WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid never matches `uuid = ?`, so the result is then null.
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
            final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final File _result;
            // This copy step mirrors findById and findByFolderId. A change to how one column is
            // read has to be repeated in all three.
            if (_cursor.moveToFirst()) {
                _result = new File();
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
                final Date _tmpDownloadedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadedAt);
                }
                _tmpDownloadedAt = DateConverter.toDate(_tmp_2);
                _result.setDownloadedAt(_tmpDownloadedAt);
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                _result.setSize(_tmpSize);
                final String _tmpMimetype;
                if (_cursor.isNull(_cursorIndexOfMimetype)) {
                    _tmpMimetype = null;
                } else {
                    _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
                }
                _result.setMimetype(_tmpMimetype);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpFilename;
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                _result.setFilename(_tmpFilename);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                _result.setFolderId(_tmpFolderId);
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
    public List<File> findByFolderId(final Long folderId) {
        // Rows are sorted by name with SQLite's default binary collation, which is case-sensitive.
        // "Zeta" sorts before "alpha", and rows with a NULL name come first.
        final String _sql = "SELECT * FROM files WHERE folder_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null folderId binds NULL and produces an empty list, so files that have no folder
        // cannot be listed through this method.
        if (folderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, folderId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            // Presized to the row count. With no matching rows the method returns an empty list,
            // never null.
            final List<File> _result = new ArrayList<File>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext moves onto each row in turn
            // and returns false after the last one, which ends the loop.
            while (_cursor.moveToNext()) {
                final File _item;
                _item = new File();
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
                final Date _tmpDownloadedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadedAt);
                }
                _tmpDownloadedAt = DateConverter.toDate(_tmp_2);
                _item.setDownloadedAt(_tmpDownloadedAt);
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                _item.setSize(_tmpSize);
                final String _tmpMimetype;
                if (_cursor.isNull(_cursorIndexOfMimetype)) {
                    _tmpMimetype = null;
                } else {
                    _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
                }
                _item.setMimetype(_tmpMimetype);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpFilename;
                if (_cursor.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                }
                _item.setFilename(_tmpFilename);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                _item.setFolderId(_tmpFolderId);
                final Long _tmpFacilityId;
                if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                    _tmpFacilityId = null;
                } else {
                    _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                }
                _item.setFacilityId(_tmpFacilityId);
                // Each File in the list is a new object, so changing one does not touch the table
                // until it is passed to update.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the insert inside its own transaction and returns the new row's id. For example, with a
     * null id on an INTEGER PRIMARY KEY column and a largest existing id of 41, SQLite normally
     * assigns and returns 42.
     */
    @Override
    public Long insert(final File file) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insertAndReturnId returns the rowid SQLite reports for the new row. It does not
            // write that id back into the File, so a caller who keeps using the object must set
            // the id on it.
            final Long _result = insertionAdapterOfFile.insertAndReturnId(file);
            // Reached only if the insert did not throw. Without this call, endTransaction would
            // roll the insert back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // If the caller already holds a transaction, this one is nested, and its work commits
            // only when the outer transaction does.
            this.db.endTransaction();
        }
    }

    /**
     * handle returns the number of rows changed, but this method discards it. An update that
     * matched no row looks the same to the caller as one that changed a row.
     */
    @Override
    public void update(final File file) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            updateAdapterOfFile.handle(file);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The row count from handle is discarded here too, so deleting an id that is not in the table
     * is not reported as an error.
     */
    @Override
    public void delete(final File file) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            deletionAdapterOfFile.handle(file);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns an empty list. DateConverter is called through static methods in this class rather
     * than being supplied as a converter instance.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
