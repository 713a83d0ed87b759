/*
 * Record payload with technetium and molybdenum activities plus a generator identifier string,
 * each bound by Jackson to a capitalised JSON key.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class MolybdenumBreakthroughPayload implements RecordPayload {

    @JsonProperty("ActivityTechnetium")
    private Double activityTechnetium;
    
    @JsonProperty("ActivityMolybdenum")
    private Double activityMolybdenum;
    
    @JsonProperty("GeneratorIdent")
    private String generatorIdent;
    
}
