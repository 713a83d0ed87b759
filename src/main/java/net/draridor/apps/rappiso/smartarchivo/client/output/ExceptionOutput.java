/*
 * Wraps an error response, reading the Exceptions property into one ExceptionOutputData; equality
 * compares it and calls Output's equals.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class ExceptionOutput extends Output {

	@JsonProperty("Exceptions")
	private ExceptionOutputData exceptionData;

}
