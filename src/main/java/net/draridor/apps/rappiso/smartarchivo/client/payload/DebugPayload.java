/*
 * Record payload that pairs a text fragment and a numeric fragment with a SeriesUnit, each
 * nullable and bound to its own JSON key.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;

@Data
public class DebugPayload implements RecordPayload {

    @JsonProperty("TextualFragment")
    private String textualFragment;

    @JsonProperty("NumericalFragment")
    private Double numericalFragment;

    @JsonProperty("Unit")
    private SeriesUnit unit;

}
