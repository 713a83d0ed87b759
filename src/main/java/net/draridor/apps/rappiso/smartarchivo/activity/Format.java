/*
 * Holds one date formatter per display style, each built from a pattern string resource. init must
 * run before format, because formatter stays null until init builds it. init rebuilds all
 * formatters under a shared lock, using a locale taken from a string resource.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.draridor.apps.rappiso.smartarchivo.R;

public enum Format {

    FULL(R.string.pattern_full),

    NARROW(R.string.pattern_narrow),

    DAY(R.string.pattern_day),

    GRAPH(R.string.pattern_graph);

    private static final Object LOCK = new Object[0];

    private final int patternId;

    private DateFormat formatter;

    Format(final int patternId) {
        this.patternId = patternId;
    }

    public int getPatternId() {
        return patternId;
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            // The locale gets its language from a string resource and an empty country, so the
            // patterns follow the app's chosen language rather than the device locale.
            Locale locale = new Locale(context.getString(R.string.local), "");
            for (Format format : values()) {
                format.formatter = new SimpleDateFormat(context.getString(format.getPatternId()), locale);
            }
        }
    }

    public String format(Date date) {
        return formatter.format(date);
    }

}
