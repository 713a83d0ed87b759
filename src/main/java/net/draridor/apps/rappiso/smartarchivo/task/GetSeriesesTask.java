/*
 * Fetches the serieses of one device in the background through SmartarchivoService.getSerieses and
 * reports them to a Host on the main thread. Failures are caught in doInBackground and kept in a
 * field. onPostExecute then chooses the exception callback whenever one was stored and the success
 * callback otherwise.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.commons.datastructures.Tuple;

public class GetSeriesesTask extends AsyncTask<Void, Void, Void> {

	private final WeakReference<Host> weakHost;

	private final Long deviceId;

	/**
	 * Each element pairs a series with its Attention value, exactly as returned by the service.
	 */
	private List<Tuple<Series, Attention>> result;

	private Exception exception;

	public GetSeriesesTask(Context context, Host host, Long deviceId) {
		this.weakHost = new WeakReference<>(host);
		this.deviceId = deviceId;
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			result = SmartarchivoService.getSerieses(deviceId);
		} catch (Exception exception) {
			this.exception = exception;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void ignored) {
		Host host = weakHost.get();
		// A collected host means the outcome is silently discarded.
		if (null != host) {
			if (null != exception) {
				host.onGetSeriesesException(exception);
			} else {
				host.onGetSeriesesSuccess(result);
			}
		}
	}

	public interface Host {

		void onGetSeriesesSuccess(List<Tuple<Series, Attention>> seriesesAndAttetions);

		void onGetSeriesesException(Exception exception);

	}

}
