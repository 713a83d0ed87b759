/*
 * Immutable holder for the title shown above a free-text entry, with value-based equality.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
public final class FreetextHint {

    public final String title;

    public FreetextHint(final String title) {
        this.title = title;
    }

}
