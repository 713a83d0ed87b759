/*
 * Extends the radiochemical purity payload with three fraction values, A to C, each a nullable
 * Double mapped from its own JSON key.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FilterPayload extends RadiochemicalPurityPayload {

    @JsonProperty("FractionA")
    private Double fractionA;
    
    @JsonProperty("FractionB")
    private Double fractionB;

    @JsonProperty("FractionC")
    private Double fractionC;
    
}
