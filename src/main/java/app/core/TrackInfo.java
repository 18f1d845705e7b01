/*
 * Derives display strings from one File's path and name.
 */
package app.core;

import java.io.File;

/** One sound of the extracted data. location, path and uri all name its file; title is the file name without extension. */
public final class TrackInfo {
    public final String location;
    public final String path;
    public final String uri;
    public final String title;
    public final String name;

    public TrackInfo(File file) {
        location = path = uri = file.getAbsolutePath();
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        // my_song.mp3 gives the title my_song and the name my song, and .hidden keeps its whole
        // name because a dot at index 0 is not treated as an extension.
        title = dot > 0 ? fileName.substring(0, dot) : fileName;
        name = title.replace('_', ' ');
    }
}
