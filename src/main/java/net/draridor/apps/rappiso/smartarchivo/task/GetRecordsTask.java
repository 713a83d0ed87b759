/*
 * Loads the records of one series off the main thread through SmartarchivoService.getRecords and
 * passes either the list or the thrown exception to a Host. doInBackground stores the outcome in
 * fields, and onPostExecute, which AsyncTask runs afterwards on the main thread, reads them and
 * calls exactly one Host callback.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class GetRecordsTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Held weakly so that a pending task does not keep the host reachable.
	 */
	private final WeakReference<Host> weakHost;

	private final Long seriesId;

	private List<Record> result;

	private Exception exception;

	public GetRecordsTask(Context context, Host host, Long seriesId) {
		this.weakHost = new WeakReference<>(host);
		this.seriesId = seriesId;
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			result = SmartarchivoService.getRecords(seriesId);
		} catch (Exception exception) {
			this.exception = exception;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void ignored) {
		Host host = weakHost.get();
		// If the host has been collected, neither callback runs and the result is dropped.
		if (null != host) {
			if (null != exception) {
				host.onGetRecordsException(exception);
			} else {
				host.onGetRecordsSuccess(result);
			}
		}
	}

	public interface Host {

		void onGetRecordsSuccess(List<Record> records);

		void onGetRecordsException(Exception exception);

	}

}
