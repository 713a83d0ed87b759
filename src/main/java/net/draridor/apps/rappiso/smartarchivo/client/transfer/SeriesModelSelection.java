/*
 * A series model's select passes the model to the overload for its own concrete type, as
 * SingleSelectSeriesModel does.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

public interface SeriesModelSelection {

	public void select(FreetextSeriesModel freetextSeriesModel);

	public void select(TypedValueSeriesModel typedValueSeriesModel);

	public void select(SingleSelectSeriesModel singleSelectSeriesModel);

	public void select(UnknownSeriesModel unknownSeriesModel);

}
