/*
 * Validation states that restyle a TextView. NONE restores the neutral text style with no end
 * drawable. Each other state sets its own end drawable and style, makes non-blank text bold, and
 * registers a TextWatcher. That watcher restores the neutral style on the next edit and then
 * unregisters itself.
 */
package net.draridor.apps.rappiso.smartarchivo.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import net.draridor.apps.rappiso.smartarchivo.R;

public enum Validation {

	NONE, VALID, IMPLAUSIBLE, INVALID;

	public void updateStyle(Context appContext, TextView textField) {
		// A null context or field makes the call do nothing.
		if (appContext != null && textField != null) {
			appContext = appContext.getApplicationContext();
			int drawableId = 0;
			int styleId = 0;
			switch (this) {
				// The default label falls through into NONE, so any unmatched value gets the
				// neutral style.
				default:
				case NONE:
					drawableId = 0;
					styleId = R.style.TextFieldStyle;
					break;
				case VALID:
					drawableId = R.drawable.validation_valid;
					styleId = R.style.ValidTextFieldStyle;
					break;
				case IMPLAUSIBLE:
					drawableId = R.drawable.validation_implausible;
					styleId = R.style.ImplausibleTextFieldStyle;
					break;
				case INVALID:
					drawableId = R.drawable.validation_invalid;
					styleId = R.style.InvalidTextFieldStyle;
					break;
			}
			// Uses the relative end slot, so the drawable sits on the right in left-to-right
			// layouts and on the left in right-to-left ones.
			textField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0);
			// The style is applied first, and the weight chosen below is then set on top of it.
			textField.setTextAppearance(appContext, styleId);
			if (NONE != this) {
				CharSequence text = textField.getText();
				// Text that is empty or only whitespace keeps normal weight.
				if (text != null && text.toString().trim().length() != 0) {
					textField.setTypeface(textField.getTypeface(), Typeface.BOLD);
				} else {
					textField.setTypeface(textField.getTypeface(), Typeface.NORMAL);
				}
				final Context finalAppContext = appContext;
				textField.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
						// NOOP
					}

					@Override
					public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
						// Deferred with post, so the reset and the listener removal run after the
						// current change notification has returned.
						textField.post(() -> {
							textField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
							textField.setTextAppearance(finalAppContext, R.style.TextFieldStyle);
							// The watcher removes itself, so it acts once. Each non-NONE call to
							// updateStyle adds a new watcher.
							textField.removeTextChangedListener(this);
						});
					}

					@Override
					public void afterTextChanged(Editable editable) {
						// NOOP
					}
				});
			}
		}
	}

}
