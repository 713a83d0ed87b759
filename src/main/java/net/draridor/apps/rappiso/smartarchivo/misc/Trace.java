/*
 * Holds a current trace, two earlier ones, and whether a button goes with them. There are no
 * setters, so the values stay as constructed.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

public class Trace {

	private CharSequence trace;

	private CharSequence oldTrace;

	private CharSequence olderTrace;

	private boolean withButton;

	public Trace(final CharSequence trace, final CharSequence oldTrace, final CharSequence olderTrace,
			final boolean withButton) {
		this.trace = trace;
		this.oldTrace = oldTrace;
		this.olderTrace = olderTrace;
		this.withButton = withButton;
	}

	public CharSequence getTrace() {
		return trace;
	}

	public CharSequence getOldTrace() {
		return oldTrace;
	}

	public CharSequence getOlderTrace() {
		return olderTrace;
	}

	public boolean isWithButton() {
		return withButton;
	}

}
