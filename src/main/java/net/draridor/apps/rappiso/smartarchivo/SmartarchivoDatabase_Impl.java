/*
 * Describes the twelve-table SQLite schema of SmartarchivoDatabase to Room and hands out the DAO
 * objects that read and write it. createOpenHelper wraps a RoomOpenHelper delegate at schema
 * version 10 in the configured open-helper factory. Room then calls back into that delegate to
 * create, drop, open and check the tables, while each DAO getter lazily builds one implementation
 * around this database. The same table list recurs in the CREATE and DROP statements, the
 * validation maps, the invalidation tracker, clearAllTables and the converter map, so all of them
 * must change together. The twelve DAO getters all lock on this same database object.
 */
package net.draridor.apps.rappiso.smartarchivo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.draridor.apps.rappiso.smartarchivo.model.access.Actors;
import net.draridor.apps.rappiso.smartarchivo.model.access.Actors_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clearances;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clearances_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clients;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clients_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Devices;
import net.draridor.apps.rappiso.smartarchivo.model.access.Devices_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Facilities;
import net.draridor.apps.rappiso.smartarchivo.model.access.Facilities_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Files;
import net.draridor.apps.rappiso.smartarchivo.model.access.Files_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Folders;
import net.draridor.apps.rappiso.smartarchivo.model.access.Folders_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.ObjectiveRecords;
import net.draridor.apps.rappiso.smartarchivo.model.access.ObjectiveRecords_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Objectives;
import net.draridor.apps.rappiso.smartarchivo.model.access.Objectives_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Options;
import net.draridor.apps.rappiso.smartarchivo.model.access.Options_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Records;
import net.draridor.apps.rappiso.smartarchivo.model.access.Records_Impl;
import net.draridor.apps.rappiso.smartarchivo.model.access.Serieses;
import net.draridor.apps.rappiso.smartarchivo.model.access.Serieses_Impl;

