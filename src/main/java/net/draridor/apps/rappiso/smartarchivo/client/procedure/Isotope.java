/*
 * Decay progressions, one per isotope, each keyed by its half-life in hours.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public enum Isotope implements Progression {

    BARIUM_133(92043f),			// 10.5 years
    CAESIUM_137(263856.60f), 	//	30.05 years
    COBALT_57(6484.21f),		//  271.8 days
    FLUORINE_18(1.8333f), 		// 110 minutes or 6600 seconds or 1.833 hours
    IODINE_129(140256000000f),
    STRONTIUM_90(252285.48f), 	//  28.78 years
    TECHNETIUM_99M(6.006f);		//  6 hours

    private final float halftimeHours;

    private Isotope(final float halftimeHours) {
        this.halftimeHours = halftimeHours;
    }

    @Override
    public float progress(float value, float hours) {
        // Exponential decay: the value times 0.5 raised to elapsed hours over the half-life. For
        // example, TECHNETIUM_99M at 100 after 6.006 hours gives 50.
        return (float) (value * Math.pow(0.5F, hours / halftimeHours));
    }

    @Override
    public float unprogress(float value, float hours) {
        // Inverse of progress: e^(ln2·t/T) equals 2^(t/T), so 50 after 6.006 hours of
        // TECHNETIUM_99M gives back 100.
        return (float) (value * Math.exp(Math.log(2) / halftimeHours * hours));
    }

}
