/*
 * Synchronizes the records of one objective for a given clearance type in the background and
 * reports the records plus an updated flag to a Host. The service returns both values as a Pair.
 * The pair is split into fields that onPostExecute reads on the main thread.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;

public class SynchronizeObjectiveTask extends AsyncTask<Void, Void, Void> {

	private final Context context;

	private final WeakReference<Host> weakHost;

	private final Objective objective;

	private final ClearanceType clearanceType;

	private List<ObjectiveRecord> result;

	/**
	 * Stays false when the call fails; it is delivered only together with a successful result.
	 */
	private boolean updated;

	private Exception exception;

	public SynchronizeObjectiveTask(Context context, Host host, Objective objective, ClearanceType clearanceType) {
		this.context = context.getApplicationContext();
		this.weakHost = new WeakReference<>(host);
		this.objective = objective;
		this.clearanceType = clearanceType;
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			Pair<List<ObjectiveRecord>, Boolean> resultPair = SmartarchivoService.synchronizeObjective(context,
					objective.getId(), clearanceType);
			result = resultPair.first;
			// Auto-unboxing of the Boolean. A null second value would throw here and reach the
			// host as an exception, even though result was already assigned.
			updated = resultPair.second;
		} catch (Exception exception) {
			this.exception = exception;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void ignored) {
		Host host = weakHost.get();
		// A collected host gets no callback, so the synchronized records are not shown anywhere.
		if (null != host) {
			if (null != exception) {
				host.onSynchronizeRecordsException(exception);
			} else {
				host.onSynchronizeRecordsSuccess(result, updated);
			}
		}
	}

	public interface Host {

		void onSynchronizeRecordsSuccess(List<ObjectiveRecord> records, boolean updated);

		void onSynchronizeRecordsException(Exception exception);

	}

}
