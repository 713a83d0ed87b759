/*
 * Binds the same SeriesModel key as SeriesOutput but to a SingleSelectSeriesModel, so the wrapper
 * class a caller deserializes into decides how that key is read; equality covers inherited
 * notifications too.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.SingleSelectSeriesModel;

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public final class SingleSelectSeriesOutput extends Output {

	@JsonProperty("SeriesModel")
	private SingleSelectSeriesModel seriesModel;

	@Override
	public String toString() {
		return "SingleSelectSeriesOutput(seriesModel=" + getSeriesModel() + ")";
	}

}
