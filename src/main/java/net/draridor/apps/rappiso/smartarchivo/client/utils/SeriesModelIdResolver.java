/*
 * Custom Jackson type-id resolver for polymorphic SeriesModel values. On write, the id is the name
 * of the value's series type. On read, that id goes through SeriesType to a concrete class.
 * Jackson calls init first, which stores the base type that typeFromId narrows.
 */
package net.draridor.apps.rappiso.smartarchivo.client.utils;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Arrays;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.SeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;

public class SeriesModelIdResolver implements TypeIdResolver {

	private static final TypeFactory DEFAULT_INSTANCE = TypeFactory.defaultInstance();

	private JavaType baseType;

	@Override
	public final void init(final JavaType baseType) {
		this.baseType = baseType;
	}

	@Override
	public final JsonTypeInfo.Id getMechanism() {
		return JsonTypeInfo.Id.CUSTOM;
	}

	@Override
	public final String idFromValue(final Object value) {
		// Casts without checking, so any value that is not a SeriesModel throws
		// ClassCastException.
		return ((SeriesModel) value).getSeriesType().name();
	}

	@Override
	public final String idFromValueAndType(final Object value, final Class<?> suggestedType) {
		return idFromValue(value);
	}

	@Override
	public final JavaType typeFromId(final DatabindContext context, final String id) {
		// Specializes the base type saved by init to the class that SeriesType returns for this
		// id.
		return DEFAULT_INSTANCE.constructSpecializedType(baseType, SeriesType.fromValue(id).getType());
	}

	@Override
	public final String getDescForKnownTypeIds() {
		return Arrays.toString(SeriesType.values());
	}

	@Override
	public final String idFromBaseType() {
		return null;
	}

}
