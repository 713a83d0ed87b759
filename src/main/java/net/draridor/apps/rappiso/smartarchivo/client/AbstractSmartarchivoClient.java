/*
 * Sends JSON requests to a REST service over HttpURLConnection on behalf of subclasses. Each get,
 * put, post or delete helper leads to perform, which joins the base URL, path and encoded query,
 * then adds the user-agent and accept headers plus the optional language and bearer headers. It
 * writes any input as JSON and reads a 2xx body into the requested type. A non-2xx response is
 * read as an exception document and thrown as SmartarchivoClientException, while other failures
 * are wrapped in unchecked exceptions.
 */
package net.draridor.apps.rappiso.smartarchivo.client;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import net.draridor.apps.rappiso.smartarchivo.BuildConfig;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.output.ExceptionOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.ExceptionOutputData;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import net.draridor.apps.rappiso.smartarchivo.misc.RuntimeIoException;
import net.draridor.commons.datastructures.Pair;

public abstract class AbstractSmartarchivoClient {

	private final Context context;

	private final String baseUrl;

	private final String locale;

	private final String bearerToken;

	protected Context getContext() {
		return context;
	}

	protected String getBaseUrl() {
		return baseUrl;
	}

	protected String getLocale() {
		return locale;
	}

	protected String getBearerToken() {
		return bearerToken;
	}

	protected AbstractSmartarchivoClient(Context context, String baseUrl, String locale, String bearerToken) {
		// Stores the application context instead of the passed one, so the client keeps no
		// reference to a shorter-lived activity context.
		this.context = context.getApplicationContext();
		this.baseUrl = baseUrl;
		this.locale = locale;
		this.bearerToken = bearerToken;
	}

	/**
	 * The overloads without queries pass an empty list, so perform adds no "?" to the URL.
	 */
	protected final <Result> Result get(String path, Class<Result> resultType) {
		return perform("GET", path, new LinkedList<Pair<String>>(), null, resultType);
	}

	protected final <Result> Result put(String path, Object inputData, Class<Result> resultType) {
		return perform("PUT", path, new LinkedList<Pair<String>>(), inputData, resultType);
	}

	protected final <Result> Result post(String path, Object inputData, Class<Result> resultType) {
		return perform("POST", path, new LinkedList<Pair<String>>(), inputData, resultType);
	}

	protected final <Result> Result delete(String path, Class<Result> resultType) {
		return perform("DELETE", path, new LinkedList<Pair<String>>(), null, resultType);
	}

	protected final <Result> Result get(String path, List<Pair<String>> queries, Class<Result> resultType) {
		return perform("GET", path, queries, null, resultType);
	}

	protected final <Result> Result put(String path, List<Pair<String>> queries, Object inputData,
		Class<Result> resultType) {
		return perform("PUT", path, queries, inputData, resultType);
	}

	protected final <Result> Result post(String path, List<Pair<String>> queries, Object inputData,
		Class<Result> resultType) {
		return perform("POST", path, queries, inputData, resultType);
	}

	protected <Result> Result delete(String path, List<Pair<String>> queries, Class<Result> resultType) {
		return perform("DELETE", path, queries, null, resultType);
	}

