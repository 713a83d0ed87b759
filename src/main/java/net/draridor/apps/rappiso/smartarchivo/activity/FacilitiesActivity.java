/*
 * Opens the facilities screen by setting the main layout and adding a FacilitiesFragment to it
 * when the activity is created.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.os.Bundle;

import net.draridor.apps.rappiso.smartarchivo.R;

public class FacilitiesActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		addFacilitiesFragment();
	}

	private void addFacilitiesFragment() {
		addFragment(new FacilitiesFragment(), true);
	}

}
