package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

/**
 * A check dialog needs no settings, so its hint is empty.
 */
public final class CheckHint {
}
