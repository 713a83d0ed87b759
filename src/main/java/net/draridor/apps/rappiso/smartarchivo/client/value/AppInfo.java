/*
 * Data holder mapping the JSON keys Display and Revision to strings, with Lombok accessors and
 * both constructors.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppInfo {

	@JsonProperty("Display")
	private String display;

	@JsonProperty("Revision")
	private String revision;

}
