/*
 * Maps Device objects to and from rows of the `devices` table through one RoomDatabase handle. The
 * constructor builds three statement adapters, for insert, delete and update, each pairing fixed
 * SQL with a bind method. The public write methods run one adapter each inside a transaction. The
 * two finders acquire a pooled query, bind their single argument and read columns by name. They
 * build Devices field by field, sending the `type` text through DeviceTypeConverter on every read
 * and write, and release the cursor and statement in a finally block.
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

import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceType;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.utils.DeviceTypeConverter;

@SuppressWarnings("unchecked")
public final class Devices_Impl implements Devices {

    private final RoomDatabase db;

    /**
     * Writes all eight columns. A null id is bound as NULL, which lets SQLite choose the key when
     * id is the table's integer primary key.
     */
    private final EntityInsertionAdapter<Device> insertionAdapterOfDevice;

    /**
     * Deletes by primary key only; every field other than id is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Device> deletionAdapterOfDevice;

    /**
     * Rewrites all eight columns of the row whose id equals the Device's id.
     */
    private final EntityDeletionOrUpdateAdapter<Device> updateAdapterOfDevice;

    public Devices_Impl(RoomDatabase db) {
        this.db = db;
        // Placeholders 1 to 8 follow the column list of the INSERT exactly, so adding or
        // reordering a column means changing both the SQL and every bind index below.
        this.insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `devices` (`id`,`uuid`,`name`,`identifier`,`serialNumber`,`type`,`serieses_count`,`facility_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Device value) {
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
                if (value.getSerialNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSerialNumber());
                }
                // The DeviceType enum is stored as text produced by DeviceTypeConverter.toString.
                // If the converter returns null, the column gets NULL.
                final String _tmp = DeviceTypeConverter.toString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The Integer count is widened to a long for binding; a null count is stored as
                // NULL, not 0.
                if (value.getSeriesesCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSeriesesCount());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getFacilityId());
                }
            }
        };
        this.deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `devices` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Device value) {
                // With a null id the WHERE clause compares against NULL and matches no row, so
                // nothing is deleted and no error is raised.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(db) {
            @Override
            public String createQuery() {
                // Nine placeholders: eight for SET and a ninth for WHERE. Because id is written
                // from the same value it is matched on, the key never changes through this
                // statement.
                return "UPDATE OR ABORT `devices` SET `id` = ?,`uuid` = ?,`name` = ?,`identifier` = ?,`serialNumber` = ?,`type` = ?,`serieses_count` = ?,`facility_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Device value) {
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
                if (value.getSerialNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSerialNumber());
                }
                final String _tmp = DeviceTypeConverter.toString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getSeriesesCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSeriesesCount());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getFacilityId());
                }
                // Placeholder 9 repeats the id for the WHERE clause. If the id is null, no row
                // matches and the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getId());
                }
            }
        };
    }

    @Override
    public Device findByUuid(final String uuid) {
        final String _sql = "SELECT * FROM devices WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, and `uuid = NULL` never matches, so the result is null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name once,
            // before reading. A missing column makes getColumnIndexOrThrow throw instead of
            // reading a wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSeriesesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serieses_count");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            final Device _result;
            // Only the first matching row is turned into a Device. With no match, null is
            // returned.
            if (_cursor.moveToFirst()) {
                _result = new Device();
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
                final String _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
                }
                _result.setSerialNumber(_tmpSerialNumber);
                final DeviceType _tmpType;
                final String _tmp;
                // The stored type text, or null, is handed to DeviceTypeConverter.toValue, and
                // whatever it returns is set on the Device.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = DeviceTypeConverter.toValue(_tmp);
                _result.setType(_tmpType);
                final Integer _tmpSeriesesCount;
                if (_cursor.isNull(_cursorIndexOfSeriesesCount)) {
                    _tmpSeriesesCount = null;
                } else {
                    // getInt reads serieses_count into an Integer. The isNull check keeps a stored
                    // NULL as null instead of 0.
                    _tmpSeriesesCount = _cursor.getInt(_cursorIndexOfSeriesesCount);
                }
                _result.setSeriesesCount(_tmpSeriesesCount);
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
            // The cursor is closed and the pooled statement is released even when a column lookup
            // or conversion throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Device> findByFacilityId(final Long facilityId) {
        // SQLite sorts NULL names first in ascending order. A null facilityId binds NULL, and
        // `facility_id = NULL` matches nothing, so the list comes back empty.
        final String _sql = "SELECT * FROM devices WHERE facility_id = ? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSeriesesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serieses_count");
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_id");
            // The list is presized to the row count. The cursor starts before the first row, so
            // moveToNext visits every row once, and an empty result gives an empty list, never
            // null.
            final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Device _item;
                _item = new Device();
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
                final String _tmpSerialNumber;
                if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
                    _tmpSerialNumber = null;
                } else {
                    _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
                }
                _item.setSerialNumber(_tmpSerialNumber);
                final DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                // Same conversion as in findByUuid: type text, or null, through
                // DeviceTypeConverter.toValue.
                _tmpType = DeviceTypeConverter.toValue(_tmp);
                _item.setType(_tmpType);
                final Integer _tmpSeriesesCount;
                if (_cursor.isNull(_cursorIndexOfSeriesesCount)) {
                    _tmpSeriesesCount = null;
                } else {
                    _tmpSeriesesCount = _cursor.getInt(_cursorIndexOfSeriesesCount);
                }
                _item.setSeriesesCount(_tmpSeriesesCount);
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

    @Override
    public Long insert(final Device device) {
        // The insert's new row id is returned only after the transaction is marked successful. If
        // the insert throws, endTransaction rolls it back and the exception propagates.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final Long _result = insertionAdapterOfDevice.insertAndReturnId(device);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Device device) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle reports how many rows changed, but that count is dropped, so updating a
            // Device with no matching row ends quietly.
            updateAdapterOfDevice.handle(device);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Device device) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // As with update, the affected-row count is discarded. Deleting an already removed or
            // never inserted Device does not throw.
            deletionAdapterOfDevice.handle(device);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns an empty list. DeviceTypeConverter is reached through static calls here, so there is
     * no converter instance to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
