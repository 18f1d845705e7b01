/*
 * Mutable public settings that toProperties turns into a new file-picker DialogProperties on each
 * call.
 */
package app.core;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;

import java.io.File;

/** Settings of a folder picker, handed to the file-picker library as its DialogProperties. */
public final class PickerConfig {
    /** 0 picks one entry, 1 several. */
    public int mode;
    public int selectionLimit;
    public File rootDir;
    public File startDir;
    public File currentDir;
    public String[] filter;
    public boolean showHidden;

    DialogProperties toProperties() {
        DialogProperties properties = new DialogProperties();
        // Any mode other than 0 gives multi-selection, not only 1.
        properties.selection_mode = mode == 0 ? DialogConfigs.SINGLE_MODE : DialogConfigs.MULTI_MODE;
        // The selection type is always directories, whatever the other settings are.
        properties.selection_type = DialogConfigs.DIR_SELECT;
        properties.root = rootDir;
        // startDir feeds the library's error_dir, and currentDir feeds its offset.
        properties.error_dir = startDir;
        properties.offset = currentDir;
        properties.extensions = filter;
        return properties;
    }
}
