/*
 * Stateless singleton Progression that leaves a value unchanged for any elapsed time, so
 * progress(80, 12) and unprogress(80, 12) both return 80.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class Constant implements Progression {

    private static final Constant INSTANCE = new Constant();

    private Constant() {
    }

    public static Constant getInstance() {
        return INSTANCE;
    }

    @Override
    public float progress(final float value, final float hours) {
        return value;
    }

    @Override
    public float unprogress(final float value, final float hours) {
        return value;
    }

}
