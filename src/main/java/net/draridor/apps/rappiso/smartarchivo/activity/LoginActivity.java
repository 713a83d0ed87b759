/*
 * Starts the app on the main layout, with the login fragment added as the root fragment. A long
 * press on the logo moves the service to the next stage, wrapping after the last one, and shows a
 * toast with the old and new stage.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;

public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The method reference works as a long-click listener because cycleStage takes a View and
        // returns boolean.
        findViewById(R.id.logo_view).setOnLongClickListener(this::cycleStage);

        addLoginFragment();
    }

    private boolean cycleStage(View view) {
        SmartarchivoService.Stage stage = SmartarchivoService.getStage(getApplicationContext());
        // Steps to the next stage and wraps after the last one using modulo.
        SmartarchivoService.Stage next = SmartarchivoService.Stage.values()[(stage.ordinal() + 1) % SmartarchivoService.Stage.values().length];
        SmartarchivoService.setStage(getApplicationContext(), next);
        // The toast shows both stages by their enum string forms.
        Toast.makeText(getApplicationContext(), stage + " -> " + next, Toast.LENGTH_SHORT)
                .show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    private void addLoginFragment() {
        // As root, the fragment replaces the container's content with no back stack entry, so back
        // leaves the activity.
        addFragment(new LoginFragment(), true);
    }

}
