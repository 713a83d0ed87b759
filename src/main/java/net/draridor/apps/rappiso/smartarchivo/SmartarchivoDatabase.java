/*
 * Defines the app's Room database: abstract accessors hand out one access object per table group,
 * and a chain of Migration constants upgrades an existing on-device SQLite schema one version at a
 * time from 1 to 10. Version 2 adds the clearance, objective and objective-record tables. Version
 * 3 introduces facilities, seeds one per client, and rebuilds every client-scoped table so it
 * points at a facility instead. Versions 4 to 10 only append nullable columns. Each migration is
 * plain SQL through execSQL, so its column lists and types have to agree with what the entity
 * classes declare, or Room's schema check after migrating rejects the database.
 */
package net.draridor.apps.rappiso.smartarchivo;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import net.draridor.apps.rappiso.smartarchivo.model.access.Actors;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clearances;
import net.draridor.apps.rappiso.smartarchivo.model.access.Clients;
import net.draridor.apps.rappiso.smartarchivo.model.access.Devices;
import net.draridor.apps.rappiso.smartarchivo.model.access.Facilities;
import net.draridor.apps.rappiso.smartarchivo.model.access.Files;
import net.draridor.apps.rappiso.smartarchivo.model.access.Folders;
import net.draridor.apps.rappiso.smartarchivo.model.access.ObjectiveRecords;
import net.draridor.apps.rappiso.smartarchivo.model.access.Objectives;
import net.draridor.apps.rappiso.smartarchivo.model.access.Options;
import net.draridor.apps.rappiso.smartarchivo.model.access.Records;
import net.draridor.apps.rappiso.smartarchivo.model.access.Serieses;

/**
 * The access objects are abstract, so a concrete subclass supplies each one; callers reach them
 * through the instance stored with SmartarchivoRuntime.setDatabase.
 */
public abstract class SmartarchivoDatabase extends RoomDatabase {

    abstract public Clients clients();

    abstract public Options options();

    abstract public Actors actors();

    abstract public Devices devices();

    abstract public Objectives objectives();

    abstract public Clearances clearances();

    abstract public Facilities facilities();

    abstract public ObjectiveRecords objectiveRecords();

    abstract public Records records();

    abstract public Serieses serieses();

    abstract public Folders folders();

    abstract public Files files();

