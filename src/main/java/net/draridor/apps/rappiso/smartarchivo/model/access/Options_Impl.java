/*
 * Maps Option objects to and from rows of the options table through Room. The constructor builds
 * one insertion adapter and one shared delete statement, both tied to the single RoomDatabase
 * passed in. Each method first checks it is not inside a suspending transaction, then binds its
 * argument and runs against that database. Reads copy each cursor row into a new Option by column
 * name. Writes run in their own transaction so a failure rolls back, and every pooled query or
 * shared statement is handed back in a finally block.
 */
package net.draridor.apps.rappiso.smartarchivo.model.access;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Option;

@SuppressWarnings("unchecked")
public final class Options_Impl implements Options {

    /**
     * Every query and transaction here runs on this database, and the adapter and statement below
     * are built against the same instance.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Option> insertionAdapterOfOption;

    private final SharedSQLiteStatement preparedStmtOfDeleteBySeriesId;

    public Options_Impl(RoomDatabase db) {
        this.db = db;
        // The insert uses ABORT on conflict, so a duplicate key makes the insert throw instead of
        // replacing or skipping the row.
        this.insertionAdapterOfOption = new EntityInsertionAdapter<Option>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `options` (`id`,`value`,`invalid`,`series_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Option value) {
                // Every nullable field is checked before binding and goes in as SQL NULL rather
                // than being unboxed, which would throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
                final Integer _tmp;
                // The Boolean is kept as a three-way integer: null becomes NULL, true becomes 1
                // and false becomes 0, so an unknown flag stays apart from false.
                _tmp = value.getInvalid() == null ? null : (value.getInvalid() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSeriesId());
                }
            }
        };
        // The statement is compiled once; acquire hands it out and release takes it back, so
        // repeated deletes reuse it instead of preparing the SQL again.
        this.preparedStmtOfDeleteBySeriesId = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM options WHERE series_id = ?";
                return _query;
            }
        };
    }

    @Override
    public List<Option> findBySeriesId(final Long seriesId) {
        final String _sql = "SELECT * FROM options WHERE series_id = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null seriesId binds NULL, and series_id = NULL is never true in SQL, so the result is
        // an empty list, not the options that have no series.
        if (seriesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, seriesId);
        }
        // This is Room's guard against running a blocking call while a suspending transaction
        // holds the database.
        this.db.assertNotSuspendingTransaction();
        // The query runs with no cursor copy and no cancellation signal. The cursor stays open
        // until the finally block closes it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. If SELECT * lacks a
            // column, this throws IllegalArgumentException and nothing is returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final List<Option> _result = new ArrayList<Option>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Option _item;
                _item = new Option();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.setValue(_tmpValue);
                final Boolean _tmpInvalid;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfInvalid)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfInvalid);
                }
                // Any nonzero integer reads back as true, so 1 or 2 gives true, 0 gives false, and
                // NULL stays null.
                _tmpInvalid = _tmp == null ? null : _tmp != 0;
                _item.setInvalid(_tmpInvalid);
                final Long _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                _item.setSeriesId(_tmpSeriesId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final Option option) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // This returns the row id of the new row. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the insert back.
            final Long _result = insertionAdapterOfOption.insertAndReturnId(option);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteBySeriesId(final Long seriesId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteBySeriesId.acquire();
        if (seriesId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, seriesId);
        }
        // The arguments are bound before the transaction opens, and the delete runs inside it so a
        // failure leaves the table unchanged.
        this.db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so a caller cannot tell zero deletions from
            // many.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The shared statement is released after the transaction ends and inside finally, so
            // it is freed even when the delete throws.
            preparedStmtOfDeleteBySeriesId.release(_stmt);
        }
    }

    /**
     * This declares no type-converter classes for Room to supply to this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
