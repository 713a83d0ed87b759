/*
 * Turns a series' records into RecordRow values. The constructor fixes four reference limits once,
 * taken from the mean of the given records, from the series' custom thresholds, or from its stored
 * reference value. calculate then progresses those limits to each row's time, counted in hours
 * from the series' reference timestamp, and picks which numbers are judged and which are plotted.
 * produce maps a stored record, and assume builds a zero-valued row for a bare date.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import android.text.format.DateUtils;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Progression;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

@Getter
public class RecordRowFactory {

	private final Series series;

	/**
	 * The four reference fields are limits at the reference time, before any progression, and
	 * every calculate call reuses them.
	 */
	private final float referenceUpperToleranceValue;

	private final float referenceUpperReactionValue;

	private final float referenceLowerReactionValue;

	private final float referenceLowerToleranceValue;

	public RecordRowFactory(Series series, List<Record> records) {
		this.series = series;

		ValueType type = series.getType();
		// MEAN applies only when there is at least one record. An empty list falls through to the
		// last branch and uses the series' reference value, so getMeanReference never divides by
		// zero.
		if ((Reference.MEAN == type.getReference()) && !records.isEmpty()) {
			float referenceValue = getMeanReference(series, records);
			referenceUpperToleranceValue = type.getUpperBand().getToleranceValue(referenceValue);
			referenceUpperReactionValue = type.getUpperBand().getReactionValue(referenceValue);
			referenceLowerReactionValue = type.getLowerBand().getReactionValue(referenceValue);
			referenceLowerToleranceValue = type.getLowerBand().getToleranceValue(referenceValue);
		} else if (Reference.CUSTOM == type.getReference()) {
			float referenceUpperValue;
			float referenceLowerValue;
			Double customThresholdMaximum = series.getCustomThresholdMaximum();
			Double customThresholdMinimum = series.getCustomThresholdMinimum();
			// With neither threshold set, both bands are derived from 0. With only one set, that
			// one value is the base for both the upper and the lower band.
			if ((customThresholdMaximum == null) && (customThresholdMinimum == null)) {
				referenceUpperValue = nullSafe(null);
				referenceLowerValue = nullSafe(null);
			} else if (customThresholdMaximum == null) {
				referenceUpperValue = nullSafe(customThresholdMinimum);
				referenceLowerValue = nullSafe(customThresholdMinimum);
			} else if (customThresholdMinimum == null) {
				referenceUpperValue = nullSafe(customThresholdMaximum);
				referenceLowerValue = nullSafe(customThresholdMaximum);
			} else {
				referenceUpperValue = nullSafe(customThresholdMaximum);
				referenceLowerValue = nullSafe(customThresholdMinimum);
			}
			referenceUpperToleranceValue = type.getUpperBand().getToleranceValue(referenceUpperValue);
			referenceUpperReactionValue = type.getUpperBand().getReactionValue(referenceUpperValue);
			referenceLowerReactionValue = type.getLowerBand().getReactionValue(referenceLowerValue);
			referenceLowerToleranceValue = type.getLowerBand().getToleranceValue(referenceLowerValue);
		} else {
			// floatValue maps null, NaN and infinity to 0, so a missing reference value yields
			// limits derived from 0.
			float referenceValue = floatValue(series.getReferenceValue());
			referenceUpperToleranceValue = type.getUpperBand().getToleranceValue(referenceValue);
			referenceUpperReactionValue = type.getUpperBand().getReactionValue(referenceValue);
			referenceLowerReactionValue = type.getLowerBand().getReactionValue(referenceValue);
			referenceLowerToleranceValue = type.getLowerBand().getToleranceValue(referenceValue);
		}
	}

	/**
	 * Unlike floatValue, this lets NaN and infinity through unchanged.
	 */
	private float nullSafe(Double value) {
		return value == null ? 0f : value.floatValue();
	}

	private float floatValue(Double value) {
		return (value == null) || value.isInfinite() || value.isNaN() ? 0f
				: value.floatValue();
	}

	/**
	 * Averages the record values in double. For ADJUSTED plots each value is first unprogressed to
	 * the reference time, so all values are compared on one basis. Unadjusted, records 4 and 6
	 * give a mean of 5.
	 */
	private float getMeanReference(Series series, List<Record> records) {
		ValueType type = series.getType();
		long referenceTime = series.getReferenceValueRecordedAt().getTime();
		double result = 0;
		for (Record record : records) {
			double value;
			if (Plot.ADJUSTED == type.getPlot()) {
				// Milliseconds divided by one hour gives fractional hours, negative for records
				// made before the reference time.
				float hours = (record.getRecordedAt().getTime() - referenceTime) / (float) DateUtils.HOUR_IN_MILLIS;
				value = type.getProgression().unprogress(record.getDecimalValue().floatValue(), hours);
			} else {
				value = record.getDecimalValue();
			}
			result += value;
		}
		return (float) (result / records.size());
	}

	public RecordRow produce(Record record) {
		return calculate(record.getId(), record.getDecimalValue().floatValue(), record.getRecordedAt(), record.getPayload());
	}

	/**
	 * Row with id 0, value 0 and no payload, which gives the limits at the given time. Its value
	 * state is judged as if the value were 0.
	 */
	public RecordRow assume(Date recordedAt) {
		return calculate(0L, 0f, recordedAt, null);
	}

	private RecordRow calculate(long id, float recordValue, Date recordedAt, String payload) {
		ValueType type = series.getType();
		Progression progression = type.getProgression();
		// Same hour offset as in getMeanReference, so limits and values progress and unprogress on
		// one time base.
		float hours = (recordedAt.getTime() - series.getReferenceValueRecordedAt().getTime()) / (float) DateUtils.HOUR_IN_MILLIS;
		float progressedUpperToleranceValue = progression.progress(this.referenceUpperToleranceValue, hours);
		float progressedUpperReactionValue = progression.progress(this.referenceUpperReactionValue, hours);
		float progressedLowerReactionValue = progression.progress(this.referenceLowerReactionValue, hours);
		float progressedLowerToleranceValue = progression.progress(this.referenceLowerToleranceValue, hours);
		final float upperToleranceValue;
		final float plottedUpperToleranceValue;
		final float upperReactionValue;
		final float plottedUpperReactionValue;
		final float plottedRecordValue;
		final float lowerReactionValue;
		final float plottedLowerReactionValue;
		final float lowerToleranceValue;
		final float plottedLowerToleranceValue;
		// ADJUSTED plots the fixed reference limits and moves the value back to reference time, so
		// the chart shows deviation against a flat band. Otherwise value and limits are plotted as
		// progressed. In both cases the judged limits are the progressed ones and the judged value
		// is the raw one.
		if (Plot.ADJUSTED == type.getPlot()) {
			upperToleranceValue = progressedUpperToleranceValue;
			plottedUpperToleranceValue = referenceUpperToleranceValue;
			upperReactionValue = progressedUpperReactionValue;
			plottedUpperReactionValue = referenceUpperReactionValue;
			plottedRecordValue = progression.unprogress(recordValue, hours);
			lowerReactionValue = progressedLowerReactionValue;
			plottedLowerReactionValue = referenceLowerReactionValue;
			lowerToleranceValue = progressedLowerToleranceValue;
			plottedLowerToleranceValue = referenceLowerToleranceValue;
		} else {
			upperToleranceValue = progressedUpperToleranceValue;
			plottedUpperToleranceValue = progressedUpperToleranceValue;
			upperReactionValue = progressedUpperReactionValue;
			plottedUpperReactionValue = progressedUpperReactionValue;
			plottedRecordValue = recordValue;
			lowerReactionValue = progressedLowerReactionValue;
			plottedLowerReactionValue = progressedLowerReactionValue;
			lowerToleranceValue = progressedLowerToleranceValue;
			plottedLowerToleranceValue = progressedLowerToleranceValue;
		}
		// The arguments follow RecordRow's field order. All limits are floats, so swapping two of
		// them would still compile but mix up the bands.
		return new RecordRow(id, series.getType(), upperToleranceValue,
				upperReactionValue, recordValue, lowerReactionValue,
				lowerToleranceValue, plottedUpperToleranceValue,
				plottedUpperReactionValue, plottedRecordValue,
				plottedLowerReactionValue, plottedLowerToleranceValue,
				recordedAt, payload);
	}

}
