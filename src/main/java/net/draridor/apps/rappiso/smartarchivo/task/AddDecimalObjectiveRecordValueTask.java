/*
 * Adds a decimal value to an objective by calling SmartarchivoService on a background thread, then
 * reports back to a Host on the main thread. Inputs are fixed at construction. doInBackground
 * fills result and remote, or exception if the call throws. onPostExecute picks the callback by
 * whether exception is set and skips both when the host is gone.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;

public class AddDecimalObjectiveRecordValueTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final Objective objective;

    private final Date date;

    private final double value;

    private final String comment;

    private final ClearanceType clearanceType;

    private List<ObjectiveRecord> result;

    private boolean remote;

    private Exception exception;

    public AddDecimalObjectiveRecordValueTask(Context context, Host host, Objective objective, Date date, double value,
            String comment, ClearanceType clearanceType) {
        // getApplicationContext keeps the task from pinning the caller's own context while the
        // background call runs.
        this.context = context.getApplicationContext();
        // Weak so the host can be collected mid-run; get() then returns null in onPostExecute.
        this.weakHost = new WeakReference<Host>(host);
        this.objective = objective;
        this.date = date;
        this.value = value;
        this.comment = comment;
        this.clearanceType = clearanceType;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Pair<List<ObjectiveRecord>, Boolean> pair = SmartarchivoService.addDecimalObjectiveRecordValue(context,
                    objective, date, value, comment, clearanceType);
            result = pair.first;
            // Assigning the Boolean flag to the primitive field unboxes it; a null flag would
            // throw and be caught just below.
            remote = pair.second;
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        Host host = weakHost.get();
        if (host != null) {
            if (exception != null) {
                host.onAddDecimalObjectiveRecordException(exception);
            } else {
                host.onAddDecimalObjectiveRecordSuccess(result, remote);
            }
        }
    }

    public static interface Host {

        public void onAddDecimalObjectiveRecordSuccess(List<ObjectiveRecord> objectiveRecords, boolean remote);

        public void onAddDecimalObjectiveRecordException(Exception exception);

    }

}
