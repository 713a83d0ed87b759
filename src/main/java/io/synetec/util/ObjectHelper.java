/*
 * Static helpers that build null checks, hash codes, equality and string forms from a list of
 * Property objects, reading each value through the property's accessor. When hashCode and equals
 * get the same list, equal entities also get equal hashes, because both work on the same values.
 */
package io.synetec.util;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ObjectHelper {

	@SuppressWarnings("InstantiationOfUtilityClass")
	private ObjectHelper() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	/**
	 * Returns the entity unchanged so the check can wrap an assignment; name is used only in the
	 * exception message.
	 */
	public static <Entity> Entity notNull(final String name, final Entity entity) {
		if (entity == null) {
			throw new IllegalArgumentException("The given " + name + " is null");
		} else {
			return entity;
		}
	}

	public static <Entity> int hashCode(final Entity entity, final List<Property<Entity>> properties) {
		final Object[] values = mapProperties(entity, properties);
		// Objects.hash works over the values in list order, so reordering the properties changes
		// the hash; an empty list gives 1.
		return Objects.hash(values);
	}

	private static <Entity> Object[] mapProperties(final Entity entity, final List<Property<Entity>> properties) {
		Object[] result = new Object[properties.size()];
		for (int i = 0, n = properties.size(); i < n; i++) {
			result[i] = properties.get(i).apply(entity);
		}
		return result;
	}

	public static <Entity> boolean equals(final Entity entity, final Class<Entity> type,
			final List<Property<Entity>> properties, final Object entityObject) {
		if (entity == entityObject) {
			return true;
		} else if (entityObject == null) {
			return false;
		} else if (!type.isInstance(entityObject)) {
			return false;
		} else {
			final Entity other = type.cast(entityObject);
			for (final Property<Entity> property : properties) {
				// Stops at the first property whose values differ; Objects.equals counts two nulls
				// as equal.
				if (!Objects.equals(property.apply(entity), property.apply(other))) {
					return false;
				}
			}
			return true;
		}
	}

	public static <Entity> String toString(final Entity entity, final List<Property<Entity>> properties) {
		// Output looks like "Name [a=1, b=x]", and with no properties it is "Name []"; a null
		// value prints as null.
		final StringBuilder builder = new StringBuilder(entity.getClass().getSimpleName());
		builder.append(" [");
		final Iterator<Property<Entity>> iterator = properties.iterator();
		if (iterator.hasNext()) {
			Property<Entity> property = iterator.next();
			builder.append(property.getName());
			builder.append("=");
			builder.append(property.apply(entity));
			while (iterator.hasNext()) {
				property = iterator.next();
				builder.append(", ");
				builder.append(property.getName());
				builder.append("=");
				builder.append(property.apply(entity));
			}
		}
		builder.append("]");
		return builder.toString();
	}

}
