/*
 * Adapts the file-picker library's dialog to a PickerConfig and forwards each selection to a
 * public, replaceable listener.
 */
package app.core;

import android.content.Context;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;

/** The file-picker library's dialog, reporting the chosen paths to onSelected. */
public final class DirectoryPickerDialog extends FilePickerDialog {
    public DialogSelectionListener onSelected;

    public DirectoryPickerDialog(Context context, PickerConfig config) {
        super(context, config.toProperties());
        // The lambda reads onSelected only when a selection arrives, so it may be set after
        // construction but must be non-null by then.
        setDialogSelectionListener(paths -> onSelected.onSelectedFilePaths(paths));
    }
}
