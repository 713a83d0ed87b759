package net.draridor.commons.datastructures;

/*
 * Stand-in for net.draridor.commons.datastructures.Pair (no registry serves it): two values of the
 * same type, written from the app's callers.
 */
public class Pair<Value> extends Tuple<Value, Value> {

	public Pair(Value first, Value second) {
		super(first, second);
	}

}
