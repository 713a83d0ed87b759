/*
 * Shows the app's about text and a status summary, both built from JSON files stored in the app's
 * files directory. Creating the view reads about.json and server-info.json with the shared Jackson
 * mapper. The about content is rendered as styled text, and buildInfo turns the server info into
 * lines for the server, the app and any sync messages. A failure at any step is reported to
 * Sentry, and the view is still shown.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.sentry.Sentry;

import java.io.File;
import java.io.IOException;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.client.output.AboutOutput;
import net.draridor.apps.rappiso.smartarchivo.client.output.ServerInfoOutput;
import net.draridor.apps.rappiso.smartarchivo.client.value.ServerInfo;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import net.draridor.apps.rappiso.smartarchivo.misc.SpannedSynetecHandler;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;

public class AboutFragment extends SmartarchivoFragment {

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateFragmentView(
            final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        final var view = layoutInflater.inflate(R.layout.about, container, false);
        final var aboutField = (TextView) view.findViewById(R.id.about_field);
        final var infoField = (TextView) view.findViewById(R.id.info_field);
        // Both files are read inside one try block. If either file is missing or malformed,
        // neither text field is set, the exception goes to Sentry, and the inflated view is still
        // returned with whatever texts the layout holds.
        try {
            final var objectMapper = JsonUtility.getObjectMapper();
            final var about =
                    objectMapper.readValue(new File(getContext().getFilesDir(), "about.json"), AboutOutput.class);
            final var serverInfo =
                    objectMapper.readValue(new File(getContext().getFilesDir(), "server-info.json"),
                            ServerInfoOutput.class);
            aboutField.setText(
                    about.getAbout().handle(
                            new SpannedSynetecHandler(getContext().getApplicationContext(), imageSource -> {
                                throw new IOException("no images allowed");
                            })));
            infoField.setText(buildInfo(serverInfo.getServer()));
        } catch (Exception exception) {
            Sentry.capture(exception);
        }
        return view;
    }

    /**
     * Builds two or more lines. An example result is "Server: A / B, Production, Debug", then
     * "App: 14 (34) ..." followed by the app's stage, then a blank line and one line per sync
     * message. The serverInfo argument is only read when a bearer token exists.
     */
    private String buildInfo(final ServerInfo serverInfo) {
        String serverInfoString;
        // Without a bearer token the server details are skipped and the line reads "Server:
        // Offline", even when server-info.json was read.
        if (SmartarchivoRuntime.getBearerToken() == null) {
            serverInfoString = "Server: Offline";
        } else {
            serverInfoString = "Server: " + serverInfo.getFramework().getDisplay();
            serverInfoString = serverInfoString + " / " + serverInfo.getApp().getDisplay();
            serverInfoString = serverInfoString + ", " + changeCase(serverInfo.getEnvironment().getStage());
            // The Debug and Silent suffixes are added independently, so either one, both or
            // neither can appear.
            if (serverInfo.getEnvironment().getDebugMode()) {
                serverInfoString += ", Debug";
            }
            if (serverInfo.getEnvironment().getSilentMode()) {
                serverInfoString += ", Silent";
            }
        }

        // The Android release and API level, a fixed app version, and the stage the service
        // reports for this context.
        var appInfoString = "App: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ") ";
        appInfoString = appInfoString + " / 1.29.11 (2911)";
        appInfoString = appInfoString + ", " + changeCase(SmartarchivoService.getStage(getContext()).name());
        final var joiner = new StringBuilder();
        joiner.append(serverInfoString).append("\n").append(appInfoString);
        final var syncInfoMessages = SmartarchivoRuntime.getSyncInfoMessages();
        // With no sync messages nothing more is appended; otherwise an empty line separates them
        // from the app line.
        if (!syncInfoMessages.isEmpty()) {
            joiner.append("\n");
            for (final var syncInfoMessage : syncInfoMessages) {
                joiner.append("\n").append(syncInfoMessage);
            }
        }
        return joiner.toString();
    }

    /**
     * Capitalises the first character and lowercases the rest, so "PRODUCTION" becomes
     * "Production". An empty value throws StringIndexOutOfBoundsException from charAt(0).
     */
    private String changeCase(final String value) {
        return Character.toUpperCase(value.charAt(0)) + value.substring(1).toLowerCase();
    }

    @NonNull
    @Override
    public Trace getTrace() {
        return new Trace(getString(R.string.menu_item_about), null, null, false);
    }
}