    /**
     * Upgrade from version 1 to 2: creates three new tables with their foreign-key indexes and
     * leaves existing rows untouched. Deleting a clearance cascades to its objectives, and
     * deleting an objective cascades to its objective records, while the links to clients and
     * actors use NO ACTION.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The new tables are created parent before child: clearances, then objectives
            // referencing them, then objective records referencing objectives.
            database.execSQL("CREATE TABLE IF NOT EXISTS `clearances` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`note` TEXT, " //
                    + "`type` TEXT NOT NULL, " //
                    + "`objectives_count` INTEGER NOT NULL, " //
                    + "`client_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`client_id`) REFERENCES `clients`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

            // Indexes the foreign-key column, so listing a client's clearances and the key checks
            // made when a client row changes do not need to scan the whole table.
            database.execSQL("CREATE INDEX `index_clearances_client_id` ON `clearances` (`client_id`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `objectives` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`note` TEXT, " //
                    + "`unit` TEXT, " //
                    + "`threshold_minimum` REAL, " //
                    + "`threshold_maximum` REAL, " //
                    + "`reminder_interval` TEXT NOT NULL, " //
                    + "`last_value_recorded_at` INTEGER, " //
                    + "`records_synced_at` INTEGER, " //
                    + "`clearance_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`clearance_id`) REFERENCES `clearances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            database.execSQL("CREATE INDEX `index_objectives_clearance_id` ON `objectives` (`clearance_id`)");

            // Unlike the other tables, `uuid` is nullable here, and `actor_id` may be NULL; SQLite
            // skips the foreign-key check for a NULL child key, so a record without an actor is
            // allowed.
            database.execSQL("CREATE TABLE IF NOT EXISTS `objective_records` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT, " //
                    + "`value` TEXT NOT NULL, " //
                    + "`recorded_at` INTEGER NOT NULL, " //
                    + "`objective_id` INTEGER NOT NULL, " //
                    + "`actor_id` INTEGER, " //
                    + "`comment` TEXT, " //
                    + "`replaced` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`objective_id`) REFERENCES `objectives`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " //
                    + "FOREIGN KEY(`actor_id`) REFERENCES `actors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

            database.execSQL("CREATE INDEX `index_objective_records_objective_id` ON `objective_records` (`objective_id`)");

            database.execSQL("CREATE INDEX `index_objective_records_actor_id` ON `objective_records` (`actor_id`)");
        }
    };

    /**
     * Upgrade from version 2 to 3: moves ownership of devices, clearances, folders and files from
     * clients to facilities. ALTER TABLE cannot change a foreign key in SQLite, so each affected
     * table is rebuilt: rename the old table, create the new one, copy its rows, drop the old one,
     * then recreate the indexes. Series, records, objectives and objective records keep their
     * columns but are rebuilt as well, so that their foreign keys are declared against the new
     * parent tables rather than the renamed old ones.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each facility belongs to one client; `choosable` is stored as an integer flag.
            database.execSQL("CREATE TABLE IF NOT EXISTS `facilities` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`choosable` INTEGER NOT NULL, " //
                    + "`client_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`client_id`) REFERENCES `clients`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

            database.execSQL("CREATE INDEX `index_facilities_client_id` ON `facilities` (`client_id`)");

            // Seeds exactly one facility per existing client, reusing the client's id and uuid as
            // the facility's id and uuid, with a fixed name and `choosable` set to 1. Because
            // facility ids equal client ids, the later copies can move each old `client_id`
            // straight into `facility_id`: a device owned by client 7 ends up under facility 7,
            // which is the facility just seeded for that client.
            database.execSQL("INSERT INTO `facilities` (`id`, `uuid`, `name`, `choosable`, `client_id`) "
                    + "SELECT `id`, `uuid`, 'Hauptsitz', 1, `id` FROM clients");

            database.execSQL("PRAGMA foreign_keys=off");

            // copying the `devices`, `serieses` and `records` tables

            database.execSQL("ALTER TABLE `records` RENAME TO `old_records`");

            // Tables are renamed child before parent: records, then serieses, then devices.
            database.execSQL("ALTER TABLE `serieses` RENAME TO `old_serieses`");

            database.execSQL("ALTER TABLE `devices` RENAME TO `old_devices`");

            // New tables are created parent before child (devices, serieses, records), and rows
            // are copied in the same order, so every child row arrives after its parent row is
            // already in the new table. Devices now carry `facility_id` where they carried
            // `client_id`.
            database.execSQL("CREATE TABLE `devices` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`serialNumber` TEXT, " //
                    + "`type` TEXT NOT NULL, " //
                    + "`serieses_count` INTEGER NOT NULL, " //
                    + "`facility_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            // The copy below selects each of these columns by name from the old table, so the old
            // series table already had all of them; only the table behind `device_id` changes.
            database.execSQL("CREATE TABLE `serieses` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`series_type` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`probe_identifier` TEXT, " //
                    + "`unit` TEXT NOT NULL, " //
                    + "`type` TEXT NOT NULL, " //
                    + "`title` TEXT NOT NULL, " //
                    + "`reminder_interval` TEXT NOT NULL, " //
                    + "`initial_value` REAL, " //
                    + "`initial_value_recorded_at` INTEGER, " //
                    + "`last_value_recorded_at` INTEGER, " //
                    + "`records_synced_at` INTEGER, " //
                    + "`device_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`device_id`) REFERENCES `devices`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )" //
            );

            database.execSQL("CREATE TABLE `records` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT, " //
                    + "`value` TEXT NOT NULL, " //
                    + "`recorded_at` INTEGER NOT NULL, " //
                    + "`series_id` INTEGER NOT NULL, " //
                    + "`actor_id` INTEGER, " //
                    + "`comment` TEXT, " //
                    + "`replaced` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`series_id`) REFERENCES `serieses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " //
                    + "FOREIGN KEY(`actor_id`) REFERENCES `actors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            // The old `client_id` goes straight into `facility_id`; this keeps the reference valid
            // only because the seeded facilities share their ids with the clients.
            database.execSQL("INSERT INTO `devices` (`id`, `uuid`, `name`, `identifier`, `serialNumber`, `type`, " //
                    + "`serieses_count`, `facility_id`) " //
                    + "SELECT `id`, `uuid`, `name`, `identifier`, `serialNumber`, `type`, `serieses_count`, `client_id` " //
                    + "FROM `old_devices`");

            // Column lists are spelled out on both sides, so the copy does not depend on the
            // column order of the old table, and ids are kept, so references from records still
            // match.
            database.execSQL("INSERT INTO `serieses` (`id`, `uuid`, `series_type`, `name`, `identifier`, " //
                    + "`probe_identifier`, `unit`, `type`, `title`, `reminder_interval`, `initial_value`, " //
                    + "`initial_value_recorded_at`, `last_value_recorded_at`, `records_synced_at`, `device_id`) " //
                    + "SELECT `id`, `uuid`, `series_type`, `name`, `identifier`, " //
                    + "`probe_identifier`, `unit`, `type`, `title`, `reminder_interval`, `initial_value`, " //
                    + "`initial_value_recorded_at`, `last_value_recorded_at`, `records_synced_at`, `device_id` " //
                    + "FROM `old_serieses`");

            database.execSQL("INSERT INTO `records` (`id`, `uuid`, `value`, `recorded_at`, `series_id`, " //
                    + "`actor_id`, `comment`, `replaced`) " //
                    + "SELECT `id`, `uuid`, `value`, `recorded_at`, `series_id`, " //
                    + "`actor_id`, `comment`, `replaced` " //
                    + "FROM `old_records`");

            // Old tables are dropped child before parent, the reverse of the order they were
            // created in.
            database.execSQL("DROP TABLE `old_records`");
            database.execSQL("DROP TABLE `old_serieses`");
            database.execSQL("DROP TABLE `old_devices`");

            // Indexes are built only after the old tables are gone. An index keeps its name when
            // its table is renamed, and index names are shared across the whole database, so any
            // index on a renamed old table that carries one of these names has to be dropped with
            // that table before the name can be used again.
            database.execSQL("CREATE INDEX `index_devices_facility_id` ON `devices` (`facility_id`)");

            database.execSQL("CREATE INDEX `index_serieses_device_id` ON `serieses` (`device_id`)");

            database.execSQL("CREATE INDEX `index_records_series_id` ON `records` (`series_id`)");

            database.execSQL("CREATE INDEX `index_records_actor_id` ON `records` (`actor_id`)");

            // copying the `clearances`, `objectives` and `objective_records` tables

            database.execSQL("ALTER TABLE `objective_records` RENAME TO `old_objective_records`");

            // Second group, same pattern: clearances become facility-owned, and objectives and
            // objective records are rebuilt only so that they reference the new tables.
            database.execSQL("ALTER TABLE `objectives` RENAME TO `old_objectives`");

            database.execSQL("ALTER TABLE `clearances` RENAME TO `old_clearances`");

            // The columns match version 2, except that `client_id` becomes `facility_id`, which
            // references facilities.
            database.execSQL("CREATE TABLE `clearances` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`note` TEXT, " //
                    + "`type` TEXT NOT NULL, " //
                    + "`objectives_count` INTEGER NOT NULL, " //
                    + "`facility_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            database.execSQL("CREATE TABLE `objectives` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`identifier` TEXT, " //
                    + "`note` TEXT, " //
                    + "`unit` TEXT, " //
                    + "`threshold_minimum` REAL, " //
                    + "`threshold_maximum` REAL, " //
                    + "`reminder_interval` TEXT NOT NULL, " //
                    + "`last_value_recorded_at` INTEGER, " //
                    + "`records_synced_at` INTEGER, " //
                    + "`clearance_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`clearance_id`) REFERENCES `clearances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )" //
            );

            database.execSQL("CREATE TABLE `objective_records` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT, " //
                    + "`value` TEXT NOT NULL, " //
                    + "`recorded_at` INTEGER NOT NULL, " //
                    + "`objective_id` INTEGER NOT NULL, " //
                    + "`actor_id` INTEGER, " //
                    + "`comment` TEXT, " //
                    + "`replaced` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`objective_id`) REFERENCES `objectives`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " //
                    + "FOREIGN KEY(`actor_id`) REFERENCES `actors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            // Uses the same client-to-facility id mapping as the device copy, reading the old
            // `client_id` into `facility_id`.
            database.execSQL("INSERT INTO `clearances` (`id`, `uuid`, `name`, `identifier`, `note`, " //
                    + "`type`, `objectives_count`, `facility_id`) " //
                    + "SELECT `id`, `uuid`, `name`, `identifier`, `note`, " //
                    + "`type`, `objectives_count`, `client_id` " //
                    + "FROM `old_clearances`");

            // Objectives keep their ids and `clearance_id` values, so they still point at the same
            // clearances, which were copied with their ids intact just before.
            database.execSQL("INSERT INTO `objectives` (`id`, `uuid`, `name`, `identifier`, `note`, `unit`, " //
                    + "`threshold_minimum`, `threshold_maximum`, `reminder_interval`, `last_value_recorded_at`, " //
                    + "`records_synced_at`, `clearance_id`) " //
                    + "SELECT `id`, `uuid`, `name`, `identifier`, `note`, `unit`, " //
                    + "`threshold_minimum`, `threshold_maximum`, `reminder_interval`, `last_value_recorded_at`, " //
                    + "`records_synced_at`, `clearance_id` " //
                    + "FROM `old_objectives`");

            database.execSQL("INSERT INTO `objective_records` (`id`, `uuid`, `value`, `recorded_at`, `objective_id`, " //
                    + "`actor_id`, `comment`, `replaced`) " //
                    + "SELECT `id`, `uuid`, `value`, `recorded_at`, `objective_id`, " //
                    + "`actor_id`, `comment`, `replaced` " //
                    + "FROM `old_objective_records`");

            // Dropped child first, like the device group.
            database.execSQL("DROP TABLE `old_objective_records`");
            database.execSQL("DROP TABLE `old_objectives`");
            database.execSQL("DROP TABLE `old_clearances`");

            database.execSQL("CREATE INDEX `index_clearances_client_id` ON `clearances` (`facility_id`)");

            database.execSQL("CREATE INDEX `index_objectives_clearance_id` ON `objectives` (`clearance_id`)");

            database.execSQL("CREATE INDEX `index_objective_records_objective_id` ON `objective_records` (`objective_id`)");

            database.execSQL("CREATE INDEX `index_objective_records_actor_id` ON `objective_records` (`actor_id`)");

            // copying the `files` and `folders` tables

            database.execSQL("ALTER TABLE `files` RENAME TO `old_files`");

            // Third group: files reference folders, so the files table is renamed first and
            // folders second.
            database.execSQL("ALTER TABLE `folders` RENAME TO `old_folders`");

            // `parent_id` is a nullable self-reference: root folders hold NULL, and deleting a
            // folder cascades to its subfolders and, through `folder_id` on files, to their files.
            database.execSQL("CREATE TABLE `folders` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`favorite` INTEGER NOT NULL, " //
                    + "`last_modified` INTEGER NOT NULL, " //
                    + "`subfolder_count` INTEGER NOT NULL, " //
                    + "`file_count` INTEGER NOT NULL, " //
                    + "`parent_id` INTEGER, " //
                    + "`facility_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`parent_id`) REFERENCES `folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " //
                    + "FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            // Each file keeps two references: `folder_id` cascades when its folder is deleted, and
            // `facility_id` uses NO ACTION.
            database.execSQL("CREATE TABLE `files` (`id` INTEGER NOT NULL, " //
                    + "`uuid` TEXT NOT NULL, " //
                    + "`name` TEXT NOT NULL, " //
                    + "`favorite` INTEGER NOT NULL, " //
                    + "`last_modified` INTEGER NOT NULL, " //
                    + "`downloaded_at` INTEGER, " //
                    + "`size` INTEGER NOT NULL, " //
                    + "`mimetype` TEXT NOT NULL, " //
                    + "`extension` TEXT NOT NULL, " //
                    + "`filename` TEXT NOT NULL, " //
                    + "`url` TEXT NOT NULL, " //
                    + "`folder_id` INTEGER NOT NULL, " //
                    + "`facility_id` INTEGER NOT NULL, " //
                    + "PRIMARY KEY(`id`), " //
                    + "FOREIGN KEY(`folder_id`) REFERENCES `folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " //
                    + "FOREIGN KEY(`facility_id`) REFERENCES `facilities`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )" //
            );

            // Ids and `parent_id` values are copied as they are, so the folder tree comes out with
            // the same shape; only `client_id` becomes `facility_id`.
            database.execSQL("INSERT INTO `folders` (`id`, `uuid`, `name`, `favorite`, `last_modified`, " //
                    + "`subfolder_count`, `file_count`, `parent_id`, `facility_id`) " //
                    + "SELECT `id`, `uuid`, `name`, `favorite`, `last_modified`, " //
                    + "`subfolder_count`, `file_count`, `parent_id`, `client_id` " //
                    + "FROM `old_folders`");

            // Files are copied after folders, so each `folder_id` already has its folder in the
            // new table.
            database.execSQL("INSERT INTO `files` (`id`, `uuid`, `name`, `favorite`, `last_modified`, " //
                    + "`downloaded_at`, `size`, `mimetype`, `extension`, `filename`, " //
                    + "`url`, `folder_id`, `facility_id`) " //
                    + "SELECT `id`, `uuid`, `name`, `favorite`, `last_modified`, " //
                    + "`downloaded_at`, `size`, `mimetype`, `extension`, `filename`, " //
                    + "`url`, `folder_id`, `client_id` " //
                    + "FROM `old_files`");

            // Files go before folders, child before parent.
            database.execSQL("DROP TABLE `old_files`");
            database.execSQL("DROP TABLE `old_folders`");

            database.execSQL("CREATE INDEX `index_folders_parent_id` ON `folders` (`parent_id`)");

            database.execSQL("CREATE INDEX `index_folders_facility_id` ON `folders` (`facility_id`)");

            database.execSQL("CREATE INDEX `index_files_folder_id` ON `files` (`folder_id`)");

            database.execSQL("CREATE INDEX `index_files_facility_id` ON `files` (`facility_id`)");

            // Switches foreign-key enforcement back on after all three groups are rebuilt.
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };

    /**
     * Upgrade from version 3 to 4; this step and the ones after it only append columns. SQLite
     * will not add a NOT NULL column that has no default, so each added column is nullable and
     * reads as NULL in every row that already exists.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing records get a NULL `payload`.
            database.execSQL("ALTER TABLE `records` ADD COLUMN `payload` TEXT");
        }

    };

    /**
     * Upgrade from version 4 to 5: existing series hold NULL for both the last value and its state
     * until something writes them.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `last_value` REAL");
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `last_value_state` TEXT");
        }

    };

    /**
     * Upgrade from version 5 to 6: adds a custom minimum and maximum pair; NULL in existing rows
     * means no custom bound is set.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `custom_threshold_minimum` REAL");
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `custom_threshold_maximum` REAL");
        }

    };

    /**
     * Upgrade from version 6 to 7: existing actors get a NULL `username`.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `actors` ADD COLUMN `username` TEXT");
        }

    };

    /**
     * Upgrade from version 7 to 8: `invalid` is a nullable INTEGER rather than NOT NULL, so
     * existing options read NULL instead of 0.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `options` ADD COLUMN `invalid` INTEGER");
        }

    };

    /**
     * Upgrade from version 8 to 9: adds a nullable text column to series.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `notification` TEXT");
        }

    };

    /**
     * Upgrade from version 9 to 10: adds a reference value and the time it was recorded, both NULL
     * in existing series.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `reference_value` REAL");
            database.execSQL("ALTER TABLE `serieses` ADD COLUMN `reference_value_recorded_at` INTEGER");
        }

    };

}
