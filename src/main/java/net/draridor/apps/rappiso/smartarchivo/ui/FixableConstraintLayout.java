/*
 * ConstraintLayout that can freeze its own size. While fixed, onMeasure ignores the parent's
 * measure specs and reports the size recorded during the last unfixed pass. While not fixed, it
 * measures normally and records that result.
 */
package net.draridor.apps.rappiso.smartarchivo.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FixableConstraintLayout extends ConstraintLayout {

	private boolean fixed;
	/**
	 * Both start at 0, so fixing the layout before any unfixed measure pass yields a 0 by 0 size.
	 */
	private int lastMeasuredWidth;
	private int lastMeasuredHeight;

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(final boolean fixed) {
		this.fixed = fixed;
	}

	public FixableConstraintLayout(Context context) {
		super(context);
	}

	public FixableConstraintLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public FixableConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttribute) {
		super(context, attributeSet, defStyleAttribute);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (fixed) {
			// Children are not re-measured while fixed; they keep whatever sizes they got earlier.
			setMeasuredDimension(lastMeasuredWidth, lastMeasuredHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			lastMeasuredWidth = getMeasuredWidth();
			lastMeasuredHeight = getMeasuredHeight();
		}
	}

}
