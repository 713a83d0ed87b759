/*
 * Holds one measured value with its progressed tolerance and reaction limits, used for judging it,
 * and a parallel set of plotted values, used for drawing it, and derives a traffic-light state
 * from the judged set.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import java.util.Date;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@Data
@RequiredArgsConstructor
public class RecordRow {

	private final long id;

	private final ValueType type;

	private final float upperToleranceValue;

	private final float upperReactionValue;

	private final float value;

	private final float lowerReactionValue;

	private final float lowerToleranceValue;

	private final float plottedUpperToleranceValue;

	private final float plottedUpperReactionValue;

	private final float plottedValue;

	private final float plottedLowerReactionValue;

	private final float plottedLowerToleranceValue;

	private final Date date;

	private final String payload;

	/**
	 * Tolerance breaches are checked before reaction breaches, and the payload check runs only
	 * when no band is crossed. Example with upper reaction 8 and upper tolerance 10: value 9 gives
	 * ORANGE if the upper band has a reaction band, and value 11 gives RED.
	 */
	public ValueState getValueState() {
		if (type.getUpperBand().checkValue()) {
			if (this.value > this.upperToleranceValue) {
				return ValueState.RED;
			}
		}
		if (type.getLowerBand().checkValue()) {
			if (this.value < this.lowerToleranceValue) {
				return ValueState.RED;
			}
		}
		if (type.getUpperBand().hasReactionBand()) {
			if (this.value > this.upperReactionValue) {
				return ValueState.ORANGE;
			}
		}
		if (type.getLowerBand().hasReactionBand()) {
			if (this.value < this.lowerReactionValue) {
				return ValueState.ORANGE;
			}
		}
		if ((type.getPayloadCheckFactory() != null)
				&& !type.getPayloadCheckFactory().produce().check(payload)) {
			return ValueState.RED;
		}
		return ValueState.GREEN;
	}

}
