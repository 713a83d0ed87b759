/*
 * Carries the error document from a non-2xx response as an unchecked exception, whose message has
 * the form "<message> (<code>)".
 */
package net.draridor.apps.rappiso.smartarchivo.client;

import net.draridor.apps.rappiso.smartarchivo.client.output.ExceptionOutputData;

public class SmartarchivoClientException extends RuntimeException {

	private final ExceptionOutputData exceptionData;

	public ExceptionOutputData getExceptionData() {
		return exceptionData;
	}

	public SmartarchivoClientException(ExceptionOutputData exceptionData) {
		// A null exceptionData throws NullPointerException here, before the field is set.
		super(exceptionData.getMessage() + " (" + exceptionData.getCode() + ")");
		this.exceptionData = exceptionData;
	}

}
