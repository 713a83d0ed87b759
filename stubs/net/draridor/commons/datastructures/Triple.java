package net.draridor.commons.datastructures;

/*
 * Stand-in for net.draridor.commons.datastructures.Triple (no registry serves it): three values of
 * possibly different types, written from the app's callers.
 */
public class Triple<First, Second, Third> extends Tuple<First, Second> {

	private final Third third;

	public Triple(First first, Second second, Third third) {
		super(first, second);
		this.third = third;
	}

	public Third getThird() {
		return third;
	}

}
