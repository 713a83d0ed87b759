/*
 * Loads the ObjectiveRecord list for one objective id from SmartarchivoService in the background
 * and reports it, or the exception thrown, to a Host on the main thread.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;

public class GetObjectiveRecordsTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Host> weakHost;

    /**
     * Boxed Long passed to the service as is, so null reaches it unchanged.
     */
    private final Long objectiveId;

    private List<ObjectiveRecord> result;

    private Exception exception;

    public GetObjectiveRecordsTask(Context context, Host host, Long objectiveId) {
        this.weakHost = new WeakReference<Host>(host);
        this.objectiveId = objectiveId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The service call is the only step that can fail here; any exception it throws is
            // stored for onPostExecute.
            this.result = SmartarchivoService.getObjectiveRecords(objectiveId);
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Host host = weakHost.get();
        // No callback runs when the host has been collected.
        if (host != null) {
            if (exception != null) {
                host.onGetRecordsException(exception);
            } else {
                host.onGetRecordsSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onGetRecordsSuccess(List<ObjectiveRecord> records);

        public void onGetRecordsException(Exception exception);

    }

}
