package net.draridor.commons.datastructures;

/*
 * Stand-in for net.draridor.commons.datastructures.Tuple (no registry serves it): two values of
 * possibly different types, written from the app's callers.
 */
public class Tuple<First, Second> {

	private final First first;

	private final Second second;

	public Tuple(First first, Second second) {
		this.first = first;
		this.second = second;
	}

	public First getFirst() {
		return first;
	}

	public Second getSecond() {
		return second;
	}

}
