/*
 * Wraps an IOException as an unchecked exception and keeps both its message and its cause.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import java.io.IOException;

public class RuntimeIoException extends RuntimeException {

	public RuntimeIoException(IOException cause) {
		super(cause.getMessage(), cause);
	}

}
