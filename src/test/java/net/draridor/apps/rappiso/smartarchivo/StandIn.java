package net.draridor.apps.rappiso.smartarchivo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.content.FileProvider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Consumer;

import lombok.SneakyThrows;

import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Test support: the server stand-in on a free localhost port with the production stage's URL
 * pointing at it, tasks run at once (their results still arrive through the main looper), and the
 * app's static state reset after each test.
 */
public class StandIn extends ExternalResource {

	public static final String URL_PROPERTY = "smartarchivo.production.url";

	public static final String LOGIN = "aberger";

	public static final String PASSWORD = "Radiopharmazie1";

	private static final Path DATA = Paths.get("stubs/stubserver/data.json");

	private StubServer server;

	@Override
	protected void before() throws IOException {
		// Tasks run at once on the calling thread; their results still wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		start(DATA);
	}

	/**
	 * Restarts the server with the data file's client build versions changed.
	 */
	public void restartWithClientBuildVersions(final int minimum, final int latest) throws IOException {
		// Each put returns the same ObjectNode, which lets the two calls chain.
		restartWithData(data -> data.put("MinimumClientBuildVersion", minimum).put("LatestClientBuildVersion", latest));
	}

	/**
	 * Restarts the server with a copy of the data file that the given step changed.
	 */
	public void restartWithData(final Consumer<ObjectNode> change) throws IOException {
		final ObjectMapper mapper = new ObjectMapper();
		final ObjectNode data = (ObjectNode) mapper.readTree(DATA.toFile());
		change.accept(data);
		// The copy is removed when the JVM exits; DATA itself is never written.
		final File file = Files.createTempFile("data", ".json").toFile();
		file.deleteOnExit();
		mapper.writeValue(file, data);
		stop();
		start(file.toPath());
	}

	private void start(final Path data) throws IOException {
		// Port 0 lets the system pick a free port.
		server = StubServer.start(0, data);
		// The service reads this property as the production URL, so clearing it sends calls
		// offline.
		System.setProperty(URL_PROPERTY, server.getBaseUrl());
	}

	/**
	 * Stops the server: the app is offline from now on.
	 */
	public void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	public String getBaseUrl() {
		return server.getBaseUrl();
	}

	/**
	 * Logs in online and syncs through the service as LoginFragment does, then picks the choosable
	 * facility at that index as FacilitiesFragment does.
	 */
	public static void signIn(final int facility) {
		final var context = RuntimeEnvironment.getApplication();
		// Build 2911 matches the tests, so sign-in gets neither an outdated nor an updatable
		// answer.
		SmartarchivoService.authenticate(context, new AuthenticateInput(2911, LOGIN, PASSWORD), false);
		SmartarchivoService.synchronize(context, false);
		SmartarchivoRuntime.setFacility(SmartarchivoRuntime.getChoosableFacilities().get(facility));
	}

	/**
	 * Delivers the results of the tasks that ran.
	 */
	public static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	@Override
	protected void after() {
		// The server stops and the property is cleared first; the database is closed before it is
		// cleared so that no file stays open.
		stop();
		System.clearProperty(URL_PROPERTY);
		SmartarchivoRuntime.getDatabase().close();
		SmartarchivoRuntime.setDatabase(null);
		SmartarchivoRuntime.setBearerToken(null);
		SmartarchivoRuntime.setActor(null);
		SmartarchivoRuntime.setFacility(null);
		SmartarchivoRuntime.setChoosableFacilities(null);
		SmartarchivoRuntime.setFavoritesByFacility(null);
		SmartarchivoRuntime.setSyncInfoMessages(null);
		SmartarchivoRuntime.setUnsyncedData(false);
		SmartarchivoRuntime.setSeenDrawer(false);
		resetFileProvider();
	}

	/**
	 * FileProvider keeps the roots of its first use, in that test's files folder.
	 */
	@SneakyThrows
	private static void resetFileProvider() {
		// sCache is a private static field of FileProvider, so it is reached through reflection;
		// clearing it makes the next test's downloads resolve to that test's files folder.
		final Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

}
