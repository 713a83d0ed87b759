/*
 * Dialog for a numeric value with a filter payload: the record value is parsed to a Double and
 * written back with toString, and null stays null both ways. The flow goes from the batch-info
 * page to the fractions entry page. Because getAdditionalInfo is not overridden, its pages get no
 * extra text from the dialog.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.FilterPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class FilterDialog extends Dialog<Double, FilterPayload, TypedValueHint> {

	public FilterDialog(Host host, Record record, TypedValueHint hint, String notification) {
		super(host, record, hint, notification);
	}

	@Override
	protected Class<FilterPayload> getPayloadType() {
		return FilterPayload.class;
	}

	@Override
	protected Double getValue(String valueAsString) {
		return valueAsString == null ? null : Double.parseDouble(valueAsString);
	}

	@Override
	protected String putValue(Double value) {
		return value == null ? null : value.toString();
	}

	@Override
	protected DialogPage<Double, FilterPayload, TypedValueHint, ?> getFirstPage() {
		// The anonymous subclass makes the fractions page follow the batch-info page.
		return new RadiochemicalPurityEnterBatchInfoDialogPage<FilterPayload>() {
			protected DialogPage<Double, ? super FilterPayload, TypedValueHint, ?> getNextPage() {
				return new FilterEnterFractionsDialogPage();
			}
		};
	}

}
