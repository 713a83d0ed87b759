/*
 * Reads the SeriesModel key as a TypedValueSeriesModel, and choosing this class over the other
 * series wrappers is what selects that shape. The all-arguments constructor takes only
 * seriesModel, so notifications stay empty.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueSeriesModel;

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public final class TypedValueSeriesOutput extends Output {

	@JsonProperty("SeriesModel")
	private TypedValueSeriesModel seriesModel;

	@Override
	public String toString() {
		return "TypedValueSeriesOutput(seriesModel=" + getSeriesModel() + ")";
	}

}
