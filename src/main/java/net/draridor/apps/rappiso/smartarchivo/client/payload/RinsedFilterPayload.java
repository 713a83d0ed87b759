/*
 * Adds two fraction values to the purity payload; because callSuper is true, equals and hashCode
 * also compare the inherited fields.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RinsedFilterPayload extends RadiochemicalPurityPayload {

    @JsonProperty("FractionA")
    private Double fractionA;

    @JsonProperty("FractionB")
    private Double fractionB;

}
