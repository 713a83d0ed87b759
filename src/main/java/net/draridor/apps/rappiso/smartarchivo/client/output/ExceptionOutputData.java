/*
 * Describes a reported error: plain and localized messages, a numeric level with its text form, a
 * code and a details list.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class ExceptionOutputData extends Output {

	@JsonProperty("Message")
	private String message;

	@JsonProperty("LocalizedMessage")
	private String localizedMessage;

	/**
	 * Primitive, so a missing Level, like a missing Code, reads as 0.
	 */
	@JsonProperty("Level")
	private int level;

	@JsonProperty("LevelAsString")
	private String levelString;

	@JsonProperty("Details")
	private List<Object> details;

	@JsonProperty("Code")
	private int code;

}
