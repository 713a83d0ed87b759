/*
 * A message with a severity, a title and optional details, drawn on the severity's background
 * colour. Lombok's ToString lists all three fields.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.R;

@ToString
public class SimpleMessage extends Message {

	private final Severity severity;

	/**
	 * Title and details are CharSequences, so styled text keeps its spans when set on the views.
	 */
	private final CharSequence title;

	private final CharSequence details;

	public SimpleMessage(final Severity severity, final CharSequence title, final CharSequence details) {
		this.severity = severity;
		this.title = title;
		this.details = details;
	}

	public Severity getSeverity() {
		return severity;
	}

	public CharSequence getTitle() {
		return title;
	}

	public CharSequence getDetails() {
		return details;
	}

	@Override
	public View inflateView(LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(R.layout.message_simple, null);
		view.setBackgroundColor(layoutInflater.getContext().getResources()
				.getColor(severity.getColorId()));
		((TextView) view.findViewById(R.id.message_title_field)).setText(title);
		final TextView detailsView = view.findViewById(R.id.message_details_field);
		// Null details hide the field with GONE so it takes no space. Otherwise the field is
		// filled and explicitly made visible, whatever the layout's default.
		if (null == details) {
			detailsView.setVisibility(View.GONE);
		} else {
			detailsView.setText(details);
			detailsView.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
