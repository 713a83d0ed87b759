/*
 * A text span that sets the paint's letter spacing both for measuring and for drawing, so laid-out
 * widths match the drawn text. It can be written to a Parcel and rebuilt from one, and the spacing
 * is the only value stored.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomLetterSpacingSpan extends MetricAffectingSpan implements ParcelableSpan {

	private static final int SPAN_TYPE_ID = 1001;

	/**
	 * Letter spacing in ems, as TextPaint.setLetterSpacing takes it; 0.04 adds four hundredths of
	 * the text size between letters.
	 */
	private float letterSpacing;

	public CustomLetterSpacingSpan(float letterSpacing) {
		this.letterSpacing = letterSpacing;
	}

	public CustomLetterSpacingSpan(Parcel source) {
		letterSpacing = source.readFloat();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(letterSpacing);
	}

	@Override
	public void updateDrawState(TextPaint textPaint) {
		apply(textPaint);
	}

	@Override
	public void updateMeasureState(TextPaint textPaint) {
		apply(textPaint);
	}

	private void apply(TextPaint textPaint) {
		textPaint.setLetterSpacing(letterSpacing);
	}

	@Override
	public int getSpanTypeId() {
		return SPAN_TYPE_ID;
	}

	/**
	 * ParcelableSpan's hidden members, which android-all (the build's Android) declares too.
	 */
	public int getSpanTypeIdInternal() {
		return getSpanTypeId();
	}

	public void writeToParcelInternal(Parcel dest, int flags) {
		writeToParcel(dest, flags);
	}

}
