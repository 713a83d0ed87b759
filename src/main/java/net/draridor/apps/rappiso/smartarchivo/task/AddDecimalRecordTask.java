/*
 * Adds a record to a series through SmartarchivoService.addRecord off the main thread, passing the
 * value as text along with a JSON payload and a comment, then reports to a Host. doInBackground
 * stores either the returned records and flag or the thrown exception. onPostExecute, on the main
 * thread, turns one of these into a callback when the host is still reachable.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

public class AddDecimalRecordTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final Series series;

    private final Date date;

    private final String value;

    /**
     * Passed to the service as given; the task itself never reads it.
     */
    private final JsonNode payload;

    private final String comment;

    private List<Record> result;

    private boolean remote;

    private Exception exception;

    public AddDecimalRecordTask(Context context, Host host, Series series, Date date, String value, JsonNode payload,
            String comment) {
        // The application context outlives any single screen, so keeping it avoids holding on to
        // the caller.
        this.context = context.getApplicationContext();
        this.weakHost = new WeakReference<Host>(host);
        this.series = series;
        this.date = date;
        this.value = value;
        this.payload = payload;
        this.comment = comment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Pair<List<Record>, Boolean> pair = SmartarchivoService.addRecord(context, series, date, value, payload,
                    comment);
            result = pair.first;
            remote = pair.second;
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        // Null when the host was collected, in which case the outcome is dropped silently.
        Host host = weakHost.get();
        if (host != null) {
            if (exception != null) {
                host.onAddDecimalRecordException(exception);
            } else {
                host.onAddDecimalRecordSuccess(result, remote);
            }
        }
    }

    public static interface Host {

        public void onAddDecimalRecordSuccess(List<Record> records, boolean remote);

        public void onAddDecimalRecordException(Exception exception);

    }

}
