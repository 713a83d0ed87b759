/*
 * Jackson-mapped record payload with five activity readings: a full and empty syringe pair and
 * three probes. Each is a nullable Double bound to a capitalised JSON key, and Lombok @Data
 * supplies the accessors and equality.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class BoreholeFactorPayload implements RecordPayload {

    @JsonProperty("ActivitySyringeFull")
    private Double activitySyringeFull;

    @JsonProperty("ActivitySyringeEmpty")
    private Double activitySyringeEmpty;

    @JsonProperty("ActivityProbeOne")
    private Double activityProbeOne;

    @JsonProperty("ActivityProbeTwo")
    private Double activityProbeTwo;

    @JsonProperty("ActivityProbeThree")
    private Double activityProbeThree;

}
