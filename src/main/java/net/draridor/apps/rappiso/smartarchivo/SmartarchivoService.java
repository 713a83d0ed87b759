/*
 * Keeps a local database of facilities, devices, series, clearances, objectives and documents in
 * step with the server, and serves the screens from it. Login tries the server first and falls
 * back to a stored password hash only on an I/O failure. The bearer token and actor it leaves in
 * SmartarchivoRuntime decide, in the sync, add and download methods, whether the server is called.
 * A full sync stores facilities before devices, clearances and documents, which find their
 * facility by uuid, and then uploads unsent values. A new value is first stored with a null uuid,
 * which marks it unsent, then sent at once when a token exists, and the server's answer replaces
 * the stored records.
 */
package net.draridor.apps.rappiso.smartarchivo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import lombok.SneakyThrows;
import net.draridor.apps.rappiso.smartarchivo.activity.SmartarchivoAdapter;
import net.draridor.apps.rappiso.smartarchivo.client.SmartarchivoClient;
import net.draridor.apps.rappiso.smartarchivo.client.SmartarchivoClientException;
import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.CheckObjectiveInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.FreetextSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.SingleSelectSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.TypedValueSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.ValueObjectiveInput;
import net.draridor.apps.rappiso.smartarchivo.client.output.AuthenticateOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.Notification;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.ActorModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.ClearanceModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.DeviceModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FacilityModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FileModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FolderModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FreetextRecordModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FreetextSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.ObjectiveModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.ObjectiveRecordModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SeriesModelSelection;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SingleSelectRecordModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SingleSelectSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueRecordModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.UnknownSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.utils.DismissableModel;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;
import net.draridor.apps.rappiso.smartarchivo.misc.Gravatar;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import net.draridor.apps.rappiso.smartarchivo.misc.RuntimeIoException;
import net.draridor.apps.rappiso.smartarchivo.model.Actor;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Client;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.Facility;
import net.draridor.apps.rappiso.smartarchivo.model.File;
import net.draridor.apps.rappiso.smartarchivo.model.Folder;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Option;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.model.utils.ObjectiveAttentionProjection;
import net.draridor.apps.rappiso.smartarchivo.model.utils.SeriesAttentionProjection;
import net.draridor.commons.datastructures.Triple;
import net.draridor.commons.datastructures.Tuple;
import net.draridor.utils.data.fetcher.BufferedDataFetcher;

/**
 * The app's service layer: every task calls one of these static methods, which join the HTTP
 * client, the database and SmartarchivoRuntime. A null bearer token means offline: reads come from
 * the database, new values are stored locally and wait for the next sync.
 */
public final class SmartarchivoService {

	/**
	 * Codes the server sends in "Exceptions" or "Notifications"; README's server section lists
	 * them. 17501 to 17505 (a session that has ended) are thrown on to the fragments, which check
	 * them in SmartarchivoFragment.isLogoutException.
	 */
	public static final int FAILED_CODE = 17001;

	/**
	 * When the server rejects a login with this code, authenticate returns ClientOutdated rather
	 * than FailedAuthentication, so the caller can tell the two cases apart.
	 */
	public static final int OUTDATED_CODE = 17101;

	/**
	 * A notification with this code in a successful login makes authenticate return
	 * ClientUpdatable before anything is stored, unless the caller passes
	 * ignoreUpdateNotification.
	 */
	public static final int UPDATE_NOTIFICATION_CODE = 17102;

	/**
	 * Key in the class's own preferences file under which the chosen stage's enum name is kept.
	 */
	private static final String STAGE_KEY = "stage";

	/**
	 * PBKDF2 iteration count for the stored credential. The count is not stored with the hash, so
	 * changing it makes every stored credential fail the offline check until the next online login
	 * writes a new one.
	 */
	private static final int CREDENTIAL_ITERATIONS = 10000;

	/**
	 * Must equal the authority of a FileProvider declared for the app, or
	 * FileProvider.getUriForFile in download fails.
	 */
	private static final String FILE_PROVIDER_AUTHORITY = "net.draridor.apps.rappiso.smartarchivo.fileprovider";

	/**
	 * The server the app talks to. No host is written here: each stage's base URL (no trailing
	 * slash) comes from the system property smartarchivo.&lt;stage in lower case&gt;.url. Without it
	 * every call fails like a lost connection.
	 */
	public enum Stage {

		/**
		 * Default stage: getStage returns it when nothing has been stored yet.
		 */
		PRODUCTION,

		STAGING;

		public String getBaseUrl() {
			return System.getProperty("smartarchivo." + name().toLowerCase(Locale.ROOT) + ".url");
		}

	}

