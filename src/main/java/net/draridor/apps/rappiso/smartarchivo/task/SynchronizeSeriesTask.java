/*
 * Synchronizes the records of one series in the background through
 * SmartarchivoService.synchronizeSeries and returns the records and an updated flag to a Host on
 * the main thread. Exceptions from the service, from series.getId or from unboxing are stored
 * instead. onPostExecute then calls the exception callback in place of the success callback.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

public class SynchronizeSeriesTask extends AsyncTask<Void, Void, Void> {

	private final Context context;

	private final WeakReference<Host> weakHost;

	private final Series series;

	private List<Record> result;

	/**
	 * Remains false unless the service call returned, and is only passed on in the success case.
	 */
	private boolean updated;

	private Exception exception;

	public SynchronizeSeriesTask(Context context, Host host, Series series) {
		// The application context is stored so a long synchronization does not pin an activity.
		this.context = context.getApplicationContext();
		this.weakHost = new WeakReference<>(host);
		this.series = series;
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			Pair<List<Record>, Boolean> resultPair = SmartarchivoService.synchronizeSeries(context, series.getId());
			result = resultPair.first;
			// The pair's second value is unboxed here, so a null flag would end in the exception
			// callback.
			updated = resultPair.second;
		} catch (Exception exception) {
			this.exception = exception;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void ignored) {
		Host host = weakHost.get();
		if (null != host) {
			if (null != exception) {
				host.onSynchronizeSeriesException(exception);
			} else {
				host.onSynchronizeSeriesSuccess(result, updated);
			}
		}
	}

	public interface Host {

		void onSynchronizeSeriesSuccess(List<Record> records, boolean updated);

		void onSynchronizeSeriesException(Exception exception);

	}

}
