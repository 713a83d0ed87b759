/*
 * Data holder for the JSON keys DebugMode, SilentMode and Stage; the boxed Booleans stay null when
 * a key is absent.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnvironmentInfo {

	@JsonProperty("DebugMode")
	private Boolean debugMode;

	@JsonProperty("SilentMode")
	private Boolean silentMode;

	@JsonProperty("Stage")
	private String stage;

}
