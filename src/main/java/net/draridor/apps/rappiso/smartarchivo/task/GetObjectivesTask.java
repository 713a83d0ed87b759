/*
 * Loads the objectives for one clearance id from SmartarchivoService on a background thread. It
 * gives them to a Host on the main thread, each paired with an Attention in a Tuple, or hands over
 * the exception the call threw.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.commons.datastructures.Tuple;

public class GetObjectivesTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Host> weakHost;

    /**
     * Forwarded unchanged to getObjectives; a null id is not rejected here.
     */
    private final Long clearanceId;

    private List<Tuple<Objective, Attention>> result;

    private Exception exception;

    public GetObjectivesTask(Context context, Host host, Long clearanceId) {
        // The weak reference lets a discarded host be collected before the load finishes.
        this.weakHost = new WeakReference<Host>(host);
        this.clearanceId = clearanceId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            this.result = SmartarchivoService.getObjectives(clearanceId);
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Host host = weakHost.get();
        if (host != null) {
            // An exception is reported in place of any result.
            if (exception != null) {
                host.onGetObjectivesException(exception);
            } else {
                host.onGetObjectivesSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onGetObjectivesSuccess(List<Tuple<Objective, Attention>> objectives);

        public void onGetObjectivesException(Exception exception);

    }

}
