/*
 * The list is built fresh in onCreateView from labels(), with index restored as the checked row.
 * Each tap stores the row and then asks the WidgetConfigFragment to refresh its apply button.
 * index lives on the fragment rather than the list, so it outlasts a rebuilt view.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** A widget configuration tab: a single-choice list whose chosen row is index, -1 before a choice. */
abstract class ChoiceTab extends BaseFragment {
    public int index = -1;
    private final WidgetConfigFragment config;

    ChoiceTab(WidgetConfigFragment config) {
        this.config = config;
    }

    abstract String[] labels();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, labels()));
        // Restores the choice when the view is rebuilt: index 2 checks the third label, and -1
        // leaves nothing checked.
        if (index != -1) list.setItemChecked(index, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            index = position;
            // Runs after index is set, so the button update sees the new choice.
            config.updateApplyButtonState();
        });
        return list;
    }
}
