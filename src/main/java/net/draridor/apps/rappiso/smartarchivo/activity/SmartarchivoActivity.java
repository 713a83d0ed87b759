package net.draridor.apps.rappiso.smartarchivo.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities; the app's theme has no action bar, so the screens bring their own
 * header.
 */
public abstract class SmartarchivoActivity extends AppCompatActivity {

}
