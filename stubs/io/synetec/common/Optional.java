package io.synetec.common;

import java.util.NoSuchElementException;

/*
 * Stand-in for io.synetec.common.Optional (no registry serves the Synetec library): a value that
 * may be absent, as SynetecHandler callbacks receive it.
 */
public final class Optional<Value> {

	private final Value value;

	private Optional(Value value) {
		this.value = value;
	}

	public static <Value> Optional<Value> ofNullable(Value value) {
		return new Optional<>(value);
	}

	public boolean isPresent() {
		return null != value;
	}

	public Value get() {
		if (null == value) {
			throw new NoSuchElementException("No value present");
		}
		return value;
	}

}
