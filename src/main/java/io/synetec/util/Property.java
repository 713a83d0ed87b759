/*
 * Named Accessor: apply delegates to it, and the generated toString shows only the name.
 */
package io.synetec.util;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
public final class Property<Entity> {

	private final String name;

	@Getter(AccessLevel.PRIVATE)
	@ToString.Exclude
	private final Accessor<Entity> accessor;

	public Object apply(Entity entity) {
		return accessor.apply(entity);
	}

}
