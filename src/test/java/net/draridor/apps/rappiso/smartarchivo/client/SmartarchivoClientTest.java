/*
 * Runs SmartarchivoClient against a StubServer that is started before each test on port 0, so that
 * a free port is chosen, and loaded with data from the JSON file. The client is pointed at the
 * server's base URL, and the server is stopped after each test. The tests cover login, posting a
 * record to a typed value series and reading it back, and a call made without a token.
 */
package net.draridor.apps.rappiso.smartarchivo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.TypedValueSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.output.AuthenticateOutput;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueRecordModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueSeriesModel;
import stubserver.StubServer;

/**
 * The client against the server stand-in, started on a free port with stubs/stubserver/data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartarchivoClientTest {

	/**
	 * Series in the server's data that the sync test posts to.
	 */
	private static final String SERIES_UUID = "5e000000-0000-4000-8000-000000000001";

	private StubServer server;

	private SmartarchivoClient client;

	@Before
	public void startServer() throws IOException {
		server = StubServer.start(0, Paths.get("stubs/stubserver/data.json"));
		client = new SmartarchivoClient(RuntimeEnvironment.getApplication(), server.getBaseUrl());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void logsInWithTheStandInsCredentialsAndRejectsAWrongPassword() {
		AuthenticateOutput output = client.authenticate(new AuthenticateInput(2911, "aberger", "Radiopharmazie1"));
		// The token is expected to have three dot-separated parts.
		assertEquals(3, output.getToken().split("\\.").length);
		assertEquals("1a000000-0000-4000-8000-000000000001", output.getActorUuid());

		SmartarchivoClientException wrong = assertThrows(SmartarchivoClientException.class,
			() -> client.authenticate(new AuthenticateInput(2911, "aberger", "falsch")));
		// The test expects the wrong password to be rejected with code 17001.
		assertEquals(17001, wrong.getExceptionData().getCode());
	}

	@Test
	public void recordPostedToASeriesSyncComesBackInTheSeries() {
		AuthenticateOutput login = client.authenticate(new AuthenticateInput(2911, "aberger", "Radiopharmazie1"));
		// Authenticating with the token gives the client that is used for calls needing a session.
		SmartarchivoClient authenticated = client.authenticate(login.getToken());
		// The UUID is null when posted, and the test expects one to be present on the synced
		// record.
		TypedValueRecordModel record = new TypedValueRecordModel(null, new Date(), 7.2, null, "Wiederholung");
		authenticated.syncTypedValueSeries(SERIES_UUID,
			new TypedValueSeriesInput(login.getActorUuid(), Collections.singletonList(record)));

		TypedValueSeriesModel series = authenticated.getTypedValueSeries(SERIES_UUID).getSeriesModel();
		List<TypedValueRecordModel> records = series.getRecordModels();
		// The posted record is expected to be the last of the series' records.
		TypedValueRecordModel synced = records.get(records.size() - 1);
		assertNotNull(synced.getUuid());
		assertEquals("Wiederholung", synced.getComment());
		assertEquals(Double.valueOf(7.2), synced.getValue());
		// The series' latest value must follow the posted record.
		assertEquals(Double.valueOf(7.2), series.getLatestValue());
	}

	@Test
	public void withoutATokenTheSessionHasEnded() {
		SmartarchivoClientException ended = assertThrows(SmartarchivoClientException.class, client::getDevices);
		// A call without a token is expected to fail with code 17501.
		assertEquals(17501, ended.getExceptionData().getCode());
	}

}
