/*
 * Shows an offline logout notice whose button asks the navigation activity to close at once,
 * passing null. It keeps the inherited no-op onHide, so dismissing it changes nothing.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.activity.NavigationActivity;

public class OfflineLogoutMessage extends Message {

	private final NavigationActivity navigationActivity;

	public OfflineLogoutMessage(final NavigationActivity navigationActivity) {
		this.navigationActivity = navigationActivity;
	}

	@Override
	public View inflateView(LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(R.layout.message_offline_logout, null);
		view.findViewById(R.id.offline_logout_button)
				.setOnClickListener((clickedView) -> navigationActivity.onCloseImmediately(null));
		return view;
	}

}
