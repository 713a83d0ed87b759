/*
 * Holds process-wide state in static fields: the random source, the open database, the bearer
 * token, the current actor and facility, the choosable facilities, favourite folders per facility,
 * sync messages and two flags. Every field starts as null or false and changes only through its
 * setter, so each getter returns whatever was set last.
 */
package net.draridor.apps.rappiso.smartarchivo;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import net.draridor.apps.rappiso.smartarchivo.model.Actor;
import net.draridor.apps.rappiso.smartarchivo.model.Facility;
import net.draridor.apps.rappiso.smartarchivo.model.Folder;

public final class SmartarchivoRuntime {

    private static SecureRandom random;

    private static SmartarchivoDatabase database;

    /**
     * Held only in memory; nothing here persists it, so it is gone once the process ends.
     */
    private static String bearerToken;

    private static Actor actor;

    private static Facility facility;

    private static List<Facility> choosableFacilities;

    /**
     * Favourite folders keyed by facility; getFavorites reads this map using the current facility
     * as the key.
     */
    private static Map<Facility, List<Folder>> favoritesByFacility;

    private static List<String> syncInfoMessages;

    private static boolean unsyncedData;

    private static boolean seenDrawer;

    public static SecureRandom getRandom() {
        return random;
    }

    public static void setRandom(final SecureRandom random) {
        SmartarchivoRuntime.random = random;
    }

    public static SmartarchivoDatabase getDatabase() {
        return database;
    }

    public static void setDatabase(final SmartarchivoDatabase database) {
        SmartarchivoRuntime.database = database;
    }

    public static String getBearerToken() {
        return bearerToken;
    }

    public static void setBearerToken(final String bearerToken) {
        SmartarchivoRuntime.bearerToken = bearerToken;
    }

    public static Actor getActor() {
        return actor;
    }

    public static void setActor(final Actor actor) {
        SmartarchivoRuntime.actor = actor;
    }

    public static Facility getFacility() {
        return facility;
    }

    public static void setFacility(final Facility facility) {
        SmartarchivoRuntime.facility = facility;
    }

    public static List<Facility> getChoosableFacilities() {
        return choosableFacilities;
    }

    public static void setChoosableFacilities(final List<Facility> choosableFacilities) {
        SmartarchivoRuntime.choosableFacilities = choosableFacilities;
    }

    public static Map<Facility, List<Folder>> getFavoritesByFacility() {
        return favoritesByFacility;
    }

    public static void setFavoritesByFacility(final Map<Facility, List<Folder>> favoritesByFacility) {
        SmartarchivoRuntime.favoritesByFacility = favoritesByFacility;
    }

    /**
     * Looks up the favourites of the current facility. It throws NullPointerException if
     * setFavoritesByFacility was never called, and returns null when the map has no entry for the
     * current facility; the map's key matching, and so Facility's equality, decides which entry is
     * found.
     */
    public static List<Folder> getFavorites() {
        return favoritesByFacility.get(getFacility());
    }

    public static List<String> getSyncInfoMessages() {
        return syncInfoMessages;
    }

    public static void setSyncInfoMessages(final List<String> syncInfoMessages) {
        SmartarchivoRuntime.syncInfoMessages = syncInfoMessages;
    }

    public static boolean isUnsyncedData() {
        return unsyncedData;
    }

    public static void setUnsyncedData(final boolean unsyncedData) {
        SmartarchivoRuntime.unsyncedData = unsyncedData;
    }

    public static boolean isSeenDrawer() {
        return seenDrawer;
    }

    public static void setSeenDrawer(final boolean seenDrawer) {
        SmartarchivoRuntime.seenDrawer = seenDrawer;
    }

}
