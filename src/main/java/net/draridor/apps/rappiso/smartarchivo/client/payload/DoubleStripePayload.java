/*
 * Adds start and front activity readings for two methods to the radiochemical purity payload, and
 * Jackson binds each reading to its JSON key.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper brings the inherited fields into equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DoubleStripePayload extends RadiochemicalPurityPayload {

    @JsonProperty("MethodOneActivityStart")
    private Double methodOneActivityStart;

    @JsonProperty("MethodOneActivityFront")
    private Double methodOneActivityFront;

    @JsonProperty("MethodTwoActivityStart")
    private Double methodTwoActivityStart;

    @JsonProperty("MethodTwoActivityFront")
    private Double methodTwoActivityFront;

}
