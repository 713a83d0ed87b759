/*
 * Fetches a File through SmartarchivoService.download on a background thread and gives the
 * returned Uri, or the exception thrown, to a Host on the main thread; if the host has been
 * collected by then, neither callback runs.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.File;

public class DownloadTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final File file;

    private Uri result;

    private Exception exception;

    public DownloadTask(Context context, Host host, File file) {
        // The application context is kept so the task does not hold the caller alive.
        this.context = context.getApplicationContext();
        this.weakHost = new WeakReference<Host>(host);
        this.file = file;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            this.result = SmartarchivoService.download(context, file);
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Host host = weakHost.get();
        if (host != null) {
            // The exception is checked first; onDownloadSuccess receives whatever Uri the service
            // returned.
            if (exception != null) {
                host.onDownloadException(exception);
            } else {
                host.onDownloadSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onDownloadSuccess(Uri uri);

        public void onDownloadException(Exception exception);

    }

}
