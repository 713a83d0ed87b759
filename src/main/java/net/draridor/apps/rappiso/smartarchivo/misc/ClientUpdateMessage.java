/*
 * Shows a notice that a newer client exists and reports the user's choice to the login fragment.
 * The required flag picks the warning colour with the outdated texts; otherwise it uses the info
 * colour with the updatable texts. The button reports yes, and hiding the notice with a back press
 * reports no.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.activity.LoginFragment;

public class ClientUpdateMessage extends Message {

	/**
	 * True when the client is outdated rather than merely updatable; it is fixed at construction.
	 */
	private final boolean required;

	private final LoginFragment loginFragment;

	public ClientUpdateMessage(final boolean required, final LoginFragment loginFragment) {
		this.required = required;
		this.loginFragment = loginFragment;
	}

	@Override
	public View inflateView(final LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(R.layout.message_client_update, null);
		if (required) {
			view.setBackgroundColor(layoutInflater.getContext().getResources()
					.getColor(Severity.WARNING.getColorId()));
			((TextView) view.findViewById(R.id.message_title_field)).setText(R.string.message_title_client_outdated);
			((TextView) view.findViewById(R.id.message_details_field))
					.setText(R.string.message_details_client_outdated);
		} else {
			view.setBackgroundColor(layoutInflater.getContext().getResources()
					.getColor(Severity.INFO.getColorId()));
			((TextView) view.findViewById(R.id.message_title_field)).setText(R.string.message_title_client_updatable);
			((TextView) view.findViewById(R.id.message_details_field))
					.setText(R.string.message_details_client_updatable);
		}
		// Only a click reports true. A hide that is not a back press reports nothing, so the
		// fragment may get no decision at all.
		view.findViewById(R.id.client_update_button)
				.setOnClickListener((clickedView) -> loginFragment.onClientUpdateDecision(true));
		return view;
	}

	@Override
	public void onHide(boolean byBackpressed) {
		if (byBackpressed) {
			loginFragment.onClientUpdateDecision(false);
		}
	}

}
