/*
 * Runs SmartarchivoService.synchronize in the background and hands the resulting device list or
 * the caught exception to a Host on the main thread. The context is passed through to the service,
 * and the simple flag is forwarded unchanged.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Device;

public class SynchronizeDataTask extends AsyncTask<Void, Void, Void> {

	private final Context context;

	private final WeakReference<Host> weakHost;

	/**
	 * Passed unchanged to SmartarchivoService.synchronize, which decides what it means.
	 */
	private final boolean simple;

	private List<Device> result;

	private Exception exception;

	public SynchronizeDataTask(Context context, Host host, boolean simple) {
		// Only the application context is kept, so the task does not hold an activity for its
		// whole run.
		this.context = context.getApplicationContext();
		this.weakHost = new WeakReference<>(host);
		this.simple = simple;
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			result = SmartarchivoService.synchronize(context, simple);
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
				host.onSynchronizeDataException(exception);
			} else {
				host.onSynchronizeDataSuccess(result);
			}
		}
	}

	public interface Host {

		void onSynchronizeDataSuccess(List<Device> devices);

		void onSynchronizeDataException(Exception exception);

	}

}
