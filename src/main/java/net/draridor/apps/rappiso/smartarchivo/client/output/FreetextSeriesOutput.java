/*
 * Carries a free-text series response, binding the SeriesModel JSON property into a
 * FreetextSeriesModel; Lombok supplies accessors, constructors and equality.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.FreetextSeriesModel;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class FreetextSeriesOutput extends Output {

	@JsonProperty("SeriesModel")
	private FreetextSeriesModel seriesModel;

}
