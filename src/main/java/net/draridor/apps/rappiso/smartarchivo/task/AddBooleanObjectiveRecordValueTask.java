/*
 * Adds a true/false value to an objective through SmartarchivoService off the main thread and
 * hands the outcome to a Host. The constructor captures all inputs. doInBackground makes the one
 * service call and stores either its records and flag or the exception it threw. onPostExecute,
 * back on the main thread, reads those fields and calls one Host method if the host still exists.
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

public class AddBooleanObjectiveRecordValueTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final Objective objective;

    private final Date date;

    private final boolean value;

    private final String comment;

    private final ClearanceType clearanceType;

    private List<ObjectiveRecord> result;

    private boolean remote;

    private Exception exception;

    public AddBooleanObjectiveRecordValueTask(Context context, Host host, Objective objective, Date date, boolean value,
            String comment, ClearanceType clearanceType) {
        // Only the application context is kept, so the task holds no reference to the calling
        // screen while it runs.
        this.context = context.getApplicationContext();
        // Weak, so a host that is discarded meanwhile can be collected; its callbacks are then
        // skipped.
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
            Pair<List<ObjectiveRecord>, Boolean> pair = SmartarchivoService.addBooleanObjectiveRecordValue(context,
                    objective, date, value, comment, clearanceType);
            result = pair.first;
            // pair.second is unboxed into the boolean field, so a null flag would throw and be
            // reported as an exception.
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
            // A stored exception takes precedence; success is reported only when the background
            // call returned normally.
            if (exception != null) {
                host.onAddBooleanObjectiveRecordException(exception);
            } else {
                host.onAddBooleanObjectiveRecordSuccess(result, remote);
            }
        }
    }

    public static interface Host {

        public void onAddBooleanObjectiveRecordSuccess(List<ObjectiveRecord> objectiveRecords, boolean remote);

        public void onAddBooleanObjectiveRecordException(Exception exception);

    }

}
