/*
 * Wraps a response whose SeriesModel key holds a SeriesModel. Equality also compares the inherited
 * notifications, while the all-arguments constructor sets only seriesModel, leaving notifications
 * as the empty default.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.SeriesModel;

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public final class SeriesOutput extends Output {

	@JsonProperty("SeriesModel")
	private SeriesModel seriesModel;

	@Override
	public String toString() {
		return "SeriesOutput(seriesModel=" + getSeriesModel() + ")";
	}

}
