/*
 * Dialog for a free-text record value with no extra payload; it opens on the text entry page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import net.draridor.apps.rappiso.smartarchivo.client.payload.EmptyPayload;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public class FreetextDialog
    extends Dialog<String, EmptyPayload, FreetextHint> {

    public FreetextDialog(Dialog.Host host, Record record, FreetextHint hint, String notification) {
        super(host, record, hint, notification);
    }

    @Override
    protected Class<EmptyPayload> getPayloadType() {
        return EmptyPayload.class;
    }

    @Override
    protected DialogPage<String, EmptyPayload, FreetextHint, ?> getFirstPage() {
        return new FreetextEnterValueDialogPage();
    }

    /**
     * The value type is already String, so both conversions between stored text and value return
     * their argument unchanged.
     */
    @Override
    protected String getValue(String value) {
        return value;
    }

    @Override
    protected String putValue(String value) {
        return value;
    }

}