/**
 * What Room loads by reflection for SmartarchivoDatabase, in the form its compiler writes: the
 * version 10 schema as the migrations leave it, its check after a migration, and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartarchivoDatabase_Impl extends SmartarchivoDatabase {

    // Cached DAO instances, one per interface, each null until its getter first runs and then kept
    // for the life of this database object. They are volatile so that the unlocked null check in
    // each getter sees a fully built instance that another thread wrote under the lock.
    private volatile Clients _clients;

    // Filled once by options(); later calls read it without taking the lock.
    private volatile Options _options;

    // Filled once by actors() and shared by every caller after that.
    private volatile Actors _actors;

    // Filled once by devices(); stays null until that getter is first called.
    private volatile Devices _devices;

    // Filled once by objectives() under the database lock.
    private volatile Objectives _objectives;

    // Filled once by clearances(); read unlocked on every later call.
    private volatile Clearances _clearances;

    // Filled once by facilities() and never replaced afterwards.
    private volatile Facilities _facilities;

    // Filled once by objectiveRecords(); volatile for the same unlocked read as the others.
    private volatile ObjectiveRecords _objectiveRecords;

    // Filled once by records() under the database lock.
    private volatile Records _records;

    // Filled once by serieses(); stays null until that getter first runs.
    private volatile Serieses _serieses;

    // Filled once by folders() and shared by every caller after that.
    private volatile Folders _folders;

    // Filled once by files(); read unlocked once set.
    private volatile Files _files;

    // Room calls this while initialising the database. It builds the callback that knows the
    // schema and passes it to the configured factory, which returns the helper Room opens every
    // connection through. Nothing touches the file here; the callback methods below run later,
    // when a connection is first opened.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 10, which RoomOpenHelper compares with the version stored
        // in the file to choose between creating the tables, running the configured migrations,
        // or, where the builder allows it, a destructive rebuild. The two trailing strings are the
        // identity hash and the legacy hash. They are the same value that createAllTables writes
        // into room_master_table, and Room compares the stored value with them on open to catch a
        // file whose schema does not match these entities.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs on a fresh file and again after dropAllTables. Every statement uses IF NOT
                // EXISTS, so running it over tables that already exist does not fail. Each table
                // is created after the tables its foreign keys name, which is why clients and
                // actors come first; folders is the only exception, because its parent_id points
                // at folders itself. The column definitions here must match the validation maps in
                // onValidateSchema one for one, or a migrated database would fail that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // actors has no foreign keys of its own. records and objective_records point at it
                // through a nullable actor_id, so a row in either can exist without any actor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `actors` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `email_address` TEXT, `first_name` TEXT, `last_name` TEXT, `credential` TEXT, `username` TEXT, PRIMARY KEY(`id`))");
                // Once foreign keys are switched on in onOpen, every facility must name an
                // existing client. ON DELETE NO ACTION means that deleting a client which still
                // has facilities fails, rather than removing those facilities.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `facilities` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `choosable` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`client_id`) REFERENCES `clients`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                // Indexes the foreign key column, so that finding a client's facilities, and the
                // check SQLite runs on facilities when a client is deleted, need not scan the
                // whole table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_facilities_client_id` ON `facilities` (`client_id`)");
                // Each device belongs to one facility, with no cascade, so a facility that still
                // has devices cannot be deleted. serieses_count is an ordinary stored column, not
                // derived from serieses, and the schema does nothing to keep it in step with that
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `identifier` TEXT, `serialNumber` TEXT, `type` TEXT NOT NULL, `serieses_count` INTEGER NOT NULL, `facility_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_facility_id` ON `devices` (`facility_id`)");
                // With ON DELETE CASCADE, deleting a device also deletes its serieses, and those
                // deletions go on to remove their options and records, which cascade from
                // serieses. For example, deleting a device with 2 serieses holding 100 records
                // between them removes 1 device, 2 serieses, 100 records and their options in a
                // single statement. The many nullable columns can stay unset until values arrive.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `serieses` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `series_type` TEXT NOT NULL, `name` TEXT NOT NULL, `identifier` TEXT, `probe_identifier` TEXT, `unit` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `reminder_interval` TEXT NOT NULL, `initial_value` REAL, `initial_value_recorded_at` INTEGER, `last_value_recorded_at` INTEGER, `records_synced_at` INTEGER, `device_id` INTEGER NOT NULL, `last_value` REAL, `last_value_state` TEXT, `custom_threshold_minimum` REAL, `custom_threshold_maximum` REAL, `notification` TEXT, `reference_value` REAL, `reference_value_recorded_at` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `devices`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // Serves lookups of a device's serieses and the cascade that runs when a device is
                // deleted.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_serieses_device_id` ON `serieses` (`device_id`)");
                // invalid is a nullable INTEGER, so besides 0 and nonzero it can also hold null.
                // Options vanish together with their series through the cascade.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, `series_id` INTEGER NOT NULL, `invalid` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`series_id`) REFERENCES `serieses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_options_series_id` ON `options` (`series_id`)");
                // uuid is nullable here and in objective_records, while every other table that has
                // a uuid requires it. series_id cascades, but actor_id uses NO ACTION, so deleting
                // an actor that some record still references fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`id` INTEGER NOT NULL, `uuid` TEXT, `value` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `actor_id` INTEGER, `comment` TEXT, `replaced` INTEGER NOT NULL, `payload` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`series_id`) REFERENCES `serieses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`actor_id`) REFERENCES `actors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                // Serves the cascade from serieses and the lookup of a series' records.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_records_series_id` ON `records` (`series_id`)");
                // Lets SQLite find the records that reference an actor when one is deleted,
                // without a full scan.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_records_actor_id` ON `records` (`actor_id`)");
                // Clearances hang off facilities with NO ACTION, just as devices do, so a facility
                // that still has clearances cannot be deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `clearances` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `identifier` TEXT, `note` TEXT, `type` TEXT NOT NULL, `objectives_count` INTEGER NOT NULL, `facility_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                // The index covers facility_id; onValidateSchema expects this exact name, so the
                // name must be changed in both places together.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_clearances_client_id` ON `clearances` (`facility_id`)");
                // Objectives cascade from clearances. Both thresholds are nullable, so either
                // bound can be missing on its own.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `objectives` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `identifier` TEXT, `note` TEXT, `unit` TEXT, `threshold_minimum` REAL, `threshold_maximum` REAL, `reminder_interval` TEXT NOT NULL, `last_value_recorded_at` INTEGER, `records_synced_at` INTEGER, `clearance_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`clearance_id`) REFERENCES `clearances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_objectives_clearance_id` ON `objectives` (`clearance_id`)");
                // Built like records but tied to objectives, and without a payload column.
                // Deleting a clearance cascades to its objectives and from them to their
                // objective_records, so one delete can clear three tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `objective_records` (`id` INTEGER NOT NULL, `uuid` TEXT, `value` TEXT NOT NULL, `recorded_at` INTEGER NOT NULL, `objective_id` INTEGER NOT NULL, `actor_id` INTEGER, `comment` TEXT, `replaced` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`objective_id`) REFERENCES `objectives`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`actor_id`) REFERENCES `actors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_objective_records_objective_id` ON `objective_records` (`objective_id`)");
                // Lets SQLite find an actor's objective records quickly when that actor is
                // deleted.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_objective_records_actor_id` ON `objective_records` (`actor_id`)");
                // folders forms a tree through the self-referencing, nullable parent_id, so root
                // folders have a null parent. Because of ON DELETE CASCADE, deleting a folder
                // removes its whole subtree, and since files cascade from folders, every file in
                // it as well. For example, deleting a root with 2 subfolders holding 3 files each
                // removes 3 folders and 6 files. subfolder_count and file_count are stored values
                // the schema does not maintain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `subfolder_count` INTEGER NOT NULL, `file_count` INTEGER NOT NULL, `parent_id` INTEGER, `facility_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                // Serves child lookups and each step of the cascade down the folder tree, which
                // would otherwise scan folders once per deleted folder.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_folders_parent_id` ON `folders` (`parent_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_folders_facility_id` ON `folders` (`facility_id`)");
                // folder_id is NOT NULL, so every file sits in some folder and is removed together
                // with it. facility_id is kept on the file itself and uses NO ACTION.
                // downloaded_at is the only nullable column in this table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `downloaded_at` INTEGER, `size` INTEGER NOT NULL, `mimetype` TEXT NOT NULL, `extension` TEXT NOT NULL, `filename` TEXT NOT NULL, `url` TEXT NOT NULL, `folder_id` INTEGER NOT NULL, `facility_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`folder_id`) REFERENCES `folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_folder_id` ON `files` (`folder_id`)");
                // Lets SQLite check files quickly when a facility is deleted.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_facility_id` ON `files` (`facility_id`)");
                // Creates Room's own bookkeeping table, which holds the schema identity and is not
                // one of the entity tables.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                // INSERT OR REPLACE leaves a single row under the fixed id, so running this again
                // after a destructive rebuild overwrites that row instead of adding a second one.
                // The stored string must equal the hashes passed to RoomOpenHelper above.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62632ae2e2a2316917a5bdbcc8c33e06')");
            }

            // Room calls this when it falls back to a destructive migration; afterwards
            // createAllTables builds the tables again, so every stored row is lost. Each table's
            // indices go with it. room_master_table is not dropped here, and createAllTables later
            // replaces its row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `clients`");
                _db.execSQL("DROP TABLE IF EXISTS `actors`");
                _db.execSQL("DROP TABLE IF EXISTS `facilities`");
                _db.execSQL("DROP TABLE IF EXISTS `devices`");
                _db.execSQL("DROP TABLE IF EXISTS `serieses`");
                _db.execSQL("DROP TABLE IF EXISTS `options`");
                _db.execSQL("DROP TABLE IF EXISTS `records`");
                _db.execSQL("DROP TABLE IF EXISTS `clearances`");
                _db.execSQL("DROP TABLE IF EXISTS `objectives`");
                _db.execSQL("DROP TABLE IF EXISTS `objective_records`");
                _db.execSQL("DROP TABLE IF EXISTS `folders`");
                _db.execSQL("DROP TABLE IF EXISTS `files`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added. Each one is told about the destructive migration after the drops, on the
                // same connection and in the order they were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a fresh database and does nothing but forward to the
            // builder callbacks, which can then write into the new, empty tables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection is opened, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is the field RoomDatabase keeps for the open connection. It is set
                // before the tracker and the callbacks run, so they can reach the database through
                // it.
                mDatabase = _db;
                // SQLite starts each connection with foreign-key enforcement off, and the setting
                // is not stored in the file, so it must be switched on at every open. Without it
                // none of the CASCADE or NO ACTION clauses above would act: deleting a device
                // would leave its serieses behind, and deleting a client with facilities would
                // succeed.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection, so that writes to the
                // tables listed in createInvalidationTracker can notify their observers.
                internalInitInvalidationTracker(_db);
                // The builder callbacks run last, once foreign keys and the tracker are already in
                // place.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before the migrations and drops any FTS content-sync triggers found in the
            // file, so that those triggers do not act while the migrations change tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: this schema declares no FTS tables, so there are no sync triggers to
            // restore after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks all twelve tables, in creation order, against what TableInfo.read finds in
            // the database. It returns at the first mismatch, with a message giving the expected
            // and the found description, and returns a valid result only when every table matches.
            // RoomOpenHelper runs this after migrations, and a false result makes Room throw an
            // error instead of handing out a database whose shape differs from the entities.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are the name, the SQLite type, whether the column is NOT NULL,
                // its position in the primary key (1 for the single key column, 0 for all other
                // columns), a default value, and where the description came from. The map's
                // initial size equals the column count, which is 2 for clients.
                final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(2);
                _columnsClients.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClients.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // clients has no foreign keys and no indices, so both sets stay empty. A found
                // table carrying either would not compare equal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClients = new TableInfo("clients", _columnsClients, _foreignKeysClients, _indicesClients);
                // Reads the live table's columns, foreign keys and indices from the open database,
                // so that the comparison on the next line covers all three.
                final TableInfo _existingClients = TableInfo.read(_db, "clients");
                if (! _infoClients.equals(_existingClients)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so that a failed migration shows which column, key or index
                    // differs.
                    return new RoomOpenHelper.ValidationResult(false, "clients(net.draridor.apps.rappiso.smartarchivo.model.Client).\n"
                            + " Expected:\n" + _infoClients + "\n"
                            + " Found:\n" + _existingClients);
                }
                // actors has 7 columns, and only id and uuid are expected to be NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsActors = new HashMap<String, TableInfo.Column>(7);
                _columnsActors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("credential", new TableInfo.Column("credential", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActors.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty sets mean the found actors table must have no foreign keys and no
                // indices to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysActors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActors = new TableInfo("actors", _columnsActors, _foreignKeysActors, _indicesActors);
                final TableInfo _existingActors = TableInfo.read(_db, "actors");
                if (! _infoActors.equals(_existingActors)) {
                    return new RoomOpenHelper.ValidationResult(false, "actors(net.draridor.apps.rappiso.smartarchivo.model.Actor).\n"
                            + " Expected:\n" + _infoActors + "\n"
                            + " Found:\n" + _existingActors);
                }
                // facilities has 5 columns. choosable is stored as a NOT NULL INTEGER, the same
                // way the other flag columns in this schema are stored.
                final HashMap<String, TableInfo.Column> _columnsFacilities = new HashMap<String, TableInfo.Column>(5);
                _columnsFacilities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacilities.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacilities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacilities.put("choosable", new TableInfo.Column("choosable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFacilities.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFacilities = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are the referenced table, the action on delete, the action
                // on update, the local columns and the referenced columns, matching the clause in
                // the CREATE statement.
                _foreignKeysFacilities.add(new TableInfo.ForeignKey("clients", "NO ACTION", "NO ACTION", Arrays.asList("client_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFacilities = new HashSet<TableInfo.Index>(1);
                // Index arguments are the name, a unique flag (false here, so duplicate client_id
                // values are allowed) and the columns. The name must equal the one used in CREATE
                // INDEX.
                _indicesFacilities.add(new TableInfo.Index("index_facilities_client_id", false, Arrays.asList("client_id")));
                final TableInfo _infoFacilities = new TableInfo("facilities", _columnsFacilities, _foreignKeysFacilities, _indicesFacilities);
                final TableInfo _existingFacilities = TableInfo.read(_db, "facilities");
                if (! _infoFacilities.equals(_existingFacilities)) {
                    return new RoomOpenHelper.ValidationResult(false, "facilities(net.draridor.apps.rappiso.smartarchivo.model.Facility).\n"
                            + " Expected:\n" + _infoFacilities + "\n"
                            + " Found:\n" + _existingFacilities);
                }
                // devices has 8 columns. serialNumber is written in camel case, unlike its
                // neighbours, and has to match the CREATE statement exactly.
                final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(8);
                _columnsDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("serieses_count", new TableInfo.Column("serieses_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDevices.put("facility_id", new TableInfo.Column("facility_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysDevices.add(new TableInfo.ForeignKey("facilities", "NO ACTION", "NO ACTION", Arrays.asList("facility_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
                _indicesDevices.add(new TableInfo.Index("index_devices_facility_id", false, Arrays.asList("facility_id")));
                final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
                final TableInfo _existingDevices = TableInfo.read(_db, "devices");
                if (! _infoDevices.equals(_existingDevices)) {
                    return new RoomOpenHelper.ValidationResult(false, "devices(net.draridor.apps.rappiso.smartarchivo.model.Device).\n"
                            + " Expected:\n" + _infoDevices + "\n"
                            + " Found:\n" + _existingDevices);
                }
                // serieses is the widest table, with 22 columns. Of these, 14 are nullable and so
                // appear here with false in the third argument.
                final HashMap<String, TableInfo.Column> _columnsSerieses = new HashMap<String, TableInfo.Column>(22);
                _columnsSerieses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("series_type", new TableInfo.Column("series_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("probe_identifier", new TableInfo.Column("probe_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("reminder_interval", new TableInfo.Column("reminder_interval", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("initial_value", new TableInfo.Column("initial_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("initial_value_recorded_at", new TableInfo.Column("initial_value_recorded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("last_value_recorded_at", new TableInfo.Column("last_value_recorded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("records_synced_at", new TableInfo.Column("records_synced_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("last_value", new TableInfo.Column("last_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("last_value_state", new TableInfo.Column("last_value_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("custom_threshold_minimum", new TableInfo.Column("custom_threshold_minimum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("custom_threshold_maximum", new TableInfo.Column("custom_threshold_maximum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("notification", new TableInfo.Column("notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("reference_value", new TableInfo.Column("reference_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSerieses.put("reference_value_recorded_at", new TableInfo.Column("reference_value_recorded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSerieses = new HashSet<TableInfo.ForeignKey>(1);
                // The second argument, CASCADE, is the delete action and the third is the update
                // action, matching ON UPDATE NO ACTION ON DELETE CASCADE in the CREATE statement.
                // Swapping them would make every migrated database fail this check.
                _foreignKeysSerieses.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSerieses = new HashSet<TableInfo.Index>(1);
                _indicesSerieses.add(new TableInfo.Index("index_serieses_device_id", false, Arrays.asList("device_id")));
                final TableInfo _infoSerieses = new TableInfo("serieses", _columnsSerieses, _foreignKeysSerieses, _indicesSerieses);
                final TableInfo _existingSerieses = TableInfo.read(_db, "serieses");
                if (! _infoSerieses.equals(_existingSerieses)) {
                    return new RoomOpenHelper.ValidationResult(false, "serieses(net.draridor.apps.rappiso.smartarchivo.model.Series).\n"
                            + " Expected:\n" + _infoSerieses + "\n"
                            + " Found:\n" + _existingSerieses);
                }
                // options has 4 columns. Only invalid is nullable.
                final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(4);
                _columnsOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptions.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptions.put("invalid", new TableInfo.Column("invalid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(1);
                // Expects the delete cascade from serieses that removes options together with
                // their series.
                _foreignKeysOptions.add(new TableInfo.ForeignKey("serieses", "CASCADE", "NO ACTION", Arrays.asList("series_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(1);
                _indicesOptions.add(new TableInfo.Index("index_options_series_id", false, Arrays.asList("series_id")));
                final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
                final TableInfo _existingOptions = TableInfo.read(_db, "options");
                if (! _infoOptions.equals(_existingOptions)) {
                    return new RoomOpenHelper.ValidationResult(false, "options(net.draridor.apps.rappiso.smartarchivo.model.Option).\n"
                            + " Expected:\n" + _infoOptions + "\n"
                            + " Found:\n" + _existingOptions);
                }
                // records has 9 columns. uuid is expected to be nullable here (false in the third
                // argument), unlike in most other tables.
                final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(9);
                _columnsRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("recorded_at", new TableInfo.Column("recorded_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("actor_id", new TableInfo.Column("actor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("replaced", new TableInfo.Column("replaced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The table has two foreign keys. Sets are compared without regard to order, so
                // the order in which they are added here does not matter.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysRecords.add(new TableInfo.ForeignKey("serieses", "CASCADE", "NO ACTION", Arrays.asList("series_id"), Arrays.asList("id")));
                _foreignKeysRecords.add(new TableInfo.ForeignKey("actors", "NO ACTION", "NO ACTION", Arrays.asList("actor_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(2);
                _indicesRecords.add(new TableInfo.Index("index_records_series_id", false, Arrays.asList("series_id")));
                _indicesRecords.add(new TableInfo.Index("index_records_actor_id", false, Arrays.asList("actor_id")));
                final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
                final TableInfo _existingRecords = TableInfo.read(_db, "records");
                if (! _infoRecords.equals(_existingRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "records(net.draridor.apps.rappiso.smartarchivo.model.Record).\n"
                            + " Expected:\n" + _infoRecords + "\n"
                            + " Found:\n" + _existingRecords);
                }
                // clearances has 8 columns and points at facilities without a cascade.
                final HashMap<String, TableInfo.Column> _columnsClearances = new HashMap<String, TableInfo.Column>(8);
                _columnsClearances.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("objectives_count", new TableInfo.Column("objectives_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClearances.put("facility_id", new TableInfo.Column("facility_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClearances = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysClearances.add(new TableInfo.ForeignKey("facilities", "NO ACTION", "NO ACTION", Arrays.asList("facility_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesClearances = new HashSet<TableInfo.Index>(1);
                // The index name matches the one used in createAllTables. Index names are part of
                // the comparison, so renaming only one side would make validation fail.
                _indicesClearances.add(new TableInfo.Index("index_clearances_client_id", false, Arrays.asList("facility_id")));
                final TableInfo _infoClearances = new TableInfo("clearances", _columnsClearances, _foreignKeysClearances, _indicesClearances);
                final TableInfo _existingClearances = TableInfo.read(_db, "clearances");
                if (! _infoClearances.equals(_existingClearances)) {
                    return new RoomOpenHelper.ValidationResult(false, "clearances(net.draridor.apps.rappiso.smartarchivo.model.Clearance).\n"
                            + " Expected:\n" + _infoClearances + "\n"
                            + " Found:\n" + _existingClearances);
                }
                // objectives has 12 columns. Both thresholds and unit may be null.
                final HashMap<String, TableInfo.Column> _columnsObjectives = new HashMap<String, TableInfo.Column>(12);
                _columnsObjectives.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("threshold_minimum", new TableInfo.Column("threshold_minimum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("threshold_maximum", new TableInfo.Column("threshold_maximum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("reminder_interval", new TableInfo.Column("reminder_interval", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("last_value_recorded_at", new TableInfo.Column("last_value_recorded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("records_synced_at", new TableInfo.Column("records_synced_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectives.put("clearance_id", new TableInfo.Column("clearance_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysObjectives = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysObjectives.add(new TableInfo.ForeignKey("clearances", "CASCADE", "NO ACTION", Arrays.asList("clearance_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesObjectives = new HashSet<TableInfo.Index>(1);
                _indicesObjectives.add(new TableInfo.Index("index_objectives_clearance_id", false, Arrays.asList("clearance_id")));
                final TableInfo _infoObjectives = new TableInfo("objectives", _columnsObjectives, _foreignKeysObjectives, _indicesObjectives);
                final TableInfo _existingObjectives = TableInfo.read(_db, "objectives");
                if (! _infoObjectives.equals(_existingObjectives)) {
                    return new RoomOpenHelper.ValidationResult(false, "objectives(net.draridor.apps.rappiso.smartarchivo.model.Objective).\n"
                            + " Expected:\n" + _infoObjectives + "\n"
                            + " Found:\n" + _existingObjectives);
                }
                // objective_records has the same 8 columns as records, minus payload, and links to
                // objective_id in place of series_id.
                final HashMap<String, TableInfo.Column> _columnsObjectiveRecords = new HashMap<String, TableInfo.Column>(8);
                _columnsObjectiveRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("recorded_at", new TableInfo.Column("recorded_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("objective_id", new TableInfo.Column("objective_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("actor_id", new TableInfo.Column("actor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsObjectiveRecords.put("replaced", new TableInfo.Column("replaced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysObjectiveRecords = new HashSet<TableInfo.ForeignKey>(2);
                // Deleting an objective is expected to cascade to its records, while the actor key
                // below expects no action.
                _foreignKeysObjectiveRecords.add(new TableInfo.ForeignKey("objectives", "CASCADE", "NO ACTION", Arrays.asList("objective_id"), Arrays.asList("id")));
                _foreignKeysObjectiveRecords.add(new TableInfo.ForeignKey("actors", "NO ACTION", "NO ACTION", Arrays.asList("actor_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesObjectiveRecords = new HashSet<TableInfo.Index>(2);
                _indicesObjectiveRecords.add(new TableInfo.Index("index_objective_records_objective_id", false, Arrays.asList("objective_id")));
                _indicesObjectiveRecords.add(new TableInfo.Index("index_objective_records_actor_id", false, Arrays.asList("actor_id")));
                final TableInfo _infoObjectiveRecords = new TableInfo("objective_records", _columnsObjectiveRecords, _foreignKeysObjectiveRecords, _indicesObjectiveRecords);
                final TableInfo _existingObjectiveRecords = TableInfo.read(_db, "objective_records");
                if (! _infoObjectiveRecords.equals(_existingObjectiveRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "objective_records(net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord).\n"
                            + " Expected:\n" + _infoObjectiveRecords + "\n"
                            + " Found:\n" + _existingObjectiveRecords);
                }
                // folders has 9 columns. parent_id is nullable, so root folders with no parent
                // still pass the check.
                final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(9);
                _columnsFolders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("subfolder_count", new TableInfo.Column("subfolder_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("file_count", new TableInfo.Column("file_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolders.put("facility_id", new TableInfo.Column("facility_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(2);
                // A key from folders back to folders itself, with a delete cascade, which is what
                // lets deleting a folder remove its entire subtree.
                _foreignKeysFolders.add(new TableInfo.ForeignKey("folders", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                _foreignKeysFolders.add(new TableInfo.ForeignKey("facilities", "NO ACTION", "NO ACTION", Arrays.asList("facility_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(2);
                _indicesFolders.add(new TableInfo.Index("index_folders_parent_id", false, Arrays.asList("parent_id")));
                _indicesFolders.add(new TableInfo.Index("index_folders_facility_id", false, Arrays.asList("facility_id")));
                final TableInfo _infoFolders = new TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
                final TableInfo _existingFolders = TableInfo.read(_db, "folders");
                if (! _infoFolders.equals(_existingFolders)) {
                    return new RoomOpenHelper.ValidationResult(false, "folders(net.draridor.apps.rappiso.smartarchivo.model.Folder).\n"
                            + " Expected:\n" + _infoFolders + "\n"
                            + " Found:\n" + _existingFolders);
                }
                // files has 13 columns. downloaded_at is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(13);
                _columnsFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("downloaded_at", new TableInfo.Column("downloaded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("mimetype", new TableInfo.Column("mimetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("facility_id", new TableInfo.Column("facility_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(2);
                // Files are expected to cascade from their folder, so they disappear together with
                // any folder subtree that is deleted.
                _foreignKeysFiles.add(new TableInfo.ForeignKey("folders", "CASCADE", "NO ACTION", Arrays.asList("folder_id"), Arrays.asList("id")));
                _foreignKeysFiles.add(new TableInfo.ForeignKey("facilities", "NO ACTION", "NO ACTION", Arrays.asList("facility_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(2);
                _indicesFiles.add(new TableInfo.Index("index_files_folder_id", false, Arrays.asList("folder_id")));
                _indicesFiles.add(new TableInfo.Index("index_files_facility_id", false, Arrays.asList("facility_id")));
                final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
                final TableInfo _existingFiles = TableInfo.read(_db, "files");
                if (! _infoFiles.equals(_existingFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "files(net.draridor.apps.rappiso.smartarchivo.model.File).\n"
                            + " Expected:\n" + _infoFiles + "\n"
                            + " Found:\n" + _existingFiles);
                }
                // Reached only after all twelve tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "62632ae2e2a2316917a5bdbcc8c33e06", "62632ae2e2a2316917a5bdbcc8c33e06");
        // The helper configuration carries the context, the database name and the schema callback.
        // The factory supplied through the Room configuration chooses which helper implementation
        // to build.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The returned helper is the one RoomDatabase uses for all connections. Opening it later
        // is what fires the callback methods above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists every table that observers can watch. Both maps are empty because this schema has no
    // FTS shadow tables and no views.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the tables created in createAllTables, and a table left off this
        // list would never notify its observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clients","options","actors","devices","objectives","clearances","facilities","objective_records","records","serieses","folders","files");
    }

    // Deletes every row from all twelve tables while keeping the schema, then shrinks the file. It
    // must not run on the main thread, and assertNotMainThread enforces this before any work is
    // done.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so a failure part-way through leaves every
            // row in place. endTransaction in the finally block rolls back unless
            // setTransactionSuccessful was reached.
            super.beginTransaction();
            // Postpones foreign-key checks until the commit, so the tables can be emptied in any
            // order. Here clients is emptied while facilities still references it, which would
            // fail at once under immediate checking. By the commit every referencing table is
            // empty as well, so no violation is left. Cascading deletes still fire as each parent
            // table is emptied.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `clients`");
            _db.execSQL("DELETE FROM `options`");
            _db.execSQL("DELETE FROM `actors`");
            _db.execSQL("DELETE FROM `devices`");
            _db.execSQL("DELETE FROM `objectives`");
            _db.execSQL("DELETE FROM `clearances`");
            _db.execSQL("DELETE FROM `facilities`");
            _db.execSQL("DELETE FROM `objective_records`");
            _db.execSQL("DELETE FROM `records`");
            _db.execSQL("DELETE FROM `serieses`");
            _db.execSQL("DELETE FROM `folders`");
            _db.execSQL("DELETE FROM `files`");
            // Reached only if all twelve deletes succeeded, which lets endTransaction commit.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so that the deleted pages are moved out of
            // the log. The cursor returned by the query is closed straight away. This step runs
            // even when the transaction was rolled back.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
            // endTransaction leaves it active and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // uses this when the database is built to check that every converter a DAO needs has been
    // supplied. All twelve DAOs are listed, including any whose list is empty.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(Clients.class, Clients_Impl.getRequiredConverters());
        _typeConvertersMap.put(Options.class, Options_Impl.getRequiredConverters());
        _typeConvertersMap.put(Actors.class, Actors_Impl.getRequiredConverters());
        _typeConvertersMap.put(Devices.class, Devices_Impl.getRequiredConverters());
        _typeConvertersMap.put(Objectives.class, Objectives_Impl.getRequiredConverters());
        _typeConvertersMap.put(Clearances.class, Clearances_Impl.getRequiredConverters());
        _typeConvertersMap.put(Facilities.class, Facilities_Impl.getRequiredConverters());
        _typeConvertersMap.put(ObjectiveRecords.class, ObjectiveRecords_Impl.getRequiredConverters());
        _typeConvertersMap.put(Records.class, Records_Impl.getRequiredConverters());
        _typeConvertersMap.put(Serieses.class, Serieses_Impl.getRequiredConverters());
        _typeConvertersMap.put(Folders.class, Folders_Impl.getRequiredConverters());
        _typeConvertersMap.put(Files.class, Files_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Uses double-checked locking. Once the field is set, calls return without locking. Before
    // that, a caller locks this database and checks again, so two threads racing on the first call
    // build only one Clients_Impl. Every getter locks the same object, so first calls to different
    // DAOs briefly wait on one another.
    @Override
    public Clients clients() {
        if (_clients != null) {
            return _clients;
        } else {
            synchronized(this) {
                // The second check is needed because another thread may have filled the field
                // between the unlocked read and taking the lock.
                if(_clients == null) {
                    _clients = new Clients_Impl(this);
                }
                return _clients;
            }
        }
    }

    // Same pattern as clients(); the Options_Impl receives this database and runs all its queries
    // through it.
    @Override
    public Options options() {
        if (_options != null) {
            return _options;
        } else {
            synchronized(this) {
                if(_options == null) {
                    _options = new Options_Impl(this);
                }
                return _options;
            }
        }
    }

    // Same lazy pattern. The Actors_Impl built here is shared by every caller from then on.
    @Override
    public Actors actors() {
        if (_actors != null) {
            return _actors;
        } else {
            synchronized(this) {
                if(_actors == null) {
                    _actors = new Actors_Impl(this);
                }
                return _actors;
            }
        }
    }

    // Same lazy pattern. At most one Devices_Impl is ever built for this database.
    @Override
    public Devices devices() {
        if (_devices != null) {
            return _devices;
        } else {
            synchronized(this) {
                if(_devices == null) {
                    _devices = new Devices_Impl(this);
                }
                return _devices;
            }
        }
    }

    // Same lazy pattern. The volatile field makes the Objectives_Impl written under the lock
    // visible to later unlocked reads.
    @Override
    public Objectives objectives() {
        if (_objectives != null) {
            return _objectives;
        } else {
            synchronized(this) {
                if(_objectives == null) {
                    _objectives = new Objectives_Impl(this);
                }
                return _objectives;
            }
        }
    }

    // Same lazy pattern. Construction happens only on the first call that finds the field null.
    @Override
    public Clearances clearances() {
        if (_clearances != null) {
            return _clearances;
        } else {
            synchronized(this) {
                if(_clearances == null) {
                    _clearances = new Clearances_Impl(this);
                }
                return _clearances;
            }
        }
    }

    // Same lazy pattern. The Facilities_Impl is bound to this database for its whole life.
    @Override
    public Facilities facilities() {
        if (_facilities != null) {
            return _facilities;
        } else {
            synchronized(this) {
                if(_facilities == null) {
                    _facilities = new Facilities_Impl(this);
                }
                return _facilities;
            }
        }
    }

    // Same lazy pattern. A thread that loses the race returns the ObjectiveRecords_Impl the winner
    // built.
    @Override
    public ObjectiveRecords objectiveRecords() {
        if (_objectiveRecords != null) {
            return _objectiveRecords;
        } else {
            synchronized(this) {
                if(_objectiveRecords == null) {
                    _objectiveRecords = new ObjectiveRecords_Impl(this);
                }
                return _objectiveRecords;
            }
        }
    }

    // Same lazy pattern. Calls after the first take no lock at all.
    @Override
    public Records records() {
        if (_records != null) {
            return _records;
        } else {
            synchronized(this) {
                if(_records == null) {
                    _records = new Records_Impl(this);
                }
                return _records;
            }
        }
    }

    // Same lazy pattern. It returns the field while still inside the lock, so the result is never
    // null.
    @Override
    public Serieses serieses() {
        if (_serieses != null) {
            return _serieses;
        } else {
            synchronized(this) {
                if(_serieses == null) {
                    _serieses = new Serieses_Impl(this);
                }
                return _serieses;
            }
        }
    }

    // Same lazy pattern. Only one Folders_Impl exists per database object.
    @Override
    public Folders folders() {
        if (_folders != null) {
            return _folders;
        } else {
            synchronized(this) {
                if(_folders == null) {
                    _folders = new Folders_Impl(this);
                }
                return _folders;
            }
        }
    }

    // Same lazy pattern as the other getters. The Files_Impl is created on first use and reused by
    // every later call.
    @Override
    public Files files() {
        if (_files != null) {
            return _files;
        } else {
            synchronized(this) {
                if(_files == null) {
                    _files = new Files_Impl(this);
                }
                return _files;
            }
        }
    }
}