	private <Result> Result perform(String method, String path, List<Pair<String>> queries, Object inputData,
		Class<Result> resultType) {
		HttpURLConnection connection = null;

		try {
			ObjectMapper objectMapper = JsonUtility.getObjectMapper();

			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(baseUrl);
			urlBuilder.append(path);
			// The first pair is prefixed with "?" and later ones with "&"; keys and values are
			// URL-encoded as UTF-8, so [("q","a b"),("n","1")] gives "?q=a+b&n=1".
			if (!queries.isEmpty()) {
				Iterator<Pair<String>> queriesIterator = queries.iterator();

				Pair<String> nextQuery = queriesIterator.next();
				urlBuilder.append("?");
				urlBuilder.append(URLEncoder.encode(nextQuery.getFirst(), "UTF-8"));
				urlBuilder.append("=");
				urlBuilder.append(URLEncoder.encode(nextQuery.getSecond(), "UTF-8"));

				while (queriesIterator.hasNext()) {
					nextQuery = queriesIterator.next();
					urlBuilder.append("&");
					urlBuilder.append(URLEncoder.encode(nextQuery.getFirst(), "UTF-8"));
					urlBuilder.append("=");
					urlBuilder.append(URLEncoder.encode(nextQuery.getSecond(), "UTF-8"));
				}
			}

			URL url = new URL(urlBuilder.toString());
			connection = (HttpURLConnection) url.openConnection();

			// Both connecting and reading give up after five seconds; the timeout surfaces as an
			// IOException and is wrapped in RuntimeIoException below.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			connection.setRequestMethod(method);

			connection.setRequestProperty("User-Agent", getUserAgent(context));
			connection.setRequestProperty("Accept", "application/json");

			// A null locale or token leaves its header out entirely.
			if (locale != null) {
				connection.setRequestProperty("Accept-Language", locale);
			}

			if (bearerToken != null) {
				connection.setRequestProperty("Authorization", "Bearer " + bearerToken);
			}

			// Headers must be set before getOutputStream opens the connection; GET and DELETE pass
			// null input and send no body.
			if (inputData != null) {
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setDoOutput(true);
				objectMapper.writeValue(connection.getOutputStream(), inputData);
			}

			// getResponseCode sends the request and reads the status, which decides whether the
			// normal stream or the error stream is parsed.
			int responseCode = connection.getResponseCode();

			if (responseCode >= 200 && responseCode < 300) {
				return objectMapper.readValue(connection.getInputStream(), resultType);
			} else {
				// The error body is expected to be an ExceptionOutput document; if it is not such
				// JSON, parsing fails and that error is wrapped below instead.
				InputStream errorStream = connection.getErrorStream();
				ExceptionOutputData exceptionData = objectMapper.readValue(errorStream, ExceptionOutput.class)
					.getExceptionData();

				throw new SmartarchivoClientException(exceptionData);
			}
		} catch (SmartarchivoClientException cause) {
			throw cause;
		} catch (IOException cause) {
			throw new RuntimeIoException(cause);
		} catch (RuntimeException cause) {
			throw new RuntimeException("Failed to execute HTTP request", cause);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@SuppressWarnings("unused")
	private void logLarge( String message ) {
		String[] lines = message.split(Pattern.quote("\n"));
		int numberOfLines = lines.length;

		for (int i = 0; i < numberOfLines; i++) {
			Log.i("HTTP[" + (i + 1) + "/" + (numberOfLines) + "]", lines[i]);
			if (i % 25 == 0) {
				microSleep();
			}
		}
	}

	private void microSleep() {
		try {
			Thread.sleep(1L);
		} catch (InterruptedException e) {
			// Do nothing
		}
	}

	/**
	 * Maps display density to a bucket by checking thresholds from high to low; for example, 2.625
	 * gives "xhdpi" and 0.75 gives "ldpi".
	 */
	private static String getUserAgent( Context context ) {
		float density = context.getResources().getDisplayMetrics().density;

		String densityName;
		if (density >= 4.0F) {
			densityName = "xxxhdpi";
		} else if (density >= 3.0F) {
			densityName = "xxhdpi";
		} else if (density >= 2.0F) {
			densityName = "xhdpi";
		} else if (density >= 1.5F) {
			densityName = "hdpi";
		} else if (density >= 1.0F) {
			densityName = "mdpi";
		} else {
			densityName = "ldpi";
		}

		StringBuilder deviceInfoBuilder = new StringBuilder();

		deviceInfoBuilder.append("Android; " + android.os.Build.VERSION.RELEASE);
		deviceInfoBuilder.append("; ");
		deviceInfoBuilder.append("default");
		deviceInfoBuilder.append("; ");
		deviceInfoBuilder.append("production");
		deviceInfoBuilder.append("; ");
		deviceInfoBuilder.append(Locale.getDefault().getLanguage());
		deviceInfoBuilder.append("; ");
		deviceInfoBuilder.append(densityName);

		String applicationId = context.getString(R.string.app_name);
		String applicationVersion = String.valueOf(BuildConfig.VERSION_CODE);
		String deviceInfo = deviceInfoBuilder.toString();

		// The result has the form "<app name>/<version code> (Android; <release>; default;
		// production; <language>; <bucket>)".
		return applicationId + "/" + applicationVersion + " (" + deviceInfo + ")";
	}

}
