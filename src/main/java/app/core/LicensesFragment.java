/*
 * Shows the third-party licenses screen. Project titles get underlined link text, and tapping one
 * opens its page in a viewer app. Rows of the layout that carry a tag get this fragment as their
 * click listener, and onClick maps the tag to the matching license text. onCreateView must run
 * before onViewCreated, because it stores the container in which the title views are looked up.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sweettangerine.oof.R;

import application.main.MainActivity;

public final class LicensesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the container passed to onCreateView. onViewCreated searches it for the title views.
     */
    private ViewGroup rootView;

    private void onFilePickerClick(View view) {
        openUrl("https://github.com/TutorialsAndroid/FilePicker");
    }

    private void onSoundArtistClick(View view) {
        openUrl("http://profiles.example/sound-artist");
    }

    private void onZip4jClick(View view) {
        openUrl("https://github.com/srikanth-lingala/zip4j");
    }

    private void onKonfettiClick(View view) {
        openUrl("https://github.com/DanielMartinus/Konfetti");
    }

    private void onExoPlayerClick(View view) {
        openUrl("https://github.com/google/ExoPlayer");
    }

    private void onFreesoundClick(View view) {
        openUrl("https://freesound.org/people/sound-artist/sounds/29301/");
    }

    private void onAsyncJobClick(View view) {
        openUrl("https://github.com/Arasthel/AsyncJobLibrary");
    }

    private void onParanoidClick(View view) {
        openUrl("https://github.com/MichaelRocks/paranoid");
    }

    private void openUrl(String url) {
        // ACTION_VIEW with a web URI leaves the choice of app to the system. If no app can handle
        // it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void onGlideClick(View view) {
        openUrl("https://github.com/bumptech/glide");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Stored for onViewCreated. The inflated view returned below is not this container.
        rootView = viewGroup;
        LabelSet labels = LabelProvider.get();
        // Inflated with no parent and attachToRoot false, so the fragment machinery attaches the
        // returned root itself.
        LicensesBinding binding = DataBindingUtil.inflate(MainActivity.layoutInflater, R.layout.vlqazrlbjcclgipdipjhcjwdlppu, null, false);
        // Gives the layout's bindings the label set fetched just above.
        binding.setLabels(labels);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView licenseProjectTitle1 = rootView.findViewById(R.id.lic_1_projectTitle);
        // Html.fromHtml turns the u tags into underline spans, so the title looks like a link.
        licenseProjectTitle1.setText(Html.fromHtml("<u>github.com/google/ExoPlayer</u>"));
        licenseProjectTitle1.setOnClickListener(v -> onExoPlayerClick(v));

        TextView licenseProjectTitle3 = rootView.findViewById(R.id.lic_3_projectTitle);
        licenseProjectTitle3.setText(Html.fromHtml("<u>github.com/Arasthel/AsyncJobLibrary</u>"));
        licenseProjectTitle3.setOnClickListener(v -> onAsyncJobClick(v));

        TextView licenseProjectTitle4 = rootView.findViewById(R.id.lic_4_projectTitle);
        licenseProjectTitle4.setText(Html.fromHtml("<u>github.com/DanielMartinus/Konfetti</u>"));
        licenseProjectTitle4.setOnClickListener(v -> onKonfettiClick(v));

        TextView licenseProjectTitle5 = rootView.findViewById(R.id.lic_5_projectTitle);
        licenseProjectTitle5.setText(Html.fromHtml("<u>freesound.org/people/sound-artist/sounds/29301/</u>"));
        licenseProjectTitle5.setOnClickListener(v -> onFreesoundClick(v));

        // A second link in the same block, leading to the sound's author.
        TextView licenseProjectTitle5Artist = rootView.findViewById(R.id.lic_5_0_projectTitle);
        licenseProjectTitle5Artist.setText(Html.fromHtml("<u>Sound Artist</u>"));
        licenseProjectTitle5Artist.setOnClickListener(v -> onSoundArtistClick(v));

        TextView licenseProjectTitlePicker = rootView.findViewById(R.id.lic_picker_projectTitle);
        licenseProjectTitlePicker.setText(Html.fromHtml("<u>https://github.com/TutorialsAndroid/FilePicker</u>"));
        licenseProjectTitlePicker.setOnClickListener(v -> onFilePickerClick(v));

        TextView licenseProjectTitleCc = rootView.findViewById(R.id.creative_commons_0);
        // Gets underlined text like the others but no click listener, so tapping it does nothing.
        licenseProjectTitleCc.setText(Html.fromHtml("<u>Creative Commons Attributions License</u>"));

        TextView licenseProjectTitleGlide = rootView.findViewById(R.id.lic_glide_projectTitle);
        licenseProjectTitleGlide.setText(Html.fromHtml("<u>github.com/bumptech/glide</u>"));
        licenseProjectTitleGlide.setOnClickListener(v -> onGlideClick(v));

        TextView licenseProjectTitleZip4j = rootView.findViewById(R.id.lic_zip4j_projectTitle);
        licenseProjectTitleZip4j.setText(Html.fromHtml("<u>github.com/srikanth-lingala/zip4j</u>"));
        licenseProjectTitleZip4j.setOnClickListener(v -> onZip4jClick(v));

        TextView licenseProjectTitleParanoid = rootView.findViewById(R.id.lic_paranoid_projectTitle);
        licenseProjectTitleParanoid.setText(Html.fromHtml("<u>github.com/MichaelRocks/paranoid</u>"));
        licenseProjectTitleParanoid.setOnClickListener(v -> onParanoidClick(v));

        LinearLayout layout = view.findViewById(R.id.layout);
        int childCount = layout.getChildCount();
        // Starts at 1, so the first child never gets this listener.
        for (int i = 1; i < childCount; i++) {
            View childView = layout.getChildAt(i);
            // Only tagged rows are wired up, which lets onClick call getTag without a null check.
            if (childView.getTag() != null) {
                childView.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        String licenseUrl = null;
        // Tags are matched exactly, case included. Any other tag leaves licenseUrl null and
        // nothing opens.
        String tag = view.getTag().toString();
        int i;
        // First maps the tag to an index, then the index to a URL. For example, "mit" gives 1,
        // which gives the MIT license page.
        switch (tag) {
            case "apache":
                i = 0;
                break;
            case "cc":
                i = 3;
                break;
            case "bsd":
                i = 4;
                break;
            case "isc":
                i = 2;
                break;
            case "mit":
                i = 1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                licenseUrl = "https://www.apache.org/licenses/LICENSE-2.0";
                break;
            case 1:
                licenseUrl = "https://opensource.org/licenses/MIT";
                break;
            case 2:
                licenseUrl = "https://opensource.org/licenses/ISC";
                break;
            case 3:
                licenseUrl = "https://creativecommons.org/licenses/by/3.0/legalcode";
                break;
            case 4:
                licenseUrl = "https://opensource.org/licenses/BSD-2-Clause";
                break;
        }
        if (null != licenseUrl) openUrl(licenseUrl);
    }
}
