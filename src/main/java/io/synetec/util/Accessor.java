/*
 * Function that reads one value out of an entity for a Property.
 */
package io.synetec.util;

@FunctionalInterface
public interface Accessor<Entity> {

	Object apply(Entity entity);

}
