/*
 * Holds server details read from JSON, with the keys App, Framework and Environment mapped onto
 * three nested value objects; Lombok supplies accessors and both constructors.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServerInfo {

	@JsonProperty("App")
	private AppInfo app;

	@JsonProperty("Framework")
	private FrameworkInfo framework;

	@JsonProperty("Environment")
	private EnvironmentInfo environment;

}
