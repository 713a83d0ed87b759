/*
 * Hosts fragments in R.id.fragment_container. A root fragment replaces what is shown and adds no
 * back stack entry; any other fragment is added on top and pushed on the back stack, so back
 * removes it. A back press first asks the current fragment whether it handled the event, and only
 * falls through to the default behaviour when it did not.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class FragmentActivity extends SmartarchivoActivity {

    protected void addFragment(SmartarchivoFragment fragment, boolean root) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (root) {
            transaction.replace(R.id.fragment_container, fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
            // The null name means the entry is popped by a plain back press, not by name.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        onBackPressed(false);
    }

    /**
     * With ignoreFragment true the fragment gets no say, so callers can leave the screen even when
     * the fragment would consume back.
     */
    public void onBackPressed(boolean ignoreFragment) {
        if (ignoreFragment) {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        } else {
            SmartarchivoFragment fragment = (SmartarchivoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // A true result from the fragment means it handled back itself, for example by closing
            // its own dialog, so the activity does nothing. Passing 0, 0 turns off the closing
            // animation.
            if (!fragment.onBackpressed()) {
                super.onBackPressed();
                overridePendingTransition(0, 0);
            }
        }
    }

}
