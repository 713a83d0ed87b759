/*
 * Runs under Robolectric against the Room database that SmartarchivoRuntime hands out. The first
 * test writes a chain of client, facility, device, series, records, clearance, objective and
 * objective records through the DAOs and reads them back. The second builds a file at schema
 * version 9 by hand, then lets the application's database open and upgrade it. Both tests share
 * the runtime's static database, so the @After hook closes it and clears the reference, and each
 * test starts without an open instance.
 */
package net.draridor.apps.rappiso.smartarchivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Client;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.Facility;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database SmartarchivoApplication builds on start: written through the DAOs and read back,
 * and a file left at version 9 by the migrations opened through MIGRATION_9_10.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartarchivoDatabaseTest {

	/**
	 * Runs after each test; the migration test depends on the application's database not being
	 * open yet when it starts.
	 */
	@After
	public void closeDatabase() {
		// Close before clearing: after setDatabase(null) this code holds no other reference
		// through which the open connection could be closed.
		SmartarchivoRuntime.getDatabase().close();
		SmartarchivoRuntime.setDatabase(null);
	}

	@Test
	public void dataWrittenThroughTheDaosReadsBack() {
		// Each insert returns the generated row id, which the next entity takes as its foreign
		// key: client, then facility, device, series and records.
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		Long clientId = database.clients().insert(new Client(null, "client"));
		Long facilityId = database.facilities().insert(new Facility(null, "facility", "Hauptsitz", true, clientId));
		Device device = new Device(null, "device", "Aktivimeter", null, "SN 7", DeviceType.ACTIVIMETER, 1, facilityId);
		// The device object keeps its id because the test deletes it by entity at the end to check
		// the cascade.
		device.setId(database.devices().insert(device));
		Series series = new Series();
		series.setUuid("series");
		series.setSeriesType(SeriesType.TYPED_VALUE);
		series.setName("Konstanz");
		series.setUnit(SeriesUnit.MEGA_BECQUEREL);
		series.setType(ValueType.GENERIC_CUSTOM);
		series.setTitle("Aktivität");
		series.setReminderInterval(ReminderInterval.DAILY);
		series.setDeviceId(device.getId());
		Long seriesId = database.serieses().insert(series);
		// Records go in out of time order (1000, 3000, 2000 ms), so the reads below show the order
		// the DAO returns rather than the order of insertion.
		database.records().insert(new Record(null, null, "1.5", new Date(1000), seriesId, null, null, false, null));
		database.records().insert(new Record(null, "r3", "3.5", new Date(3000), seriesId, null, "neu", false, "{\"A\":1}"));
		database.records().insert(new Record(null, null, "2.5", new Date(2000), seriesId, null, null, false, null));

		// The expected Facility carries only the id, so this holds only if Facility's equality
		// ignores the name, kind, flag and client id.
		assertEquals(new Facility(facilityId, null, null, null, null), database.facilities().findChoosable().get(0));
		assertEquals("SN 7", database.devices().findByFacilityId(facilityId).get(0).getSerialNumber());
		assertEquals(ValueType.GENERIC_CUSTOM, database.serieses().findById(seriesId).getType());
		// The screens take the last row of the series' records and load it by id.
		List<Record> records = database.records().findBySeriesId(seriesId);
		// The assertions expect the last element to be the 3000 ms record, inserted second, so the
		// list ends with the latest recorded time rather than the latest insert.
		Record newest = database.records().findById(records.get(records.size() - 1).getId());
		// The stored string "3.5" must come back as the double 3.5; a delta of 0 asks for an exact
		// match.
		assertEquals(3.5, newest.getDecimalValue(), 0);
		assertEquals("{\"A\":1}", newest.getPayload());
		// Of the three records only the 3000 ms one was given a uuid ("r3"), and the expected
		// unsynced count is 2.
		assertEquals(2, database.records().findUnsynced().size());

		// The clearance chain mirrors the device chain: the clearance sits under the facility, the
		// objective under the clearance, and objective records are at 1000 and 2000 ms.
		Long clearanceId = database.clearances().insert(new Clearance(null, "clearance", "Freigabe", null, null, ClearanceType.CHECK, 1, facilityId));
		Long objectiveId = database.objectives().insert(new Objective(null, "objective", "Prüfung", null, null, null, null, null, ReminderInterval.WEEKLY, null, null, clearanceId));
		database.objectiveRecords().insert(new ObjectiveRecord(null, null, "1.0", new Date(1000), objectiveId, null, null, false));
		database.objectiveRecords().insert(new ObjectiveRecord(null, null, "0.0", new Date(2000), objectiveId, null, null, false));
		// The objective screens take the first row as the newest.
		assertEquals(0.0, database.objectiveRecords().findByObjectiveId(objectiveId).get(0).getDecimalValue(), 0);

		// Foreign keys are on: removing the device removes its series and their records.
		database.devices().delete(device);
		// After the delete the series lookup gives null, and the record list for the old series id
		// is empty rather than null.
		assertNull(database.serieses().findById(seriesId));
		assertTrue(database.records().findBySeriesId(seriesId).isEmpty());
	}

	@Test
	public void fileAtVersion9OpensThroughMigration() {
		// Builds the file with the plain framework helper under the name the application's
		// database opens, so the later getDatabase call finds a file already at version 9.
		SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
				.builder(RuntimeEnvironment.getApplication()).name("smartarchivo-data")
				.callback(new SupportSQLiteOpenHelper.Callback(9) {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						// Version 1 as far as the migrations read it, with one device, series and record.
						db.execSQL("CREATE TABLE clients (id INTEGER NOT NULL, uuid TEXT NOT NULL, PRIMARY KEY(id))");
						db.execSQL("CREATE TABLE actors (id INTEGER NOT NULL, uuid TEXT NOT NULL, email_address TEXT, first_name TEXT, last_name TEXT, credential TEXT, PRIMARY KEY(id))");
						// options names serieses before that table exists; SQLite accepts a
						// foreign key to a missing parent table at creation time.
						db.execSQL("CREATE TABLE options (id INTEGER NOT NULL, value TEXT NOT NULL, series_id INTEGER NOT NULL, PRIMARY KEY(id), "
								+ "FOREIGN KEY(series_id) REFERENCES serieses(id) ON UPDATE NO ACTION ON DELETE CASCADE)");
						db.execSQL("CREATE INDEX index_options_series_id ON options (series_id)");
						// These columns carry no declared types, which SQLite accepts; each value
						// keeps the type it is inserted with.
						db.execSQL("CREATE TABLE devices (id INTEGER PRIMARY KEY, uuid, name, identifier, serialNumber, type, serieses_count, client_id)");
						db.execSQL("CREATE TABLE serieses (id INTEGER PRIMARY KEY, uuid, series_type, name, identifier, probe_identifier, unit, type, title, "
								+ "reminder_interval, initial_value, initial_value_recorded_at, last_value_recorded_at, records_synced_at, device_id)");
						db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY, uuid, value, recorded_at, series_id, actor_id, comment, replaced)");
						db.execSQL("CREATE TABLE folders (id INTEGER PRIMARY KEY, uuid, name, favorite, last_modified, subfolder_count, file_count, parent_id, client_id)");
						db.execSQL("CREATE TABLE files (id INTEGER PRIMARY KEY, uuid, name, favorite, last_modified, downloaded_at, size, mimetype, extension, "
								+ "filename, url, folder_id, client_id)");
						// Ids 4, 5, 6 and 7 link client, device, series and record; the device's
						// client_id of 4 is later looked up as facility id 4.
						db.execSQL("INSERT INTO clients VALUES (4, 'client')");
						db.execSQL("INSERT INTO devices VALUES (5, 'device', 'Sonde', NULL, NULL, 'GENERIC', 1, 4)");
						db.execSQL("INSERT INTO serieses VALUES (6, 'series', 'FREETEXT', 'Notiz', NULL, NULL, 'NONE', 'NONE', 'Text', 'DAILY', "
								+ "NULL, NULL, NULL, NULL, 5)");
						db.execSQL("INSERT INTO records VALUES (7, 'record', 'sauber', 1000, 6, NULL, NULL, 0)");
						// Applies the migrations from 1 through 8→9 in order on the same
						// connection inside onCreate, so the file has the version 9 schema when
						// the helper records that version; MIGRATION_9_10 is left for the
						// application to run.
						for (Migration migration : new Migration[] { SmartarchivoDatabase.MIGRATION_1_2, SmartarchivoDatabase.MIGRATION_2_3,
								SmartarchivoDatabase.MIGRATION_3_4, SmartarchivoDatabase.MIGRATION_4_5, SmartarchivoDatabase.MIGRATION_5_6,
								SmartarchivoDatabase.MIGRATION_6_7, SmartarchivoDatabase.MIGRATION_7_8, SmartarchivoDatabase.MIGRATION_8_9 }) {
							migration.migrate(db);
						}
					}

					@Override
					public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
					}
				}).build());
		// Opening for writing triggers onCreate; closing releases the file so the application's
		// database can open it next.
		helper.getWritableDatabase();
		helper.close();

		// The application's database has not been opened yet, so its first query opens this file.
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// Checks that the data survived every step: the device is now found under facility 4, the
		// series has no reference value, the record keeps its text, and the stored version is 10,
		// which only MIGRATION_9_10 can have set.
		assertEquals("Sonde", database.devices().findByFacilityId(4L).get(0).getName());
		assertNull(database.serieses().findById(6L).getReferenceValue());
		assertEquals("sauber", database.records().findBySeriesId(6L).get(0).getValue());
		assertEquals(10, database.getOpenHelper().getReadableDatabase().getVersion());
	}

}
