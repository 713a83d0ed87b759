/*
 * Extends the radiochemical purity payload with elution and cartridge activities, which Jackson
 * reads from their JSON keys.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The inherited purity fields also count in equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CartridgePayload extends RadiochemicalPurityPayload {

    @JsonProperty("ActivityElution")
    private Double activityElution;

    @JsonProperty("ActivityCartridge")
    private Double activityCartridge;

}
