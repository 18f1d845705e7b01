/*
 * Scans the sound folder under AppStorage.basePath for plain files, sorts them by path, wraps each
 * in a TrackInfo and keeps the array in a static cache. getSounds and getIds return that same
 * cached array, so only the first call scans. Every caller shares one array rather than a copy.
 * getNames maps an array to its tracks' names in the same order.
 */
package app.core;

import java.io.File;
import java.util.Arrays;

/** Lists the sounds of the extracted data, sorted by file name. */
public final class WidgetIdHelper {
    /** The number of sounds found by the last loadSounds. */
    public static int count;
    private static TrackInfo[] sounds;

    public static TrackInfo[] loadSounds() {
        File[] files = new File(AppStorage.basePath + "/extracted_sound_all/sound").listFiles(File::isFile);
        // listFiles returns null when the folder is missing or unreadable, so that case yields an
        // empty array and count 0 instead of a crash.
        if (files == null) files = new File[0];
        Arrays.sort(files);
        sounds = new TrackInfo[files.length];
        for (int i = 0; i < files.length; i++) sounds[i] = new TrackInfo(files[i]);
        count = sounds.length;
        return sounds;
    }

    public static TrackInfo[] getSounds() {
        return sounds != null ? sounds : loadSounds();
    }

    public static TrackInfo[] getIds() {
        return getSounds();
    }

    public static String[] getNames(TrackInfo[] sounds) {
        String[] names = new String[sounds.length];
        for (int i = 0; i < sounds.length; i++) names[i] = sounds[i].name;
        return names;
    }
}
