/*
 * Authenticates through SmartarchivoService on a background thread and hands the resulting
 * Authentication, or the failure, to a Host on the main thread. A successful call is padded so the
 * background step takes at least about 350 milliseconds.
 */
package net.draridor.apps.rappiso.smartarchivo.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.draridor.apps.rappiso.smartarchivo.Authentication;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;

public class AuthenticateTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    private final WeakReference<Host> weakHost;

    private final AuthenticateInput input;

    /**
     * Passed straight to the service; the task itself never reads it.
     */
    private final boolean ignoreUpdateNotification;

    private Authentication result;

    private Exception exception;

    public AuthenticateTask(Context context, Host host, AuthenticateInput input, boolean ignoreUpdateNotification) {
        this.weakHost = new WeakReference<Host>(host);
        this.context = context.getApplicationContext();
        this.input = input;
        this.ignoreUpdateNotification = ignoreUpdateNotification;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Timing covers only the service call; a failing call skips the wait entirely because
            // the exception jumps past the sleep.
            long start = System.currentTimeMillis();
            this.result = SmartarchivoService.authenticate(context, input, ignoreUpdateNotification);
            long elapsed = System.currentTimeMillis() - start;
            try {
                // Sleeps for the remainder: a 100 ms call waits 250 ms, while a 500 ms call gives
                // max(0, -150) = 0 and no wait. An interruption just ends the wait; result is
                // already set, so success is still reported.
                Thread.sleep(Math.max(0, 350 - elapsed));
            } catch (InterruptedException e) {
            }
        } catch (Exception exception) {
            this.exception = exception;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        Host host = weakHost.get();
        if (host != null) {
            if (exception != null) {
                host.onAuthenticateException(exception);
            } else {
                host.onAuthenticateSuccess(result);
            }
        }
    }

    public static interface Host {

        public void onAuthenticateSuccess(Authentication authentication);

        public void onAuthenticateException(Exception exception);

    }

}
