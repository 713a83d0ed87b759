/*
 * Offers an offline login to the login fragment. Its button reports a yes decision, and hiding it
 * with a back press reports no.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.activity.LoginFragment;

public class OfflineLoginMessage extends Message {

	private final LoginFragment loginFragment;

	public OfflineLoginMessage(final LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public View inflateView(LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(R.layout.message_offline_login, null);
		view.findViewById(R.id.offline_login_button)
				.setOnClickListener((clickedView) -> loginFragment.onOfflineLoginDecision(true));
		return view;
	}

	@Override
	public void onHide(boolean byBackpressed) {
		// A hide for any other reason leaves the decision unreported.
		if (byBackpressed) {
			loginFragment.onOfflineLoginDecision(false);
		}
	}

}
