/*
 * Binds the generic HTTP client to the service's endpoints, one method per call, each built from a
 * fixed path plus an optional UUID segment. Instances are never changed after construction:
 * authenticate(String) and localize copy the current settings into a new client that carries a
 * token or a language. Responses and errors follow the base class, so failures reach callers as
 * unchecked exceptions.
 */
package net.draridor.apps.rappiso.smartarchivo.client;

import android.content.Context;

import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.CheckObjectiveInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.FreetextSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.SingleSelectSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.TypedValueSeriesInput;
import net.draridor.apps.rappiso.smartarchivo.client.input.ValueObjectiveInput;
import net.draridor.apps.rappiso.smartarchivo.client.output.AboutOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.AuthenticateOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.CheckObjectiveOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.ClearancesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.DevicesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.DocumentsOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.FacilitiesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.FreetextSeriesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.ServerInfoOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.SingleSelectSeriesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.TypedValueSeriesOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.ValueObjectiveOutput;

public final class SmartarchivoClient extends AbstractSmartarchivoClient {

	/**
	 * Kept private, so callers start from the public constructor with no language and no token,
	 * and add them only through the copy methods.
	 */
	private SmartarchivoClient(Context context, String baseUrl, String locale, String bearerToken) {
		super(context, baseUrl, locale, bearerToken);
	}

	public SmartarchivoClient(Context context, String baseUrl) {
		this(context, baseUrl, null, null);
	}

	/**
	 * Leaves this client unchanged; callers must use the returned instance for the bearer header
	 * to be sent.
	 */
	public SmartarchivoClient authenticate( String bearerToken ) {
		return new SmartarchivoClient(getContext(), getBaseUrl(), getLocale(), bearerToken);
	}

	/**
	 * Follows the same copy pattern as authenticate, keeping the token and replacing the language.
	 */
	public SmartarchivoClient localize( String locale ) {
		return new SmartarchivoClient(getContext(), getBaseUrl(), locale, getBearerToken());
	}

	/**
	 * Sends the input as a JSON body with PUT; if this client already holds a token, that token is
	 * sent as well.
	 */
	public AuthenticateOutput authenticate(AuthenticateInput inputData) {
		return put("/authenticate/actor", inputData, AuthenticateOutput.class);
	}

	public FacilitiesOutput getFacilities() {
		return get("/facilities", FacilitiesOutput.class);
	}

	public DevicesOutput getDevices() {
		return get("/devices", DevicesOutput.class);
	}

	/**
	 * The UUID is appended as it is, without encoding, so it must already be safe to use in a
	 * path.
	 */
	public TypedValueSeriesOutput getTypedValueSeries(String seriesUuid) {
		return get("/series/" + seriesUuid, TypedValueSeriesOutput.class);
	}

	/**
	 * PUTs the input to the series' "/sync" subpath and reads the response into the same output
	 * type that the get call uses.
	 */
	public TypedValueSeriesOutput syncTypedValueSeries(String seriesUuid, TypedValueSeriesInput inputData) {
		return put("/series/" + seriesUuid + "/sync", inputData, TypedValueSeriesOutput.class);
	}

	public SingleSelectSeriesOutput getSingleSelectSeries(String seriesUuid) {
		return get("/freetext-series/" + seriesUuid, SingleSelectSeriesOutput.class);
	}

	public SingleSelectSeriesOutput syncSingleSelectSeries(String seriesUuid, SingleSelectSeriesInput inputData) {
		return put("/freetext-series/" + seriesUuid + "/sync", inputData, SingleSelectSeriesOutput.class);
	}

	public FreetextSeriesOutput getFreetextSeries(String seriesUuid) {
		return get("/freetext-series/" + seriesUuid, FreetextSeriesOutput.class);
	}

	public FreetextSeriesOutput syncFreetextSeries(String seriesUuid, FreetextSeriesInput inputData) {
		return put("/freetext-series/" + seriesUuid + "/sync", inputData, FreetextSeriesOutput.class);
	}

	public ValueObjectiveOutput getObjective(String objectiveUuid) {
		return get("/clearance-objective/" + objectiveUuid, ValueObjectiveOutput.class);
	}

	/**
	 * Shares its path with syncValueObjective; only the input and the type the response is read
	 * into differ.
	 */
	public CheckObjectiveOutput syncCheckObjective(String objectiveUuid, CheckObjectiveInput inputData) {
		return put("/clearance-objective/" + objectiveUuid + "/sync", inputData, CheckObjectiveOutput.class);
	}

	public ValueObjectiveOutput syncValueObjective(String objectiveUuid, ValueObjectiveInput inputData) {
		return put("/clearance-objective/" + objectiveUuid + "/sync", inputData, ValueObjectiveOutput.class);
	}

	public ClearancesOutput getClearances() {
		return get("/clearances", ClearancesOutput.class);
	}

	/**
	 * The facility UUID selects the document tree and, like the other UUIDs, is appended
	 * unencoded.
	 */
	public DocumentsOutput getDocuments(String facilityUuid) {
		return get("/documents/tree-by-facility/" + facilityUuid, DocumentsOutput.class);
	}

	public AboutOutput getAbout() {
		return get("/service/about", AboutOutput.class);
	}

	/**
	 * Like getAbout, this uses the unparameterized GET overload under the "/service" path.
	 */
	public ServerInfoOutput getServerInfo() {
		return get("/service/server-info", ServerInfoOutput.class);
	}

}
