/*
 * Maps Actor objects to and from the `actors` table using Room's SupportSQLite layer. The
 * constructor builds one insert adapter and one update adapter, and each binds an Actor's seven
 * fields to positional placeholders in column order. The two finders run SELECTs and copy the
 * first matching row into a new Actor, field by field. Each write runs in its own transaction on
 * the shared RoomDatabase, while reads use no explicit transaction. Every public method calls
 * assertNotSuspendingTransaction before it touches the database, so none may run inside a
 * coroutine-suspending transaction.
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

import java.util.Collections;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Actor;

@SuppressWarnings("unchecked")
public final class Actors_Impl implements Actors {

    /**
     * Shared with both adapters, which compile their statements against it. Every method here also
     * checks and drives transactions on it.
     */
    private final RoomDatabase db;

    /**
     * Built once per instance and reused by each insert call, which only rebinds the placeholders.
     */
    private final EntityInsertionAdapter<Actor> insertionAdapterOfActor;

    /**
     * Serves every update. It keys the row by the Actor's id, which is bound at both the first and
     * last placeholder.
     */
    private final EntityDeletionOrUpdateAdapter<Actor> updateAdapterOfActor;

    public Actors_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfActor = new EntityInsertionAdapter<Actor>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as a duplicate unique value, fail
                // this statement and throw, instead of replacing or skipping the existing row. The
                // column order here must match the bind indexes 1 to 7 below.
                return "INSERT OR ABORT INTO `actors` (`id`,`uuid`,`email_address`,`first_name`,`last_name`,`credential`,`username`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Actor value) {
                // Each nullable field binds SQL NULL explicitly rather than a default, so a null
                // id goes to the table as NULL, not 0.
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
                if (value.getEmailAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmailAddress());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastName());
                }
                if (value.getCredential() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCredential());
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUsername());
                }
            }
        };
        this.updateAdapterOfActor = new EntityDeletionOrUpdateAdapter<Actor>(db) {
            @Override
            public String createQuery() {
                // The id sits in both SET and WHERE, so the statement updates whichever row
                // already has the Actor's present id and writes that same id back. An Actor whose
                // id was changed in memory matches a different row or none at all.
                return "UPDATE OR ABORT `actors` SET `id` = ?,`uuid` = ?,`email_address` = ?,`first_name` = ?,`last_name` = ?,`credential` = ?,`username` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Actor value) {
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
                if (value.getEmailAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmailAddress());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastName());
                }
                if (value.getCredential() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCredential());
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUsername());
                }
                // Placeholder 8 is the WHERE id. A null id binds NULL, and `id = NULL` is never
                // true in SQL, so the update then changes nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
    }

    @Override
    public Actor findByUuid(final String uuid) {
        final String _sql = "SELECT * FROM actors WHERE uuid = ?";
        // Takes a pooled query object sized for one argument. It must be handed back with release
        // once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, which no row equals, so the call returns null instead of
        // matching rows whose uuid is unset.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        this.db.assertNotSuspendingTransaction();
        // Runs the query on the live cursor, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indexes are looked up by name because the query is SELECT *. A column missing from
            // the table makes this throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final Actor _result;
            // Only the first row is read. There is no ORDER BY, so if several rows share a uuid,
            // which one comes back is not fixed. With no row the result is null.
            if (_cursor.moveToFirst()) {
                _result = new Actor();
                final Long _tmpId;
                // The isNull test keeps a NULL column as null, because getLong alone would turn it
                // into 0.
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
                final String _tmpEmailAddress;
                if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                    _tmpEmailAddress = null;
                } else {
                    _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                }
                _result.setEmailAddress(_tmpEmailAddress);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpCredential;
                if (_cursor.isNull(_cursorIndexOfCredential)) {
                    _tmpCredential = null;
                } else {
                    _tmpCredential = _cursor.getString(_cursorIndexOfCredential);
                }
                _result.setCredential(_tmpCredential);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both return and exception. The statement goes back to the pool, so it must
            // not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Actor findByEmailAddressOrUsername(final String emailAddressOrUsername) {
        // One input is tested against two columns, so an actor is found by either identifier
        // without the caller knowing which one was given.
        final String _sql = "SELECT * FROM actors WHERE email_address = ? OR username = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (emailAddressOrUsername == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emailAddressOrUsername);
        }
        // The same string fills both placeholders. For example, "ana" matches a row whose
        // email_address is "ana" or whose username is "ana".
        _argIndex = 2;
        if (emailAddressOrUsername == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emailAddressOrUsername);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final Actor _result;
            // Only the first row is kept. If one actor's email_address and another actor's
            // username both equal the input, either actor may be returned.
            if (_cursor.moveToFirst()) {
                _result = new Actor();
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
                final String _tmpEmailAddress;
                if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                    _tmpEmailAddress = null;
                } else {
                    _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                }
                _result.setEmailAddress(_tmpEmailAddress);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpCredential;
                if (_cursor.isNull(_cursorIndexOfCredential)) {
                    _tmpCredential = null;
                } else {
                    _tmpCredential = _cursor.getString(_cursorIndexOfCredential);
                }
                _result.setCredential(_tmpCredential);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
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
    public Long insert(final Actor actor) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the new row. A constraint failure throws here, before
            // setTransactionSuccessful, so endTransaction rolls the insert back.
            final Long _result = insertionAdapterOfActor.insertAndReturnId(actor);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise it rolls back.
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Actor actor) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The count of changed rows is discarded, so a caller cannot tell whether any row
            // matched the id.
            updateAdapterOfActor.handle(actor);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Reports no type-converter classes: every Actor column is a plain string or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
