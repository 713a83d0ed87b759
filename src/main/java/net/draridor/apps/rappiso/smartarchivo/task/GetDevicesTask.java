/*
 * Loads devices from SmartarchivoService off the main thread and, once back on the main thread,
 * reports them to a Host, each as a Triple of Device, Date and Attention, or reports the thrown
 * exception instead.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.commons.datastructures.Triple;

public class GetDevicesTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Host> weakHost;

    private List<Triple<Device, Date, Attention>> result;

    private Exception exception;

    public GetDevicesTask(Context context, Host host) {
        // Held weakly; a collected host means the loaded list is simply dropped.
        this.weakHost = new WeakReference<Host>(host);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Any exception from the service, checked or not, is caught and forwarded instead of
            // escaping the background thread.
            this.result = SmartarchivoService.getDevices();
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Host host = weakHost.get();
        if (host != null) {
            // Failure is checked before success.
            if (exception != null) {
                host.onGetDevicesException(exception);
            } else {
                host.onGetDevicesSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onGetDevicesSuccess(List<Triple<Device, Date, Attention>> devices);

        public void onGetDevicesException(Exception exception);

    }

}
