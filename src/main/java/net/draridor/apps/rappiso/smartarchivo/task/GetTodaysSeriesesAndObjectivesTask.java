/*
 * Gathers today's serieses and today's objectives in one background pass and delivers both lists
 * together to a Host on the main thread. The two service calls run in sequence inside a single
 * try. Any exception from either call is reported through the exception callback in place of the
 * data.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.commons.datastructures.Tuple;

public class GetTodaysSeriesesAndObjectivesTask extends AsyncTask<Void, Void, Void> {

	private final WeakReference<Host> weakHost;

	/**
	 * Each device is paired with its serieses, and each series with its Attention value.
	 */
	private List<Tuple<Device, List<Tuple<Series, Attention>>>> serieses;

	/**
	 * Each clearance is paired with its objectives, and each objective with its Attention value.
	 */
	private List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> objectives;

	private Exception exception;

	public GetTodaysSeriesesAndObjectivesTask(Context context, Host host) {
		this.weakHost = new WeakReference<>(host);
	}

	@Override
	protected Void doInBackground(Void... parameter) {
		try {
			serieses = SmartarchivoService.getTodaysSerieses();
			// Runs only if the series query returned. An exception from either call is caught, so
			// the success callback never receives one list without the other.
			objectives = SmartarchivoService.getTodaysObjectives();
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
				host.onGetTodaysSeriesesAnsObjectivesException(exception);
			} else {
				host.onGetTodaysSeriesesAndObjectivesSuccess(serieses, objectives);
			}
		}
	}

	public interface Host {

		void onGetTodaysSeriesesAndObjectivesSuccess(List<Tuple<Device, List<Tuple<Series, Attention>>>> serieses,
				List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> objectives);

		void onGetTodaysSeriesesAnsObjectivesException(Exception exception);

	}

}
