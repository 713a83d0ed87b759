/*
 * Shows an online sync prompt whose button calls the dashboard fragment's onOnlineSync. It keeps
 * the inherited no-op onHide, so dismissing it does nothing.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.activity.DashboardFragment;

public class OnlineSyncMessage extends Message {

	private final DashboardFragment dashboardFragment;

	public OnlineSyncMessage(final DashboardFragment dashboardFragment) {
		this.dashboardFragment = dashboardFragment;
	}

	@Override
	public View inflateView(LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(R.layout.message_online_sync, null);
		view.findViewById(R.id.offline_login_button).setOnClickListener((clickedView) -> dashboardFragment.onOnlineSync());
		return view;
	}

}
