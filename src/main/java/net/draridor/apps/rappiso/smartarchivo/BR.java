package net.draridor.apps.rappiso.smartarchivo;

// Rebuild (Android Studio menu Build > Rebuild) to generate missing entries!
@SuppressWarnings("unused")
public class BR {
    /**
     * Data binding field IDs; zero is reserved for all properties.
     */
    public static final int _all = 0;
    public static final int input = 1;
}
