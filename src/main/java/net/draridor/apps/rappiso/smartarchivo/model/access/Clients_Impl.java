/*
 * Reads and writes rows of the `clients` table through the RoomDatabase passed to the constructor.
 * The constructor builds one insertion adapter that holds the INSERT text and binds a Client's two
 * fields to it. insert runs that adapter inside a transaction. findByUuid takes a pooled query
 * from Room, maps the first matching row back into a Client, and returns the statement to the pool
 * when it is done.
 */
package net.draridor.apps.rappiso.smartarchivo.model.access;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Client;

@SuppressWarnings("unchecked")
public final class Clients_Impl implements Clients {

    private final RoomDatabase db;

    private final EntityInsertionAdapter<Client> insertionAdapterOfClient;

    public Clients_Impl(RoomDatabase db) {
        this.db = db;
        // Binds id to placeholder 1 and uuid to placeholder 2, matching the column order of the
        // INSERT. A null field becomes SQL NULL. INSERT OR ABORT makes a constraint conflict throw
        // and undo this statement.
        this.insertionAdapterOfClient = new EntityInsertionAdapter<Client>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `clients` (`id`,`uuid`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Client value) {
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
            }
        };
    }

    @Override
    public Client findByUuid(final String uuid) {
        final String _sql = "SELECT * FROM clients WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid is bound as NULL, and `uuid = NULL` is never true in SQL, so
        // findByUuid(null) always returns null.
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
            final Client _result;
            // Only the first row is mapped. When nothing matches, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                _result = new Client();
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
    public Long insert(final Client client) {
        this.db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert did not throw; otherwise
        // endTransaction rolls the insert back. The value returned is the new row id from
        // insertAndReturnId.
        this.db.beginTransaction();
        try {
            final Long _result = insertionAdapterOfClient.insertAndReturnId(client);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