	private SmartarchivoService() {
		// Throwing here also stops instantiation through reflection, not only through ordinary
		// code.
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	public static Stage getStage(Context context) {
		// Falls back to PRODUCTION when nothing is stored. valueOf throws IllegalArgumentException
		// for a stored name that is no longer a constant, so renaming a Stage constant breaks the
		// setting of anyone who stored it.
		return Stage.valueOf(getPreferences(context).getString(STAGE_KEY, Stage.PRODUCTION.name()));
	}

	public static void setStage(Context context, Stage stage) {
		// commit writes to disk before it returns, so the choice is kept even if the process ends
		// right after.
		getPreferences(context).edit().putString(STAGE_KEY, stage.name()).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		// The preferences file is named after the fully qualified class name, so moving or
		// renaming the class starts from an empty file and the stage falls back to PRODUCTION.
		return context.getSharedPreferences(SmartarchivoService.class.getName(), Context.MODE_PRIVATE);
	}

	private static SmartarchivoClient getClient(Context context) {
		// Built anew on each call, so it always carries the current stage's base URL and the
		// current token. Requests are localized to German.
		return new SmartarchivoClient(context, getStage(context).getBaseUrl())
				.authenticate(SmartarchivoRuntime.getBearerToken()).localize(Locale.GERMAN.getLanguage());
	}

	/**
	 * Online, the actor (read from the token's payload) is stored with a salted hash of the
	 * password, so that a later login without a connection can check it. Without a connection the
	 * stored hash is checked instead.
	 */
	public static Authentication authenticate(Context context, AuthenticateInput input,
			boolean ignoreUpdateNotification) {
		// This client does not come from getClient: no token exists yet, so it is built without
		// authenticate(token) and sends the credentials from input instead.
		AuthenticateOutput output;
		try {
			output = new SmartarchivoClient(context, getStage(context).getBaseUrl())
					.localize(Locale.GERMAN.getLanguage()).authenticate(input);
		} catch (SmartarchivoClientException exception) {
			// A rejection by the server never leads to the stored hash. Only its code decides
			// between ClientOutdated and FailedAuthentication.
			if (OUTDATED_CODE == exception.getExceptionData().getCode()) {
				return new ClientOutdated();
			}
			return new FailedAuthentication();
		} catch (RuntimeIoException exception) {
			// Only an I/O failure, such as a lost connection, leads to the offline check against
			// the stored hash.
			return authenticateLocally(input);
		}

		// This check runs before the token is read or anything is stored, so a login answered with
		// ClientUpdatable leaves the database and runtime unchanged. The caller can repeat the
		// login with ignoreUpdateNotification set to go on.
		if (!ignoreUpdateNotification) {
			for (Notification notification : output.getNotifications()) {
				if (UPDATE_NOTIFICATION_CODE == notification.getCode()) {
					return new ClientUpdatable();
				}
			}
		}

		// The actor's names and mail address come from the token's payload, while the uuids of
		// actor and client come from the output itself.
		ActorModel actorModel = readActorModel(output.getToken());
		List<String> issues = new ArrayList<>();
		actorModel.isDismissable(issues);
		// An actor model with issues fails the login even though the server accepted the
		// credentials, and nothing is stored.
		if (!issues.isEmpty()) {
			return new FailedAuthentication();
		}

		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// This client row is what synchronize later looks up as the owner of the facilities, so it
		// must exist before any full sync.
		if (database.clients().findByUuid(output.getClientUuid()) == null) {
			database.clients().insert(new Client(null, output.getClientUuid()));
		}
		// Matched by uuid, so a returning actor keeps its row id and only its fields and
		// credential are refreshed.
		Actor actor = database.actors().findByUuid(output.getActorUuid());
		if (actor == null) {
			actor = new Actor();
			actor.setUuid(output.getActorUuid());
		}
		actor.setEmailAddress(actorModel.getMailAddress());
		actor.setUsername(actorModel.getUsername());
		actor.setFirstName(actorModel.getFirstname());
		actor.setLastName(actorModel.getLastname());
		byte[] salt = new byte[16];
		// A fresh 16-byte salt on every online login, so the stored credential string changes each
		// time, even for the same password. authenticateLocally reads the salt back from that
		// string.
		SmartarchivoRuntime.getRandom().nextBytes(salt);
		actor.setCredential(getCredential(input.getPassword(), salt));
		if (actor.getId() == null) {
			actor.setId(database.actors().insert(actor));
		} else {
			database.actors().update(actor);
		}

		// Token and actor are set only after the database writes succeed. From here on, a non-null
		// token is what the other methods take as being online.
		SmartarchivoRuntime.setBearerToken(output.getToken());
		SmartarchivoRuntime.setActor(actor);
		return new RemoteAuthentication(actor);
	}

	private static Authentication authenticateLocally(AuthenticateInput input) {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// The typed mail address is matched against both the mail address and the username of
		// stored actors. So an offline login works for any actor who once logged in online on this
		// device.
		Actor actor = database.actors().findByEmailAddressOrUsername(input.getMailAddress());
		// A missing actor or credential gives UnperformedAuthentication, not FailedAuthentication,
		// the same result as a wrong password.
		if (actor == null || actor.getCredential() == null) {
			return new UnperformedAuthentication();
		}
		// The salt is the part before the colon of the stored "salt:hash". Hashing the typed
		// password with it must reproduce the whole stored string.
		byte[] salt = Base64.decode(actor.getCredential().split(":")[0], Base64.NO_WRAP);
		// Both strings start with the same salt, so they are equal exactly when the hashes are.
		// MessageDigest.isEqual compares all bytes rather than stopping at the first difference.
		if (!MessageDigest.isEqual(actor.getCredential().getBytes(), getCredential(input.getPassword(), salt).getBytes())) {
			return new UnperformedAuthentication();
		}
		// A null token puts every later sync, add and download call in offline mode. The sync info
		// messages are cleared, and updateRuntime loads the stored facilities and favourites so
		// the screens work from the database.
		SmartarchivoRuntime.setBearerToken(null);
		SmartarchivoRuntime.setActor(actor);
		SmartarchivoRuntime.setSyncInfoMessages(new ArrayList<>());
		updateRuntime(database);
		return new LocalAuthentication(actor);
	}

	/**
	 * "salt:hash", both Base64: PBKDF2 with HMAC-SHA1 over the password.
	 */
	@SneakyThrows
	private static String getCredential(String password, byte[] salt) {
		// Derives 256 bits, which is 32 bytes, so the hash part is 44 Base64 characters and the
		// 16-byte salt part is 24.
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, CREDENTIAL_ITERATIONS, 256);
		// @SneakyThrows lets the checked NoSuchAlgorithmException and InvalidKeySpecException
		// escape unchecked.
		byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
		// NO_WRAP keeps both parts free of line breaks. Since Base64 never contains a colon, the
		// string splits cleanly at its single colon.
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
	}

