/*
 * Loads the clearance list from SmartarchivoService on a background thread and passes it, or the
 * exception raised, to a Host on the main thread. Each entry is a Triple of a Clearance, a Date
 * and an Attention, exactly as the service returned it.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.commons.datastructures.Triple;

public class GetClearancesTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Host> weakHost;

    private List<Triple<Clearance, Date, Attention>> result;

    private Exception exception;

    public GetClearancesTask(Context context, Host host) {
        // A weak reference lets the host be collected while loading; the outcome is then
        // discarded.
        this.weakHost = new WeakReference<Host>(host);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            this.result = SmartarchivoService.getClearances();
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Host host = weakHost.get();
        if (host != null) {
            // Any caught exception takes precedence over result in choosing the callback.
            if (exception != null) {
                host.onGetClearancesException(exception);
            } else {
                host.onGetClearancesSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onGetClearancesSuccess(List<Triple<Clearance, Date, Attention>> clearances);

        public void onGetClearancesException(Exception exception);

    }

}
