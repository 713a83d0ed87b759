/*
 * Drives SmartarchivoService end to end under Robolectric against the stub server that the StandIn
 * rule starts before each test; the rule also stops the server and resets the runtime's static
 * state afterwards. The tests cover online and offline login, the client build version checks, the
 * stored stage, and a full synchronize with what it writes to the database, the runtime and the
 * files folder. They also cover file downloads, offline record entry with its five-minute
 * overwrite window, and the reminder-interval check. Tests that need data first log in and
 * synchronize, because the later calls read what those steps stored.
 */
package net.draridor.apps.rappiso.smartarchivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;


import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.client.output.AboutOutput;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.model.Actor;
import net.draridor.apps.rappiso.smartarchivo.model.Facility;
import net.draridor.apps.rappiso.smartarchivo.model.Option;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service against the server stand-in (stubs/stubserver/data.json), with the production
 * stage's URL property pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartarchivoServiceTest {

	/**
	 * Taken from the rule, so the tests clear and restore the same system property that the rule
	 * points at the server.
	 */
	private static final String URL_PROPERTY = StandIn.URL_PROPERTY;

	private static final String PASSWORD = StandIn.PASSWORD;

	@Rule
	public StandIn standIn = new StandIn();

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Every login claims client build 2911; the server's minimum and latest client build versions
	 * decide whether that build is outdated or only updatable.
	 */
	private Authentication login(String login, String password, boolean ignoreUpdateNotification) {
		return SmartarchivoService.authenticate(context, new AuthenticateInput(2911, login, password),
				ignoreUpdateNotification);
	}

	@Test
	public void onlineLoginKeepsACredentialForTheOfflineLogin() {
		// While the server is up, a wrong password ends as FailedAuthentication, with no fallback
		// to the offline check.
		assertTrue(login("aberger", "falsch", false) instanceof FailedAuthentication);

		Authentication online = login("aberger", PASSWORD, false);
		Actor actor = ((RemoteAuthentication) online).getActor();
		assertEquals("anna.berger@klinikum-nord.example", actor.getEmailAddress());
		assertEquals("Berger", actor.getLastName());
		assertNotNull(SmartarchivoRuntime.getBearerToken());
		// The stored credential must not contain the plain password, yet the offline login below
		// accepts that same password against it.
		assertFalse(actor.getCredential().contains(PASSWORD));

		// With the server stopped, later logins are offline: the actor is found by email address
		// rather than by login name, and no bearer token is set.
		standIn.stop();
		Authentication offline = login("anna.berger@klinikum-nord.example", PASSWORD, false);
		assertEquals(actor.getUuid(), ((LocalAuthentication) offline).getActor().getUuid());
		assertNull(SmartarchivoRuntime.getBearerToken());
		// Offline, both a wrong password and an unknown login end as UnperformedAuthentication,
		// not FailedAuthentication.
		assertTrue(login("aberger", "falsch", false) instanceof UnperformedAuthentication);
		assertTrue(login("jemand", PASSWORD, false) instanceof UnperformedAuthentication);
	}

	@Test
	public void outdatedAndUpdatableClients() throws IOException {
		// A minimum of 2912 is above the claimed 2911, so the client is outdated. With a minimum
		// of 2900 and a latest of 2912 it is only updatable, and login stops without a token
		// unless ignoreUpdateNotification is true.
		standIn.restartWithClientBuildVersions(2912, 2912);
		assertTrue(login("aberger", PASSWORD, false) instanceof ClientOutdated);

		standIn.restartWithClientBuildVersions(2900, 2912);
		assertTrue(login("aberger", PASSWORD, false) instanceof ClientUpdatable);
		assertNull(SmartarchivoRuntime.getBearerToken());
		assertTrue(login("aberger", PASSWORD, true) instanceof RemoteAuthentication);
	}

	@Test
	public void stageIsKeptAndWithoutItsUrlCallsAreOffline() {
		// The stage defaults to production, and setStage keeps the new value for the next
		// getStage.
		assertEquals(SmartarchivoService.Stage.PRODUCTION, SmartarchivoService.getStage(context));
		SmartarchivoService.setStage(context, SmartarchivoService.Stage.STAGING);
		assertEquals(SmartarchivoService.Stage.STAGING, SmartarchivoService.getStage(context));
		// No smartarchivo.staging.url and no stored actor: the offline login finds nobody.
		assertTrue(login("aberger", PASSWORD, false) instanceof UnperformedAuthentication);
	}

	@Test
	public void synchronizeFillsTheDatabaseAndTheRuntime() throws IOException {
		login("aberger", PASSWORD, false);
		// For this data file, synchronize is expected to return six entries; only the count is
		// checked.
		assertEquals(6, SmartarchivoService.synchronize(context, false).size());

		// Two facilities are choosable. Choosing the first makes the favorites lookup answer for
		// it, while favorites by facility still hold entries for the second.
		List<Facility> facilities = SmartarchivoRuntime.getChoosableFacilities();
		assertEquals(2, facilities.size());
		Facility north = facilities.get(0);
		assertEquals("Klinikum Nord, Radiopharmazie", north.getName());
		SmartarchivoRuntime.setFacility(north);
		assertEquals("Arbeitsanweisungen", SmartarchivoRuntime.getFavorites().get(0).getName());
		assertEquals("Gammakamera", SmartarchivoRuntime.getFavoritesByFacility().get(facilities.get(1)).get(0).getName());
		assertTrue(SmartarchivoRuntime.getSyncInfoMessages().isEmpty());
		assertFalse(SmartarchivoRuntime.isUnsyncedData());
		// The sync leaves about.json and server-info.json in the files folder, and about.json must
		// parse as AboutOutput.
		AboutOutput about = JsonUtility.getObjectMapper().readValue(new File(context.getFilesDir(), "about.json"),
				AboutOutput.class);
		assertNotNull(about.getAbout());
		assertTrue(new File(context.getFilesDir(), "server-info.json").exists());

		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		assertEquals(4, SmartarchivoService.getDevices().size());
		assertEquals(2, SmartarchivoService.getClearances().size());
		Series series = seriesByName("Sichtprüfung Kühlschrank");
		// Options keep their stored order: the first is a plain valid value and the third is
		// flagged invalid.
		List<Option> options = database.options().findBySeriesId(series.getId());
		assertEquals("in Ordnung", options.get(0).getValue());
		assertTrue(options.get(2).getInvalid());
		assertEquals(2, SmartarchivoService.getRecords(series.getId()).size());
		assertEquals(3, SmartarchivoService.getRecords(seriesByName("Konstanzprüfung Cs-137").getId()).size());

		net.draridor.apps.rappiso.smartarchivo.model.File file = database.files()
				.findByUuid("bf000000-0000-4000-8000-000000000001");
		// The first download writes the file to documents/<uuid>/<filename> in the files folder,
		// with the full size, and returns a FileProvider URI under the app's authority.
		Uri uri = SmartarchivoService.download(context, file);
		assertEquals("net.draridor.apps.rappiso.smartarchivo.fileprovider", uri.getAuthority());
		File local = new File(context.getFilesDir(), "documents/" + file.getUuid() + "/" + file.getFilename());
		assertEquals((long) file.getSize(), local.length());
		// With the token cleared, the already downloaded file still yields the same URI, while the
		// second file, never downloaded, is expected to give null.
		SmartarchivoRuntime.setBearerToken(null);
		assertEquals(uri, SmartarchivoService.download(context, file));
		assertNull(SmartarchivoService.download(context, database.files()
				.findByUuid("bf000000-0000-4000-8000-000000000002")));
	}

	/**
	 * Returns the first series whose name matches exactly, or null if none does.
	 */
	private Series seriesByName(String name) {
		for (Series series : SmartarchivoRuntime.getDatabase().serieses().findAll()) {
			if (name.equals(series.getName())) {
				return series;
			}
		}
		return null;
	}

	@Test
	public void valueAddedWithoutAConnectionIsUploadedByTheNextSyncAndReplacedWithinFiveMinutes() {
		login("aberger", PASSWORD, false);
		SmartarchivoService.synchronize(context, false);
		Series series = seriesByName("Konstanzprüfung Cs-137");
		// Times are taken relative to now: the first value is 4 minutes back, the second 3 minutes
		// back, and the last one is at now.
		long now = System.currentTimeMillis();

		// Clearing the URL property leaves the service without a server, so addRecord reports
		// false (not sent) and the runtime flags unsynced data.
		System.clearProperty(URL_PROPERTY);
		assertFalse(SmartarchivoService.addRecord(context, series, new Date(now - 240000), "7.0", null, null).second);
		assertTrue(SmartarchivoRuntime.isUnsyncedData());
		// Within five minutes the unsent value is overwritten.
		List<Record> records = SmartarchivoService.addRecord(context, series, new Date(now - 180000), "7.1", null, null).first;
		// There are still four records: three from the sync plus the overwritten offline value,
		// which has no uuid yet.
		assertEquals(4, records.size());
		assertNull(records.get(3).getUuid());

		// Restoring the URL and synchronizing with true uploads the waiting value, which then has
		// a uuid.
		System.setProperty(URL_PROPERTY, standIn.getBaseUrl());
		SmartarchivoService.synchronize(context, true);
		assertFalse(SmartarchivoRuntime.isUnsyncedData());
		records = SmartarchivoService.getRecords(series.getId());
		assertEquals("7.1", records.get(3).getValue());
		assertNotNull(records.get(3).getUuid());

		// The sent value is replaced too: the server keeps it, the app hides it.
		Pair<List<Record>, Boolean> replaced = SmartarchivoService.addRecord(context, series, new Date(now), "7.2", null, null);
		// This time the value is sent, so the flag is true. The visible list stays at four, but
		// the table holds five rows, and synchronizeSeries again yields four with the series' last
		// value now 7.2.
		assertTrue(replaced.second);
		assertEquals(4, replaced.first.size());
		assertEquals("7.2", replaced.first.get(3).getValue());
		assertEquals(5, SmartarchivoRuntime.getDatabase().records().findBySeriesId(series.getId()).size());
		assertEquals(4, SmartarchivoService.synchronizeSeries(context, series.getId()).first.size());
		assertEquals(Double.valueOf(7.2), SmartarchivoRuntime.getDatabase().serieses().findById(series.getId()).getLastValue());
	}

	@Test
	public void conspicuousFromTheMomentTheIntervalHasPassed() {
		Date last = new Date(1700000000000L);
		// For DAILY, 86,399,999 ms after the last value (1 ms short of 24 h) is not conspicuous,
		// but 86,400,000 ms is. Six days fall inside WEEKLY. With no last value, a MONTHLY series
		// is conspicuous but a NONE series is not.
		assertFalse(SmartarchivoService.isConspicuous(new Date(last.getTime() + 86399999L), last, ReminderInterval.DAILY));
		assertTrue(SmartarchivoService.isConspicuous(new Date(last.getTime() + 86400000L), last, ReminderInterval.DAILY));
		assertFalse(SmartarchivoService.isConspicuous(new Date(last.getTime() + 6 * 86400000L), last, ReminderInterval.WEEKLY));
		assertTrue(SmartarchivoService.isConspicuous(last, null, ReminderInterval.MONTHLY));
		assertFalse(SmartarchivoService.isConspicuous(last, null, ReminderInterval.NONE));
	}

}