	/**
	 * The token is a JWT whose payload is the actor as ActorModel JSON.
	 */
	@SneakyThrows
	private static ActorModel readActorModel(String token) {
		// Index 1 is the middle of the three dot-separated segments. The segments are Base64url
		// without padding, hence URL_SAFE and NO_PADDING.
		byte[] payload = Base64.decode(token.split("\\.")[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
		// @SneakyThrows passes Jackson's IOException on unchecked.
		return JsonUtility.getObjectMapper().readValue(payload, ActorModel.class);
	}

	/**
	 * The full sync takes facilities, devices with their series, clearances with their objectives,
	 * the documents and the about texts from the server, then uploads the values still unsent. A
	 * simple sync only uploads them, which refreshes their series and objectives. Returns the
	 * devices of the choosable facilities.
	 */
	public static List<Device> synchronize(Context context, boolean simple) {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// Precondition for the full branch: a bearer token is set, since the owner's client uuid
		// is read from its payload.
		if (!simple) {
			SmartarchivoClient client = getClient(context);
			List<String> messages = new ArrayList<>();
			Client owner = database.clients().findByUuid(readActorModel(SmartarchivoRuntime.getBearerToken()).getClientUuid());
			// Facilities come first, because devices, clearances and documents find their facility
			// by uuid and skip unknown ones. The choosable set read below must also already be
			// current.
			synchronizeFacilities(client, database, owner);
			synchronizeDevices(client, database, messages);
			synchronizeClearances(client, database, messages);
			// One documents request per facility, and only for the facilities the server returned
			// in this sync.
			for (Facility facility : database.facilities().findChoosable()) {
				synchronizeDocuments(client, database, facility, messages);
			}
			try {
				// The about and server info answers are kept as JSON files in the app's files
				// folder and overwritten on each full sync. A write failure is rethrown as
				// RuntimeIoException, the same type a lost connection produces.
				JsonUtility.getObjectMapper().writeValue(new java.io.File(context.getFilesDir(), "about.json"),
						client.getAbout());
				JsonUtility.getObjectMapper().writeValue(new java.io.File(context.getFilesDir(), "server-info.json"),
						client.getServerInfo());
			} catch (IOException exception) {
				throw new RuntimeIoException(exception);
			}
			// The messages are set only after all stores succeed; an exception earlier leaves the
			// previous list in place.
			SmartarchivoRuntime.setSyncInfoMessages(messages);
			new Gravatar(context).fetch(SmartarchivoRuntime.getActor());
		}
		// Upload runs after the full sync, because storeSeries and storeObjective were called with
		// keepUnsent true, which left the unsent records in place for it to find.
		upload(context, database);
		updateRuntime(database);

		// Read from the database rather than the server answer, so a simple sync returns the
		// devices stored by the last full one.
		List<Device> devices = new ArrayList<>();
		for (Facility facility : database.facilities().findChoosable()) {
			devices.addAll(database.devices().findByFacilityId(facility.getId()));
		}
		return devices;
	}

	/**
	 * Appends a message for the About screen when the model has issues, which keep it out of the
	 * database.
	 */
	private static boolean isDismissable(DismissableModel model, String kind, List<String> messages) {
		List<String> issues = new ArrayList<>();
		model.isDismissable(issues);
		if (!issues.isEmpty()) {
			// With issues a and b, a series named X gives the message: Serie „X“ nicht übernommen:
			// a, b.
			messages.add(kind + " „" + model.getName() + "“ nicht übernommen: " + TextUtils.join(", ", issues));
		}
		// True exactly when the model reported no issues; callers store the model only then.
		return issues.isEmpty();
	}

	/**
	 * The facilities the server returns are choosable; those it no longer returns are not.
	 */
	private static void synchronizeFacilities(SmartarchivoClient client, SmartarchivoDatabase database, Client owner) {
		// Read before the loop, so it holds the facilities that were choosable after the previous
		// sync. Those the server no longer lists are switched off below rather than deleted, so
		// their devices, clearances and documents stay in the database.
		List<Facility> formerlyChoosable = database.facilities().findChoosable();
		// Row ids of the facilities the server listed in this sync.
		Set<Long> choosable = new HashSet<>();
		for (FacilityModel model : client.getFacilities().getFacilityModels()) {
			Facility facility = database.facilities().findByUuid(model.getUuid());
			if (facility == null) {
				facility = new Facility();
				facility.setUuid(model.getUuid());
			}
			facility.setName(model.getName());
			facility.setChoosable(true);
			// Every listed facility is assigned to the owner found from the token, even one that
			// had another client before.
			facility.setClientId(owner.getId());
			// insert returns the new row id, which is put on the entity so it can be collected and
			// used as a foreign key. The same insert-or-update step recurs for every entity below.
			if (facility.getId() == null) {
				facility.setId(database.facilities().insert(facility));
			} else {
				database.facilities().update(facility);
			}
			choosable.add(facility.getId());
		}
		for (Facility facility : formerlyChoosable) {
			if (!choosable.contains(facility.getId())) {
				facility.setChoosable(false);
				database.facilities().update(facility);
			}
		}
	}

	private static void synchronizeDevices(SmartarchivoClient client, SmartarchivoDatabase database,
			List<String> messages) {
		// Row ids of the devices stored in this sync. Any other device of a choosable facility is
		// deleted at the end.
		Set<Long> kept = new HashSet<>();
		for (DeviceModel model : client.getDevices().getDeviceModels()) {
			Facility facility = database.facilities().findByUuid(model.getFacilityUuid());
			// A device with an unknown facility, or with issues, is skipped. If it was stored
			// before under a choosable facility, the sweep at the end deletes it.
			if (facility == null || !isDismissable(model, "Gerät", messages)) {
				continue;
			}
			// Series with issues are left out before counting, so seriesesCount counts only the
			// series actually stored.
			List<SeriesModel> seriesModels = new ArrayList<>();
			for (SeriesModel seriesModel : model.getSeriesModels()) {
				if (isDismissable(seriesModel, "Serie", messages)) {
					seriesModels.add(seriesModel);
				}
			}
			Device device = database.devices().findByUuid(model.getUuid());
			if (device == null) {
				device = new Device();
				device.setUuid(model.getUuid());
			}
			device.setName(model.getName());
			device.setIdentifier(model.getIdentifier());
			device.setSerialNumber(model.getSerialNumber());
			device.setType(model.getType());
			device.setSeriesesCount(seriesModels.size());
			device.setFacilityId(facility.getId());
			if (device.getId() == null) {
				device.setId(database.devices().insert(device));
			} else {
				database.devices().update(device);
			}
			kept.add(device.getId());

			// Stored series keyed by uuid. Each one matched below is taken out, so what remains
			// afterwards is what the server no longer sends for this device.
			Map<String, Series> formerSerieses = new HashMap<>();
			for (Series series : database.serieses().findByDeviceId(device.getId())) {
				formerSerieses.put(series.getUuid(), series);
			}
			for (SeriesModel seriesModel : seriesModels) {
				Series series = formerSerieses.remove(seriesModel.getUuid());
				if (series == null) {
					series = new Series();
					series.setDeviceId(device.getId());
				}
				// keepUnsent true keeps values entered offline through the rewrite of the series'
				// records, so upload can still send them.
				storeSeries(database, series, seriesModel, true);
			}
			for (Series series : formerSerieses.values()) {
				database.serieses().delete(series);
			}
		}
		// The sweep covers only choosable facilities, so devices of facilities switched off in
		// this sync stay stored.
		for (Facility facility : database.facilities().findChoosable()) {
			for (Device device : database.devices().findByFacilityId(facility.getId())) {
				if (!kept.contains(device.getId())) {
					database.devices().delete(device);
				}
			}
		}
	}

	private static void synchronizeClearances(SmartarchivoClient client, SmartarchivoDatabase database,
			List<String> messages) {
		// Same scheme as synchronizeDevices: kept ids, skip clearances with an unknown facility or
		// issues, count only objectives without issues, match objectives by uuid and delete the
		// rest.
		Set<Long> kept = new HashSet<>();
		for (ClearanceModel model : client.getClearances().getClearanceModels()) {
			Facility facility = database.facilities().findByUuid(model.getFacilityUuid());
			if (facility == null || !isDismissable(model, "Freigabe", messages)) {
				continue;
			}
			List<ObjectiveModel> objectiveModels = new ArrayList<>();
			for (ObjectiveModel objectiveModel : model.getObjectiveModels()) {
				if (isDismissable(objectiveModel, "Ziel", messages)) {
					objectiveModels.add(objectiveModel);
				}
			}
			Clearance clearance = database.clearances().findByUuid(model.getUuid());
			if (clearance == null) {
				clearance = new Clearance();
				clearance.setUuid(model.getUuid());
			}
			clearance.setName(model.getName());
			clearance.setIdentifier(model.getIdentifier());
			clearance.setNote(model.getNote());
			clearance.setType(model.getType());
			clearance.setObjectivesCount(objectiveModels.size());
			clearance.setFacilityId(facility.getId());
			if (clearance.getId() == null) {
				clearance.setId(database.clearances().insert(clearance));
			} else {
				database.clearances().update(clearance);
			}
			kept.add(clearance.getId());

			Map<String, Objective> formerObjectives = new HashMap<>();
			for (Objective objective : database.objectives().findByClearanceId(clearance.getId())) {
				formerObjectives.put(objective.getUuid(), objective);
			}
			for (ObjectiveModel objectiveModel : objectiveModels) {
				Objective objective = formerObjectives.remove(objectiveModel.getUuid());
				if (objective == null) {
					objective = new Objective();
					objective.setClearanceId(clearance.getId());
				}
				// keepUnsent true keeps objective values still to be sent for upload.
				storeObjective(database, objective, objectiveModel, true);
			}
			for (Objective objective : formerObjectives.values()) {
				database.objectives().delete(objective);
			}
		}
		// As with devices, only clearances of choosable facilities are swept.
		for (Facility facility : database.facilities().findChoosable()) {
			for (Clearance clearance : database.clearances().findByFacilityId(facility.getId())) {
				if (!kept.contains(clearance.getId())) {
					database.clearances().delete(clearance);
				}
			}
		}
	}

	/**
	 * Folders and files are matched by uuid; a file changed on the server is downloaded again.
	 */
	private static void synchronizeDocuments(SmartarchivoClient client, SmartarchivoDatabase database,
			Facility facility, List<String> messages) {
		// Read before the new tree is stored, so the walk below starts from the root the database
		// had before this sync.
		Folder formerRoot = database.folders().findRootFolderByFacilityId(facility.getId());
		// Holds the uuids of both the folders and the files stored in this sync.
		Set<String> kept = new HashSet<>();
		FolderModel root = client.getDocuments(facility.getUuid()).getRootFolder();
		// A root with issues is not stored, so kept stays empty and the whole former tree is
		// deleted below.
		if (isDismissable(root, "Ordner", messages)) {
			storeFolder(database, facility, root, null, kept, messages);
		}
		// On the first sync there is no former root and nothing to delete.
		if (formerRoot != null) {
			deleteMissing(database, formerRoot, kept);
		}
	}

	/**
	 * Depth first: a folder is stored before its subfolders, so its row id exists as their
	 * parentId. The root gets parentId null.
	 */
	private static void storeFolder(SmartarchivoDatabase database, Facility facility, FolderModel model, Long parentId,
			Set<String> kept, List<String> messages) {
		// Children with issues are left out before counting, so subfolderCount and fileCount match
		// what is stored.
		List<FolderModel> subfolderModels = new ArrayList<>();
		for (FolderModel subfolderModel : model.getSubfolders()) {
			if (isDismissable(subfolderModel, "Ordner", messages)) {
				subfolderModels.add(subfolderModel);
			}
		}
		List<FileModel> fileModels = new ArrayList<>();
		for (FileModel fileModel : model.getFiles()) {
			if (isDismissable(fileModel, "Datei", messages)) {
				fileModels.add(fileModel);
			}
		}
		// Matched by uuid across the whole database, so a folder the server moved keeps its row
		// and only its parentId changes.
		Folder folder = database.folders().findByUuid(model.getUuid());
		if (folder == null) {
			folder = new Folder();
			folder.setUuid(model.getUuid());
		}
		folder.setName(model.getName());
		folder.setFavorite(model.isFavorite());
		folder.setLastModified(model.getLastModified());
		folder.setSubfolderCount(subfolderModels.size());
		folder.setFileCount(fileModels.size());
		folder.setParentId(parentId);
		folder.setFacilityId(facility.getId());
		if (folder.getId() == null) {
			folder.setId(database.folders().insert(folder));
		} else {
			database.folders().update(folder);
		}
		// Added before recursing; deleteMissing keeps any folder whose uuid is in this set.
		kept.add(folder.getUuid());

		for (FolderModel subfolderModel : subfolderModels) {
			storeFolder(database, facility, subfolderModel, folder.getId(), kept, messages);
		}
		for (FileModel fileModel : fileModels) {
			File file = database.files().findByUuid(fileModel.getUuid());
			if (file == null) {
				file = new File();
				file.setUuid(fileModel.getUuid());
			} else if (!fileModel.getLastModified().equals(file.getLastModified())) {
				file.setDownloadedAt(null);
			}
			file.setName(fileModel.getName());
			file.setFavorite(fileModel.isFavorite());
			file.setLastModified(fileModel.getLastModified());
			file.setSize(fileModel.getFile().getSize());
			file.setMimetype(fileModel.getFile().getMimetype());
			file.setExtension(fileModel.getFile().getExtension());
			file.setFilename(fileModel.getFile().getFilename());
			file.setUrl(fileModel.getFile().getUrl());
			// folderId and facilityId are set on every sync, so a file moved on the server follows
			// its new folder.
			file.setFolderId(folder.getId());
			file.setFacilityId(facility.getId());
			if (file.getId() == null) {
				file.setId(database.files().insert(file));
			} else {
				database.files().update(file);
			}
			kept.add(file.getUuid());
		}
	}

	/**
	 * Walks the stored tree and deletes what the server no longer has; deleting a folder deletes
	 * its subfolders and files.
	 */
	private static void deleteMissing(SmartarchivoDatabase database, Folder folder, Set<String> kept) {
		// A folder missing from kept is deleted and not walked into, as its contents go with it.
		if (!kept.contains(folder.getUuid())) {
			database.folders().delete(folder);
			return;
		}
		// Files and subfolders are read after storeFolder ran, so they already show any moves made
		// in this sync.
		for (File file : database.files().findByFolderId(folder.getId())) {
			if (!kept.contains(file.getUuid())) {
				database.files().delete(file);
			}
		}
		for (Folder subfolder : database.folders().findByParentId(folder.getId())) {
			deleteMissing(database, subfolder, kept);
		}
	}

	/**
	 * Sends the unsent values of every series and objective that has some.
	 */
	private static void upload(Context context, SmartarchivoDatabase database) {
		// Each series with unsent records is synced once, however many such records it has; three
		// unsent values in one series make one request.
		Set<Long> seriesIds = new HashSet<>();
		for (Record record : database.records().findUnsynced()) {
			seriesIds.add(record.getSeriesId());
		}
		for (Long seriesId : seriesIds) {
			// A RuntimeIoException from here is not caught in this method, so it ends the upload
			// of the remaining series and all objectives.
			synchronizeSeries(context, seriesId);
		}
		// Objectives also need their clearance type, which picks the check or the value endpoint,
		// so they are reached through choosable facilities and their clearances. Unsent values of
		// objectives outside choosable facilities are not sent here.
		Set<Long> objectiveIds = new HashSet<>();
		for (ObjectiveRecord record : database.objectiveRecords().findUnsynced()) {
			objectiveIds.add(record.getObjectiveId());
		}
		for (Facility facility : database.facilities().findChoosable()) {
			for (Clearance clearance : database.clearances().findByFacilityId(facility.getId())) {
				for (Objective objective : database.objectives().findByClearanceId(clearance.getId())) {
					if (objectiveIds.contains(objective.getId())) {
						synchronizeObjective(context, objective.getId(), clearance.getType());
					}
				}
			}
		}
	}

	/**
	 * Both login paths and every sync end here, so the runtime's facilities, favourites and
	 * unsynced flag match the database afterwards.
	 */
	private static void updateRuntime(SmartarchivoDatabase database) {
		List<Facility> choosableFacilities = database.facilities().findChoosable();
		Map<Facility, List<Folder>> favoritesByFacility = new HashMap<>();
		for (Facility facility : choosableFacilities) {
			favoritesByFacility.put(facility, database.folders().findFavoritesByFacilityId(facility.getId()));
		}
		SmartarchivoRuntime.setChoosableFacilities(choosableFacilities);
		SmartarchivoRuntime.setFavoritesByFacility(favoritesByFacility);
		updateUnsyncedData(database);
	}

	/**
	 * Offline this returns the stored records unchanged. Online the unsent ones are sent (or the
	 * series fetched when there are none) and the records are replaced by the server's; the
	 * Boolean tells whether the records shown have changed.
	 */
	@SneakyThrows
	public static Pair<List<Record>, Boolean> synchronizeSeries(Context context, Long seriesId) {
		// Read before anything changes, so it can be compared with the records after the sync.
		List<Record> formerRecords = getRecords(seriesId);
		if (SmartarchivoRuntime.getBearerToken() == null) {
			return new Pair<>(formerRecords, false);
		}
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		SmartarchivoClient client = getClient(context);
		String actorUuid = SmartarchivoRuntime.getActor().getUuid();
		Series series = database.serieses().findById(seriesId);
		List<Record> unsent = new ArrayList<>();
		// A record without a uuid is one the server has not got yet.
		for (Record record : database.records().findBySeriesId(seriesId)) {
			if (record.getUuid() == null) {
				unsent.add(record);
			}
		}

		SeriesModel model;
		// The series type picks the record model and the endpoint; any type other than TYPED_VALUE
		// and SINGLE_SELECT is sent as free text.
		switch (series.getSeriesType()) {
			case TYPED_VALUE:
				List<TypedValueRecordModel> typedValueRecords = new ArrayList<>();
				for (Record record : unsent) {
					// A stored payload is JSON text and is parsed back into a tree; readTree's
					// IOException escapes through @SneakyThrows.
					JsonNode payload = record.getPayload() == null ? null
							: JsonUtility.getObjectMapper().readTree(record.getPayload());
					typedValueRecords.add(new TypedValueRecordModel(null, record.getRecordedAt(),
							record.getDecimalValue(), payload, record.getComment()));
				}
				// With nothing to send, the series is only fetched. With values to send, the sync
				// answer already holds the updated series, so no second request is made.
				model = unsent.isEmpty() ? client.getTypedValueSeries(series.getUuid()).getSeriesModel()
						: client.syncTypedValueSeries(series.getUuid(),
								new TypedValueSeriesInput(actorUuid, typedValueRecords)).getSeriesModel();
				break;
			case SINGLE_SELECT:
				List<SingleSelectRecordModel> singleSelectRecords = new ArrayList<>();
				for (Record record : unsent) {
					singleSelectRecords.add(new SingleSelectRecordModel(null, record.getRecordedAt(),
							record.getValue(), record.getComment()));
				}
				model = unsent.isEmpty() ? client.getSingleSelectSeries(series.getUuid()).getSeriesModel()
						: client.syncSingleSelectSeries(series.getUuid(),
								new SingleSelectSeriesInput(actorUuid, singleSelectRecords)).getSeriesModel();
				break;
			default:
				List<FreetextRecordModel> freetextRecords = new ArrayList<>();
				for (Record record : unsent) {
					freetextRecords.add(new FreetextRecordModel(null, record.getRecordedAt(), record.getValue(),
							record.getComment()));
				}
				model = unsent.isEmpty() ? client.getFreetextSeries(series.getUuid()).getSeriesModel()
						: client.syncFreetextSeries(series.getUuid(),
								new FreetextSeriesInput(actorUuid, freetextRecords)).getSeriesModel();
				break;
		}
		// keepUnsent false: the unsent records just sent are dropped and come back among the
		// server's records in the model, so they are not stored twice.
		storeSeries(database, series, model, false);

		// The change flag compares uuid lists in order. Before [a, null] with one unsent value and
		// after [a, b] gives true; before [a, b] and an unchanged fetch giving [a, b] gives false.
		List<Record> records = getRecords(seriesId);
		List<String> formerUuids = new ArrayList<>();
		for (Record record : formerRecords) {
			formerUuids.add(record.getUuid());
		}
		List<String> uuids = new ArrayList<>();
		for (Record record : records) {
			uuids.add(record.getUuid());
		}
		return new Pair<>(records, !formerUuids.equals(uuids));
	}

	/**
	 * Same flow as synchronizeSeries. The clearance type picks the check or the value endpoint;
	 * objective values are all decimal, so one record model serves both.
	 */
	public static Pair<List<ObjectiveRecord>, Boolean> synchronizeObjective(Context context, Long objectiveId,
			ClearanceType clearanceType) {
		List<ObjectiveRecord> formerRecords = getObjectiveRecords(objectiveId);
		if (SmartarchivoRuntime.getBearerToken() == null) {
			return new Pair<>(formerRecords, false);
		}
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		SmartarchivoClient client = getClient(context);
		String actorUuid = SmartarchivoRuntime.getActor().getUuid();
		Objective objective = database.objectives().findById(objectiveId);
		List<ObjectiveRecordModel> unsent = new ArrayList<>();
		for (ObjectiveRecord record : database.objectiveRecords().findByObjectiveId(objectiveId)) {
			if (record.getUuid() == null) {
				// Unsent records are turned into record models right here, instead of first being
				// kept as a list of entities.
				unsent.add(new ObjectiveRecordModel(null, record.getRecordedAt(), record.getDecimalValue(),
						record.getComment()));
			}
		}

		ObjectiveModel model;
		// With nothing to send, only a fetch is made, whatever the clearance type.
		if (unsent.isEmpty()) {
			model = client.getObjective(objective.getUuid()).getObjectiveModel();
		} else if (ClearanceType.CHECK == clearanceType) {
			model = client.syncCheckObjective(objective.getUuid(), new CheckObjectiveInput(actorUuid, unsent))
					.getObjectiveModel();
		} else {
			model = client.syncValueObjective(objective.getUuid(), new ValueObjectiveInput(actorUuid, unsent))
					.getObjectiveModel();
		}
		// keepUnsent false, as in synchronizeSeries: the values just sent return with uuids from
		// the server.
		storeObjective(database, objective, model, false);

		// The flag is true when the uuid lists differ in content or order, for example when a
		// fetch brings a record new on the server.
		List<ObjectiveRecord> records = getObjectiveRecords(objectiveId);
		List<String> formerUuids = new ArrayList<>();
		for (ObjectiveRecord record : formerRecords) {
			formerUuids.add(record.getUuid());
		}
		List<String> uuids = new ArrayList<>();
		for (ObjectiveRecord record : records) {
			uuids.add(record.getUuid());
		}
		return new Pair<>(records, !formerUuids.equals(uuids));
	}

	/**
	 * Copies a series model into the series, its options and its records.
	 */
	private static void storeSeries(SmartarchivoDatabase database, Series series, SeriesModel model,
			boolean keepUnsent) {
		// Every field is overwritten from the model, the uuid included, so a new Series gets its
		// uuid here.
		series.setUuid(model.getUuid());
		series.setSeriesType(model.getSeriesType());
		series.setName(model.getName());
		series.setIdentifier(model.getIdentifier());
		series.setNotification(model.getNotification());
		series.setReminderInterval(model.getReminderInterval());
		series.setValueState(model.getRecordValueState());
		// Stamped with the device clock each time the records are replaced.
		series.setRecordsSyncedAt(new Date());
		SeriesReader reader = new SeriesReader(series);
		// select calls the SeriesReader method for the model's concrete type, which fills the
		// type-specific fields and collects the records. It must run before the insert or update
		// so those fields are saved with it.
		model.select(reader);
		if (series.getId() == null) {
			series.setId(database.serieses().insert(series));
		} else {
			database.serieses().update(series);
		}

		// Options are rewritten only for single-select models. For other types selectOptions stays
		// null and the stored options are left as they are.
		if (reader.selectOptions != null) {
			database.options().deleteBySeriesId(series.getId());
			for (String selectOption : reader.selectOptions) {
				// With select options [ok, defect] and invalid options [defect], ok is stored with
				// false and defect with true.
				database.options().insert(new Option(null, selectOption,
						reader.invalidSelectOptions.contains(selectOption), series.getId()));
			}
		}

		// Local replaced flags survive the rewrite: the uuids of replaced records are collected
		// before the delete, and a server record with such a uuid is inserted still flagged, so
		// getRecords keeps hiding it.
		List<Record> formerRecords = database.records().findBySeriesId(series.getId());
		Set<String> replaced = new HashSet<>();
		for (Record record : formerRecords) {
			if (record.isReplaced()) {
				replaced.add(record.getUuid());
			}
		}
		database.records().deleteBySeriesId(series.getId());
		// SeriesReader built these records with a null id, so each is inserted as a new row.
		for (Record record : reader.records) {
			record.setSeriesId(series.getId());
			record.setReplaced(replaced.contains(record.getUuid()));
			database.records().insert(record);
		}
		// The former unsent records are inserted again with their old row ids, which the delete
		// above has freed.
		if (keepUnsent) {
			for (Record record : formerRecords) {
				if (record.getUuid() == null) {
					database.records().insert(record);
				}
			}
		}
	}

	/**
	 * The fields and records each kind of series model has; series that are not typed values get
	 * the unit and type NONE.
	 */
	private static final class SeriesReader implements SeriesModelSelection {

		/**
		 * The entity being filled: its fields are set in place, and storeSeries saves it right
		 * after select.
		 */
		private final Series series;

		/**
		 * Built from the model with a null id, seriesId and actor id; storeSeries sets the
		 * seriesId.
		 */
		private final List<Record> records = new ArrayList<>();

		/**
		 * Stays null except for single-select models; storeSeries takes null as the sign to leave
		 * the options alone.
		 */
		private List<String> selectOptions;

		/**
		 * Set together with selectOptions, and read only when selectOptions is non-null.
		 */
		private List<String> invalidSelectOptions;

		private SeriesReader(Series series) {
			this.series = series;
		}

		/**
		 * Typed series take their unit and type from the model and get an empty title; latest
		 * value and date become lastValue and lastValueRecordedAt, which addRecord later moves
		 * forward locally.
		 */
		@Override
		public void select(TypedValueSeriesModel model) {
			series.setProbeIdentifier(model.getProbeIdentifier());
			series.setUnit(model.getUnit());
			series.setType(model.getType());
			series.setTitle("");
			series.setCustomThresholdMinimum(model.getCustomThresholdMinimum());
			series.setCustomThresholdMaximum(model.getCustomThresholdMaximum());
			series.setReferenceValue(model.getReferenceValue());
			series.setReferenceValueRecordedAt(model.getReferenceValueRecordedAt());
			series.setInitialValue(model.getInitialValue());
			series.setInitialValueRecordedAt(model.getInitialValueRecordedAt());
			series.setLastValue(model.getLatestValue());
			series.setLastValueRecordedAt(model.getLatestValueRecordedAt());
			for (TypedValueRecordModel recordModel : model.getRecordModels()) {
				// The double value is stored as text through Double.toString, so 21.5 becomes
				// "21.5", and the payload tree as its JSON text.
				records.add(new Record(null, recordModel.getUuid(), Double.toString(recordModel.getValue()),
						recordModel.getRecordedAt(), null, null, recordModel.getComment(), false,
						recordModel.getPayload() == null ? null : recordModel.getPayload().toString()));
			}
		}

		/**
		 * A single-select record keeps the chosen option's text as its value.
		 */
		@Override
		public void select(SingleSelectSeriesModel model) {
			readUntyped(model.getValueTitle(), model.getLatestValueRecordedAt());
			selectOptions = model.getValueConfiguration().getSelectOptions();
			invalidSelectOptions = model.getValueConfiguration().getInvalidSelectOptions();
			for (SingleSelectRecordModel recordModel : model.getRecordModels()) {
				records.add(new Record(null, recordModel.getUuid(), recordModel.getValue(), recordModel.getRecordedAt(),
						null, null, recordModel.getComment(), false, null));
			}
		}

		@Override
		public void select(FreetextSeriesModel model) {
			readUntyped(model.getValueTitle(), model.getLatestValueRecordedAt());
			for (FreetextRecordModel recordModel : model.getRecordModels()) {
				records.add(new Record(null, recordModel.getUuid(), recordModel.getValue(), recordModel.getRecordedAt(),
						null, null, recordModel.getComment(), false, null));
			}
		}

		/**
		 * Never reached: an unknown series is not dismissable and is left out before.
		 */
		@Override
		public void select(UnknownSeriesModel model) {
			// nothing to read
		}

		/**
		 * Only the date of the last value is set here; lastValue is left as it was.
		 */
		private void readUntyped(String valueTitle, Date latestValueRecordedAt) {
			series.setUnit(SeriesUnit.NONE);
			series.setType(ValueType.NONE);
			series.setTitle(valueTitle == null ? "" : valueTitle);
			series.setLastValueRecordedAt(latestValueRecordedAt);
		}

	}

	/**
	 * The same steps as storeSeries, without options and without a reader, since there is only one
	 * kind of objective model.
	 */
	private static void storeObjective(SmartarchivoDatabase database, Objective objective, ObjectiveModel model,
			boolean keepUnsent) {
		objective.setUuid(model.getUuid());
		objective.setName(model.getName());
		objective.setIdentifier(model.getIdentifier());
		objective.setNote(model.getNote());
		objective.setUnit(model.getUnit());
		objective.setThreasholdMinimum(model.getThreashholdMinimum());
		objective.setThreasholdMaximum(model.getThreashholdMaximum());
		objective.setReminderInterval(model.getReminderInterval());
		objective.setLastValueRecordedAt(model.getLastValueRecordedAt());
		objective.setRecordsSyncedAt(new Date());
		if (objective.getId() == null) {
			objective.setId(database.objectives().insert(objective));
		} else {
			database.objectives().update(objective);
		}

		// Replaced flags are carried over by uuid through the delete and reinsert, as in
		// storeSeries.
		List<ObjectiveRecord> formerRecords = database.objectiveRecords().findByObjectiveId(objective.getId());
		Set<String> replaced = new HashSet<>();
		for (ObjectiveRecord record : formerRecords) {
			if (record.isReplaced()) {
				replaced.add(record.getUuid());
			}
		}
		database.objectiveRecords().deleteByObjectiveId(objective.getId());
		for (ObjectiveRecordModel recordModel : model.getObjectiveRecordModels()) {
			// Values are stored as Double.toString text, the same form the add methods write, so 1
			// becomes "1.0".
			database.objectiveRecords().insert(new ObjectiveRecord(null, recordModel.getUuid(),
					Double.toString(recordModel.getValue()), recordModel.getRecordedAt(), objective.getId(), null,
					recordModel.getComment(), replaced.contains(recordModel.getUuid())));
		}
		// keepUnsent true puts back the unsent records read before the delete, with their old row
		// ids.
		if (keepUnsent) {
			for (ObjectiveRecord record : formerRecords) {
				if (record.getUuid() == null) {
					database.objectiveRecords().insert(record);
				}
			}
		}
	}

	public static Pair<List<Record>, Boolean> addRecord(Context context, Series series, Date date, String value,
			JsonNode payload, String comment) {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// A null uuid marks the record as unsent; it carries the current actor's row id.
		Record record = new Record(null, null, value, date, series.getId(), SmartarchivoRuntime.getActor().getId(),
				comment, false, payload == null ? null : payload.toString());

		// A value within the screens' MOMENT_MILLIS of the latest one replaces it.
		// One the server never got is overwritten; one it has stays there, hidden here.
		List<Record> records = getRecords(series.getId());
		Record latest = null;
		// Records come oldest first and the loop does not stop, so latest ends as the last record
		// strictly earlier than date. A record at the same instant or later is never a candidate.
		for (Record candidate : records) {
			if (candidate.getRecordedAt().before(date)) {
				latest = candidate;
			}
		}
		// With latest at t, a new value at t plus MOMENT_MILLIS minus 1 ms passes this test and
		// replaces it. At exactly t plus MOMENT_MILLIS the test fails and the value is added as a
		// new record.
		if (latest != null && latest.getRecordedAt().getTime() > date.getTime() - SmartarchivoAdapter.MOMENT_MILLIS) {
			if (latest.getUuid() == null) {
				// Taking over the row id makes update overwrite the unsent record in place.
				record.setId(latest.getId());
				database.records().update(record);
			} else {
				// The sent record is kept but flagged replaced, so getRecords hides it, and
				// storeSeries carries the flag over its next rewrite.
				latest.setReplaced(true);
				database.records().update(latest);
				database.records().insert(record);
			}
		} else {
			database.records().insert(record);
		}

		// Read again from the database rather than trusting the passed series. Because of !before,
		// an equal date updates too, while an older date leaves the last value alone.
		Series stored = database.serieses().findById(series.getId());
		if (stored.getLastValueRecordedAt() == null || !date.before(stored.getLastValueRecordedAt())) {
			stored.setLastValueRecordedAt(date);
			if (SeriesType.TYPED_VALUE == stored.getSeriesType()) {
				// Only typed series keep a last value; for the others only the date moves.
				stored.setLastValue(record.getDecimalValue());
			}
			database.serieses().update(stored);
		}

		boolean remote = false;
		// Called before the send, so the unsynced flag is right even if the send fails.
		updateUnsyncedData(database);
		if (SmartarchivoRuntime.getBearerToken() != null) {
			// remote turns true only when synchronizeSeries returns. Exceptions other than
			// RuntimeIoException reach the caller, with the record already stored locally.
			try {
				synchronizeSeries(context, series.getId());
				remote = true;
				updateUnsyncedData(database);
			} catch (RuntimeIoException exception) {
				// stays unsent until the next sync
			}
		}
		// Read again, since the sync may have replaced the records.
		return new Pair<>(getRecords(series.getId()), remote);
	}

	public static Pair<List<Record>, Boolean> addRecordValue(Context context, Series series, Date date, String value,
			String comment) {
		return addRecord(context, series, date, value, null, comment);
	}

	public static Pair<List<ObjectiveRecord>, Boolean> addDecimalObjectiveRecordValue(Context context,
			Objective objective, Date date, double value, String comment, ClearanceType clearanceType) {
		// Double.toString gives the same text storeObjective writes for server values, so 3
		// becomes "3.0".
		return addObjectiveRecord(context, objective, date, Double.toString(value), comment, clearanceType);
	}

	public static Pair<List<ObjectiveRecord>, Boolean> addBooleanObjectiveRecordValue(Context context,
			Objective objective, Date date, boolean value, String comment, ClearanceType clearanceType) {
		// A boolean is stored as 1.0 or 0.0, in that same decimal text form.
		return addObjectiveRecord(context, objective, date, value ? "1.0" : "0.0", comment, clearanceType);
	}

	/**
	 * The same steps as addRecord, for an objective.
	 */
	private static Pair<List<ObjectiveRecord>, Boolean> addObjectiveRecord(Context context, Objective objective,
			Date date, String value, String comment, ClearanceType clearanceType) {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		ObjectiveRecord record = new ObjectiveRecord(null, null, value, date, objective.getId(),
				SmartarchivoRuntime.getActor().getId(), comment, false);

		// Objective records come newest first, so the first one earlier than date is the latest
		// and the loop stops there. The series version takes the last match instead, because its
		// list runs oldest first.
		ObjectiveRecord latest = null;
		for (ObjectiveRecord candidate : getObjectiveRecords(objective.getId())) {
			if (candidate.getRecordedAt().before(date)) {
				latest = candidate;
				break;
			}
		}
		if (latest != null && latest.getRecordedAt().getTime() > date.getTime() - SmartarchivoAdapter.MOMENT_MILLIS) {
			if (latest.getUuid() == null) {
				record.setId(latest.getId());
				database.objectiveRecords().update(record);
			} else {
				latest.setReplaced(true);
				database.objectiveRecords().update(latest);
				database.objectiveRecords().insert(record);
			}
		} else {
			database.objectiveRecords().insert(record);
		}

		// Only the date is updated here; no value is set on the objective.
		Objective stored = database.objectives().findById(objective.getId());
		if (stored.getLastValueRecordedAt() == null || !date.before(stored.getLastValueRecordedAt())) {
			stored.setLastValueRecordedAt(date);
			database.objectives().update(stored);
		}

		boolean remote = false;
		updateUnsyncedData(database);
		if (SmartarchivoRuntime.getBearerToken() != null) {
			try {
				synchronizeObjective(context, objective.getId(), clearanceType);
				remote = true;
				updateUnsyncedData(database);
			} catch (RuntimeIoException exception) {
				// stays unsent until the next sync
			}
		}
		return new Pair<>(getObjectiveRecords(objective.getId()), remote);
	}

	/**
	 * True when either findUnsynced query returns anything.
	 */
	private static void updateUnsyncedData(SmartarchivoDatabase database) {
		SmartarchivoRuntime.setUnsyncedData(!database.records().findUnsynced().isEmpty()
				|| !database.objectiveRecords().findUnsynced().isEmpty());
	}

	/**
	 * Fetches the file once into the app's files folder and returns a content Uri for it; null
	 * when it is not there yet and there is no connection.
	 */
	public static Uri download(Context context, File file) {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		java.io.File directory = new java.io.File(new java.io.File(context.getFilesDir(), "documents"), file.getUuid());
		java.io.File local = new java.io.File(directory, file.getFilename());
		// Read again, so downloadedAt and the url are current rather than taken from the passed
		// object.
		File stored = database.files().findById(file.getId());
		// A fetch happens when the database marks the file as not downloaded, which storeFolder
		// also does for a changed file, or when the local copy is gone.
		if (stored.getDownloadedAt() == null || !local.exists()) {
			if (SmartarchivoRuntime.getBearerToken() == null) {
				return null;
			}
			// If the folders cannot be made, opening the output stream throws
			// FileNotFoundException, which the catch below handles.
			directory.mkdirs();
			try {
				// The file's url from the server is used as is, with the bearer token in the
				// Authorization header. The connect and read timeouts are five seconds each.
				HttpURLConnection connection = (HttpURLConnection) new URL(stored.getUrl()).openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				connection.setRequestProperty("Authorization", "Bearer " + SmartarchivoRuntime.getBearerToken());
				try {
					new BufferedDataFetcher().copy(connection.getInputStream(), new FileOutputStream(local), true, true);
				} finally {
					// disconnect runs even when the copy throws.
					connection.disconnect();
				}
			} catch (IOException exception) {
				// A partly written file is removed, so no broken copy is left in the documents
				// folder.
				local.delete();
				throw new RuntimeIoException(exception);
			}
			// downloadedAt is set only after a complete copy.
			stored.setDownloadedAt(new Date());
			database.files().update(stored);
		}
		// getUriForFile requires the file to lie under a path configured for this provider, or it
		// throws IllegalArgumentException.
		return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, local);
	}

	/**
	 * The devices of the current facility, each with the latest value date of its series and their
	 * attention: conspicuous if any series is, in the worst value state of them.
	 */
	public static List<Triple<Device, Date, Attention>> getDevices() {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		// One now for all devices, so every series is judged at the same instant.
		Date now = new Date();
		List<Triple<Device, Date, Attention>> result = new ArrayList<>();
		for (Device device : database.devices().findByFacilityId(SmartarchivoRuntime.getFacility().getId())) {
			Date lastValueRecordedAt = null;
			boolean conspicuous = false;
			// GREY is the start value and stays when no series has a worse state, or when every
			// state is null.
			ValueState valueState = ValueState.GREY;
			for (SeriesAttentionProjection projection : database.serieses().findAttentionByDeviceId(device.getId())) {
				// getLater skips null dates, so a device with no values at all gets a null date.
				lastValueRecordedAt = getLater(lastValueRecordedAt, projection.getLastValueRecordedAt());
				// With |=, the device is conspicuous as soon as one of its series is.
				conspicuous |= isConspicuous(now, projection.getLastValueRecordedAt(), projection.getReminderInterval());
				if (projection.getLastValueState() != null && projection.getLastValueState().isWorseThen(valueState)) {
					valueState = projection.getLastValueState();
				}
			}
			result.add(new Triple<>(device, lastValueRecordedAt, new Attention(conspicuous, valueState)));
		}
		return result;
	}

	/**
	 * As getDevices; objectives have no value state, so it is GREY.
	 */
	public static List<Triple<Clearance, Date, Attention>> getClearances() {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		Date now = new Date();
		List<Triple<Clearance, Date, Attention>> result = new ArrayList<>();
		// The current facility must be set in SmartarchivoRuntime before this is called.
		for (Clearance clearance : database.clearances().findByFacilityId(SmartarchivoRuntime.getFacility().getId())) {
			Date lastValueRecordedAt = null;
			boolean conspicuous = false;
			for (ObjectiveAttentionProjection projection : database.objectives()
					.findAttentionByClearanceId(clearance.getId())) {
				lastValueRecordedAt = getLater(lastValueRecordedAt, projection.getLastValueRecordedAt());
				conspicuous |= isConspicuous(now, projection.getLastValueRecordedAt(), projection.getReminderInterval());
			}
			result.add(new Triple<>(clearance, lastValueRecordedAt, new Attention(conspicuous, ValueState.GREY)));
		}
		return result;
	}

	private static Date getLater(Date date, Date other) {
		// Returns the later of two dates, with null meaning missing: getLater(null, d) is d,
		// getLater(d, null) is d, and with both null the result is null.
		return date == null || (other != null && other.after(date)) ? other : date;
	}

	/**
	 * One now is shared, so every series of the device is judged at the same instant.
	 */
	public static List<Tuple<Series, Attention>> getSerieses(Long deviceId) {
		Date now = new Date();
		List<Tuple<Series, Attention>> result = new ArrayList<>();
		for (Series series : SmartarchivoRuntime.getDatabase().serieses().findByDeviceId(deviceId)) {
			result.add(new Tuple<>(series, getAttention(now, series)));
		}
		return result;
	}

	public static List<Tuple<Objective, Attention>> getObjectives(Long clearanceId) {
		Date now = new Date();
		List<Tuple<Objective, Attention>> result = new ArrayList<>();
		for (Objective objective : SmartarchivoRuntime.getDatabase().objectives().findByClearanceId(clearanceId)) {
			result.add(new Tuple<>(objective, getAttention(now, objective)));
		}
		return result;
	}

	/**
	 * Unlike getDevices, the series' stored value state is used directly, even when it is null.
	 */
	private static Attention getAttention(Date now, Series series) {
		return new Attention(isConspicuous(now, series.getLastValueRecordedAt(), series.getReminderInterval()),
				series.getValueState());
	}

	private static Attention getAttention(Date now, Objective objective) {
		return new Attention(isConspicuous(now, objective.getLastValueRecordedAt(), objective.getReminderInterval()),
				ValueState.GREY);
	}

	/**
	 * Oldest first, without replaced records.
	 */
	public static List<Record> getRecords(Long seriesId) {
		// Replaced records were overwritten by a value entered within MOMENT_MILLIS after them;
		// they stay in the database but are never returned here.
		List<Record> records = new ArrayList<>();
		for (Record record : SmartarchivoRuntime.getDatabase().records().findBySeriesId(seriesId)) {
			if (!record.isReplaced()) {
				records.add(record);
			}
		}
		return records;
	}

	/**
	 * Newest first, without replaced records.
	 */
	public static List<ObjectiveRecord> getObjectiveRecords(Long objectiveId) {
		// addObjectiveRecord's early break depends on this newest-first order.
		List<ObjectiveRecord> records = new ArrayList<>();
		for (ObjectiveRecord record : SmartarchivoRuntime.getDatabase().objectiveRecords()
				.findByObjectiveId(objectiveId)) {
			if (!record.isReplaced()) {
				records.add(record);
			}
		}
		return records;
	}

	/**
	 * Every device of the current facility with its series due by the end of today; the attention
	 * tells which of them are already overdue.
	 */
	public static List<Tuple<Device, List<Tuple<Series, Attention>>>> getTodaysSerieses() {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		Date now = new Date();
		// endOfToday is passed as now to isConspicuous, so values that fall due later today are
		// included, while the attention uses the real now to show which are already overdue.
		Date endOfToday = getEndOfToday();
		List<Tuple<Device, List<Tuple<Series, Attention>>>> result = new ArrayList<>();
		// Every device is listed, even one with nothing due, which then has an empty list.
		for (Device device : database.devices().findByFacilityId(SmartarchivoRuntime.getFacility().getId())) {
			List<Tuple<Series, Attention>> serieses = new ArrayList<>();
			for (Series series : database.serieses().findByDeviceId(device.getId())) {
				if (isConspicuous(endOfToday, series.getLastValueRecordedAt(), series.getReminderInterval())) {
					serieses.add(new Tuple<>(series, getAttention(now, series)));
				}
			}
			result.add(new Tuple<>(device, serieses));
		}
		return result;
	}

	/**
	 * As getTodaysSerieses, for clearances and their objectives.
	 */
	public static List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> getTodaysObjectives() {
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		Date now = new Date();
		Date endOfToday = getEndOfToday();
		List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> result = new ArrayList<>();
		for (Clearance clearance : database.clearances().findByFacilityId(SmartarchivoRuntime.getFacility().getId())) {
			List<Tuple<Objective, Attention>> objectives = new ArrayList<>();
			for (Objective objective : database.objectives().findByClearanceId(clearance.getId())) {
				if (isConspicuous(endOfToday, objective.getLastValueRecordedAt(), objective.getReminderInterval())) {
					objectives.add(new Tuple<>(objective, getAttention(now, objective)));
				}
			}
			result.add(new Tuple<>(clearance, objectives));
		}
		return result;
	}

	private static Date getEndOfToday() {
		// Midnight of tomorrow in the device's time zone minus 1 ms, which is 23:59:59.999 today.
		// Setting midnight first and then adding a day lets Calendar handle the ends of months and
		// years.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return new Date(calendar.getTimeInMillis() - 1);
	}

	/**
	 * True when a value is due at now: none was ever recorded, or the reminder interval has passed
	 * since the last one (from that very moment on). NONE is never due.
	 */
	public static boolean isConspicuous(Date now, Date lastValueRecordedAt, ReminderInterval reminderInterval) {
		int field;
		int amount;
		// The interval picks a Calendar field and an amount; months and years use calendar
		// arithmetic, not fixed lengths.
		switch (reminderInterval) {
			case DAILY:
				field = Calendar.DAY_OF_MONTH;
				amount = 1;
				break;
			case WEEKLY:
				field = Calendar.DAY_OF_MONTH;
				amount = 7;
				break;
			case TWO_WEEKLY:
				field = Calendar.DAY_OF_MONTH;
				amount = 14;
				break;
			case MONTHLY:
				field = Calendar.MONTH;
				amount = 1;
				break;
			case QUARTER_YEARLY:
				field = Calendar.MONTH;
				amount = 3;
				break;
			case HALF_YEARLY:
				field = Calendar.MONTH;
				amount = 6;
				break;
			case YEARLY:
				field = Calendar.YEAR;
				amount = 1;
				break;
			default:
				// NONE, and any constant not listed above, returns false here before
				// lastValueRecordedAt is looked at.
				return false;
		}
		// A value never recorded counts as due, except for the intervals that are never due.
		if (lastValueRecordedAt == null) {
			return true;
		}
		Calendar due = Calendar.getInstance();
		due.setTime(lastValueRecordedAt);
		// Calendar.add clamps the day, so a value recorded on the 31st with MONTHLY falls due on
		// the last day of a shorter next month, at the same time of day.
		due.add(field, amount);
		// Due from the due moment itself: with WEEKLY and a value at 09:00 on a Monday, it is not
		// due at 08:59 the next Monday and is due at 09:00.
		return !now.before(due.getTime());
	}

}
