/*
 * Adds a text value with a comment to a series via SmartarchivoService.addRecordValue on a
 * background thread and reports the result to a Host on the main thread. Unlike
 * AddDecimalRecordTask it sends no payload. On success the Host gets the records and the remote
 * flag; otherwise it gets the caught exception.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

public class AddRecordValueTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final Series series;

    private final Date date;

    private final String value;

    private final String comment;

    private List<Record> result;

    private boolean remote;

    private Exception exception;

    public AddRecordValueTask(Context context, Host host, Series series, Date date, String value, String comment) {
        // Stored as the application context so the task does not retain the caller.
        this.context = context.getApplicationContext();
        this.weakHost = new WeakReference<Host>(host);
        this.series = series;
        this.date = date;
        this.value = value;
        this.comment = comment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Pair<List<Record>, Boolean> pair = SmartarchivoService.addRecordValue(context, series, date, value,
                    comment);
            result = pair.first;
            // Unboxing a null flag here would throw and be reported through onAddRecordException.
            remote = pair.second;
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The host may have been collected by now; then nothing is called.
        Host host = weakHost.get();
        if (host != null) {
            if (exception != null) {
                host.onAddRecordException(exception);
            } else {
                host.onAddRecordSuccess(result, remote);
            }
        }
    }

    public static interface Host {

        public void onAddRecordSuccess(List<Record> records, boolean remote);

        public void onAddRecordException(Exception exception);

    }

}
