/*
 * Data holder for a display string and the Major, Minor and Build numbers; boxed Integers let a
 * missing key stay null rather than 0.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FrameworkInfo {

	@JsonProperty("Display")
	private String display;

	@JsonProperty("Major")
	private Integer major;
	
	@JsonProperty("Minor")
	private Integer minor;
	
	@JsonProperty("Build")
	private Integer build;

}
