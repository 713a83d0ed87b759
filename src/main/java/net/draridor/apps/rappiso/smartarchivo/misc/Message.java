/*
 * Base for displayable messages: each builds its own view and may react to being hidden.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;

public abstract class Message {

	public abstract View inflateView(LayoutInflater layoutInflater);

	public void onHide(boolean byBackpressed) {}

}
