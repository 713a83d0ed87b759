/*
 * Carries a facility list response, with Jackson turning each element of the
 * FacilityModelCollection array into a FacilityModel and Lombok adding accessors, constructors and
 * equality.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.FacilityModel;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class FacilitiesOutput extends Output {

	@JsonProperty("FacilityModelCollection")
	private List<FacilityModel> facilityModels;

}
