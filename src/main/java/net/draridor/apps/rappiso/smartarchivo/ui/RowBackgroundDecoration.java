package net.draridor.apps.rappiso.smartarchivo.ui;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Groups all rows of a plain list into one box, with the record backgrounds and no leading rows.
 */
public class RowBackgroundDecoration extends RecordBackgroundDecoration {

	/**
	 * These are the same four record drawables the dashboard uses, so plain lists and the
	 * dashboard look alike.
	 */
	public RowBackgroundDecoration() {
		// One box means no leading rows: the stored count is 0, so the group starts at position
		// 0.
		super(R.drawable.record_single_background, R.drawable.record_first_background,
				R.drawable.record_inner_background, R.drawable.record_last_background, 1);
	}
}
