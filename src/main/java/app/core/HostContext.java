package app.core;

import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Shape;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.oof.R;

import java.util.Locale;
import java.util.Random;

import application.main.MainActivity;

import nl.dionsegijn.konfetti.KonfettiView;

public final class HostContext extends BaseFragment implements NavigationView.OnNavigationItemSelectedListener
{
    public View rootView;

    public MainActivity activity;

    // Navigation drawer UI
    public DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private DrawerToggle drawerToggle;

    public SoundPickerFragment soundFragment = null;
    public FloatingActionButton stopFab;
    public FloatingActionButton loopFab;
    public FloatingActionButton shuffleFab;

    public PremiumManager premiumManager;
    public PlaybackState soundNotifier;
    public PlaybackSettings playStyleManager;

    public String selectedSound = "";

    public ResumeController resumeController = null;

    // Used to check if the sound data needs to be extracted to internal storage
    // and show a progressbar if so.
    private AssetZipExtractor storageChecker = null;

    // Runs the export check when the fragment is resumed
    public RingtoneExporter soundTaskRunner;

    // Reacts to the sound having stopped
    private final BroadcastReceiver stoppedReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // soundNotifier exists only when ads are not removed, so every use checks for null.
            if(soundNotifier != null)
                soundNotifier.onSoundStopped();

            soundFragment.timerController.stopCountdown();
        }
    };

    // Listens for extraction progress and shows the sound picker once it has finished
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent.getBooleanExtra("progress_finished", false)) {

                // The broadcast can arrive while the fragment is detached; the fragment manager
                // and rootView are only used while it is added.
                if (isAdded()) {

                    soundFragment = new SoundPickerFragment();
                    FragmentTransaction ftProgressReceiver = getChildFragmentManager().beginTransaction();
                    ftProgressReceiver.replace(R.id.fragmentMainContentFramelayout, soundFragment);
                    // The run can end while the screen is in the background, after its state is
                    // saved.
                    ftProgressReceiver.commitAllowingStateLoss();

                    final HostContext host = HostContext.this;
                    // Deferred to a later pass of the UI thread, after this receiver returns and
                    // the picker transaction has been committed. invalidateOptionsMenu matters
                    // because onCreateOptionsMenu only inflates items once soundFragment is set
                    // and extraction has stopped.
                    rootView.post(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            host.initFabs();
                            host.loadHeaderImage();
                            host.activity.invalidateOptionsMenu();
                        }
                    });
                }

            }
        }
    };

    /**
     * The header image is read from the extracted data under AppStorage.basePath, so this is
     * called only when extraction is not running, or from progressReceiver after it finishes.
     */
    final void loadHeaderImage()
    {
        // Activity may already be gone when we return, double-check
        if (getActivity().isFinishing())
            return;

        // Load navigation drawer's header background image
        View navHeader = null;
        if (navigationView.getHeaderView(0) != null)
            navHeader = navigationView.getHeaderView(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            && !getActivity().isDestroyed() && !getActivity().isFinishing())
        {
            ImageView headerBg = navHeader.findViewById(R.id.bg_header);
            Glide.with(getActivity()).load(AppStorage.basePath + "/extracted_sound_all/sound/app_files/img/nav_photo.webp").into(headerBg);
        }
        else if (!getActivity().isFinishing())
        {
            ImageView headerBg = navHeader.findViewById(R.id.bg_header);
            Glide.with(getActivity()).load(AppStorage.basePath + "/extracted_sound_all/sound/app_files/img/nav_photo.webp").into(headerBg);
        }
    }

    private void onFlagMenuClick(View v)
    {
        // Activate the language selection dialog
        drawerLayout.closeDrawer(Gravity.START);
        (new LabelProvider(activity)).showLanguageDialog();
    }

    private void onLoopClick(View v)
    {
        // Stop any playing sound
        Intent broadcast = new Intent("release_sound");
        getActivity().sendBroadcast(broadcast);

        if(soundNotifier != null)
            soundNotifier.onSoundStopped();

        // Toggles the stored flag: a stopfab_stop tint shows loop off, a loopFab tint shows loop
        // on. The sound is released first so nothing keeps playing under the old mode.
        if(MainActivity.prefs.getBoolean("loop", false))
        {
            loopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopfab_stop)));
            MainActivity.prefsEditor.putBoolean("loop", false);
        }
        else
        {
            loopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.loopFab)));
            MainActivity.prefsEditor.putBoolean("loop", true);
        }

        MainActivity.prefsEditor.apply();
    }

    private void onShuffleClick(View v)
    {
        // Pick a random sound other than the current one and play it
        SoundPickerFragment picker = soundFragment;
        Random random = new Random();
        int next = random.nextInt(SoundPickerFragment.sounds.length);
        int current = picker.soundSpinner.getSelectedItemPosition();
        // Redraw until the index differs from the spinner's current position, so shuffle always
        // switches to another sound. Shuffle is reachable only when initFabs has shown it, that is
        // when WidgetIdHelper.count is above 4.
        while (next == current)
            next = random.nextInt(SoundPickerFragment.sounds.length);
        picker.soundSpinner.setSelection(next);
        picker.playSound();
    }

    private void onStopClick(View v)
    {
        // Stop any playing sound
        Intent broadcast = new Intent("release_sound");
        getActivity().sendBroadcast(broadcast);

        if (soundNotifier != null)
            soundNotifier.onSoundStopped();

        stopFab.setBackgroundTintList(ColorStateList.valueOf(
            MainActivity.resources.getColor(R.color.stopfab_stop)));

        // If Sound Timer is active, cancel it.
        soundFragment.timerController.stopCountdown();
    }

    private void showConfetti()
    {
        KonfettiView konfettiView = rootView.findViewById(R.id.viewKonfetti);

        konfettiView.build()
            .addColors(new int[]{Color.RED, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.CYAN, Color.YELLOW})
            .setDirection(0.0, 359.0)
            .setSpeed(3.0f, 5.0f)
            .setFadeOutEnabled(false)
            .setTimeToLive(10000L)
            .addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE})
            .addSizes(new Size[]{new Size(7, 5.0f)})
            .setPosition(-50f, konfettiView.getWidth()+50f, -50f, -50f)
            .streamFor(125, 750);
    }

    /**

     Override lifecycle callback that happens when the fragment is stopped.
     <br><br>
     If sound shouldn't continue playing in background, stop it from doing so.

     */
    @Override
    public final void onStop()
    {
        // A purchase flow puts its own screen in front, which stops this fragment; sound is kept
        // playing in that case.
        if (!premiumManager.purchaseInProgress)
        {
            if (!MainActivity.prefs.getBoolean("playInBackground", false))
            {
                Intent broadcast = new Intent("release_sound");
                getActivity().sendBroadcast(broadcast);
            }
        }

        super.onStop();
    }

    /**

     Override lifecycle callback that happens when the fragment is resumed.
     <br><br>
     Show the sound picker if it is missing. After a rating request show a toast and confetti,
     otherwise resume pending work or start the export check.

     */
    @Override
    public final void onResume()
    {
        super.onResume();

        // Show the sound picker if it is missing and no extraction is running
        if (!AssetZipExtractor.extracting && soundFragment == null && !DataCheck.running)
        {
            soundFragment = new SoundPickerFragment();

            FragmentTransaction ftOnResume = getChildFragmentManager().beginTransaction();
            ftOnResume.replace(R.id.fragmentMainContentFramelayout, soundFragment);
            ftOnResume.commit();
        }
        
        if (!MainActivity.isInstrumentedTest)
        {
            // Returning after a rating request: thank the user and show confetti

            if (RatePrompt.rateRequested && AppState.status != -1)
            {
                RatePrompt.rateRequested = false;
                RatePrompt.dialogShown = false;
                Toast.makeText(activity, LabelProvider.strings().rateThanks, Toast.LENGTH_LONG).show();

                if (!PremiumManager.adsRemoved)
                    soundNotifier.refresh();

                // Confetti starts 500 ms after this resume.
                new Handler().postDelayed(this::showConfetti, 500);
            }
            else
            {
                // Pending work runs once and the flag is cleared, so the next resume starts the
                // export check on a background thread instead. resumeController is only created
                // outside instrumented tests, matching the enclosing guard.
                if (resumeController.pending)
                {
                    resumeController.resume();
                    resumeController.pending = false;
                }
                else
                {
                    (new Thread(new ShareFileCleanup(soundTaskRunner))).start();
                }
            }
        }
    }

    /**

     Override lifecycle method in which GUI components are initialized, the navigation menu has its titles assigned,
     and its listeners are configured.

     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.kitlhaktfcxapgtolluzynojlrguk, container, false);
        // The navigation view and drawer belong to the activity layout, not rootView, so they
        // outlive this view; the header is therefore inflated only when none exists yet.
        navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Toolbar toolbar = rootView.findViewById(R.id.fgugfjdajcutmncnfnhiyalzxvh);

        toolbar.setTitle(MainActivity.resources.getString(R.string.app_name));
        toolbar.setPopupTheme(DialogThemes.popupTheme());
        activity.setSupportActionBar(toolbar);

        drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The drawer outlives this view, so the toggle of an earlier view is taken off first.
        if (drawerToggle != null)
            drawerLayout.removeDrawerListener(drawerToggle);
        drawerToggle = new DrawerToggle(
            activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        drawerLayout.addDrawerListener(drawerToggle);
        // Match the toggle icon to the drawer's current state, 1.0 when open and 0.0 when closed,
        // so a drawer left open still shows as open after the view is recreated.
        drawerToggle.setPosition(drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0f : 0.0f);
        if (drawerToggle.indicatorEnabled)
        {
            DrawerArrowDrawable drawerIcon = drawerToggle.arrowDrawable;
            // The description names the action a tap performs: close when open, open when closed.
            int contentDescRes = drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                ? drawerToggle.closeDescRes : drawerToggle.openDescRes;

            if (!drawerToggle.warnedHomeAsUp && !drawerToggle.delegate.isNavigationVisible())
            {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible."
                    + " You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // Set so the warning is logged at most once per toggle.
                drawerToggle.warnedHomeAsUp = true;
            }

            drawerToggle.delegate.setUpIndicator(drawerIcon, contentDescRes);
        }

        // During instrumentation tests the ads flag is reset
        if (MainActivity.isInstrumentedTest)
            PremiumManager.adsRemoved = false;

        // In instrumented tests adsRemoved was just forced false, so soundNotifier always exists
        // there.
        if (!PremiumManager.adsRemoved)
            soundNotifier = new PlaybackState(this);

        // Created on every view creation; onStop and onDestroy read premiumManager without a null
        // check.
        premiumManager = new PremiumManager(this);
        playStyleManager = new PlaybackSettings(this);

        // The first time the program is run on a device extract sound data to internal storage
        if (storageChecker == null)
        {
            // Kept in a field, so the extraction check runs once per fragment instance, not on
            // every view recreation.
            storageChecker = new AssetZipExtractor(activity, MainActivity.prefs);

            // Data has already been extracted
            if (storageChecker.isAlreadyExtracted())
            {
                if (soundFragment == null)
                {
                    soundFragment = new SoundPickerFragment();
                    FragmentTransaction ftOnCreateView = getChildFragmentManager().beginTransaction();
                    ftOnCreateView.add(R.id.fragmentMainContentFramelayout, soundFragment);
                    ftOnCreateView.commit();
                }
            }
            else // If data needs to be extracted, show ProgressFragment
            {
                // Stays in place until progressReceiver replaces it with the sound picker.
                ProgressFragment progressFragment = new ProgressFragment();
                FragmentTransaction ftOnCreateView = getChildFragmentManager().beginTransaction();
                ftOnCreateView.add(R.id.fragmentMainContentFramelayout, progressFragment);
                ftOnCreateView.commit();

                // If extraction hasn't already been started
                if (!AssetZipExtractor.extracting)
                    storageChecker.cleanup();
            }
        }

        // Set up the navigation drawer header if it hasn't been done yet
        if (navigationView.getHeaderView(0) == null)
        {
            // Create navigation drawer header
            View navHeader = navigationView.inflateHeaderView(R.layout.blbrhabjayxzeaikuqlaqmxqja);

            // Set app version text
            String appVersion = null;
            try {
                appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            TextView appVersionText = navHeader.findViewById(R.id.appver);
            appVersionText.setText("v" + appVersion);

            // Assign language popup listener to navigation menu app header
            final ImageButton flag_menu = navHeader.findViewById(R.id.flag_menu);
            flag_menu.setOnClickListener(this::onFlagMenuClick);

            // Set the flag imageButton image based on current language
            boolean validLanguage = false;
            // localeCodes and flagIcons must be index-aligned. The stored locale defaults to the
            // device language; the loop does not break, so the last matching code wins.
            for (int i = 0; i < LabelProvider.localeCodes.length; i++)
                if (LabelProvider.localeCodes[i].equals(MainActivity.prefs.getString("locale", Locale.getDefault().getLanguage())))
                {
                    flag_menu.setImageDrawable(ContextCompat.getDrawable(activity, LabelProvider.flagIcons[i]));
                    validLanguage = true;
                }

            // If current language doesn't match a valid key, use the first flag
            if (!validLanguage)
                flag_menu.setImageDrawable(ContextCompat.getDrawable(activity, LabelProvider.flagIcons[0]));

            // Load header image if necessary
            if (!AssetZipExtractor.extracting)
                loadHeaderImage();

            TextView navBrandName = navHeader.findViewById(R.id.header_brand_name);
            navBrandName.setText("Maple Grove Apps");
            TextView navAppName = navHeader.findViewById(R.id.header_app_name);
            navAppName.setText(MainActivity.resources.getString(R.string.app_name));  // app's name

            // Hidden only when the header is first built.
            if (PremiumManager.premium)
            {
                // Hide the premium menuItem
                MenuItem premiumItem = navigationView.getMenu().findItem(R.id.menuitem_premium);
                premiumItem.setVisible(false);
            }
        }

        // Load menuItems titles
        navigationView.getMenu().findItem(R.id.menu_support_us)
            .setTitle(LabelProvider.strings().supportUs);
        navigationView.getMenu().findItem(R.id.menuitem_rate)
            .setTitle(LabelProvider.strings().rate);
        navigationView.getMenu().findItem(R.id.menuitem_share)
            .setTitle(LabelProvider.strings().share);
        navigationView.getMenu().findItem(R.id.menu_settings)
             .setTitle(LabelProvider.strings().settings);
        navigationView.getMenu().findItem(R.id.menuitem_buttoncolor)
             .setTitle(LabelProvider.strings().buttonColor);
        navigationView.getMenu().findItem(R.id.menuitem_apptheme)
             .setTitle(LabelProvider.strings().appTheme);
        navigationView.getMenu().findItem(R.id.menuitem_changelanguage)
             .setTitle(LabelProvider.strings().changeLanguage);
        navigationView.getMenu().findItem(R.id.menuitem_sound_play_style)
             .setTitle(LabelProvider.strings().soundPlayStyle);
        navigationView.getMenu().findItem(R.id.menu_help)
             .setTitle(LabelProvider.strings().help);
        navigationView.getMenu().findItem(R.id.menuitem_write_suggestion)
             .setTitle(LabelProvider.strings().writeSuggestion);
        navigationView.getMenu().findItem(R.id.menuitem_legal)
             .setTitle(LabelProvider.strings().legal);

        // Menu titles are re-applied on every view creation, unlike the header, so they follow the
        // current LabelProvider strings.
        navigationView.invalidate();

        return rootView;
    }

    /**

     Override lifecycle callback in which the activity is linked to the fragment and
     the broadcast receivers are registered.

     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        soundTaskRunner = new RingtoneExporter(this);
        // Receivers are registered here and unregistered in onDestroy, tying them to the
        // fragment's lifetime rather than its view.
        activity = ((MainActivity) getActivity());

        // Register receivers for the stopped sound and the extraction progress
        LocalBroadcastManager.getInstance(activity).registerReceiver(stoppedReceiver,
            new IntentFilter("stopped_sound"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(progressReceiver,
            new IntentFilter("progress"));

        if (!MainActivity.isInstrumentedTest)
        {
            // Null in instrumented tests; onResume skips every use of it there.
            resumeController = new ResumeController(this);
        }

        // Constructed only for its side effects; the instance is not kept.
        new ReinstallCheckTask(activity);
    }

    /**

     Override lifecycle callback that happens in onCreateOptionsMenu.
     <br>
     This code also assigns each menuItem its name.

     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The toolbar menu stays empty until the picker exists and extraction has stopped;
        // progressReceiver rebuilds it afterwards.
        if (!AssetZipExtractor.extracting && soundFragment != null)
        {
            // Lets the inflated items show their icons.
            if (menu instanceof MenuBuilder)
                ((MenuBuilder) menu).setOptionalIconsVisible(true);

            inflater.inflate(R.menu.fgugfjdajcutmncnfnhiyalzxvh, menu);

            MenuItem timerItem = menu.findItem(R.id.toolbar_menu_timer);
            timerItem.setTitle(LabelProvider.strings().timer);

            MenuItem bellItem = menu.findItem(R.id.toolbar_menu_bell);
            bellItem.setTitle(LabelProvider.strings().bell);

            MenuItem ringtoneItem = menu.findItem(R.id.toolbar_menu_ringtone);
            ringtoneItem.setTitle(LabelProvider.strings().ringtone);

            MenuItem notificationItem = menu.findItem(R.id.toolbar_menu_notification);
            notificationItem.setTitle(LabelProvider.strings().notification);

            MenuItem alarmItem = menu.findItem(R.id.toolbar_menu_alarm);
            alarmItem.setTitle(LabelProvider.strings().alarm);

            MenuItem shareSoundItem = menu.findItem(R.id.toolbar_menu_sharesound);
            shareSoundItem.setTitle(LabelProvider.strings().shareSound);

            MenuItem saveSoundItem = menu.findItem(R.id.toolbar_menu_savesound);
            saveSoundItem.setTitle(LabelProvider.strings().saveSound);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**

     Override callback so navigation drawer closes after an item is selected.
     <br>
     Selecting the button color item also notifies the sound picker.

     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item)
    {
        drawerLayout.closeDrawer(GravityCompat.START);

        // Handled before the switch, which has no case for this item, and only when a picker
        // exists to show the dialog.
        if (soundFragment != null && item.getItemId() == R.id.menuitem_buttoncolor)
            soundFragment.timer.showColorDialog();

        switch (item.getItemId()) {
            case R.id.menuitem_changelanguage:
                (new LabelProvider(activity)).showLanguageDialog();
                break;

            case R.id.menuitem_sound_play_style:
                playStyleManager.showDialog();
                break;

            case R.id.menuitem_apptheme:
                activity.mainController.showThemeDialog();
                break;

            case R.id.menuitem_premium:
                premiumManager.showPremiumDialog();
                break;

            case R.id.menuitem_share:
            {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    MainActivity.resources.getString(R.string.app_name) + LabelProvider.strings().shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.app");
                // Without an app to handle ACTION_SEND, nothing is started.
                if (shareIntent.resolveActivity(activity.getPackageManager()) != null)
                    activity.startActivity(shareIntent);
                break;
            }

            case R.id.menuitem_rate:
                // Set before launching the store so onResume can recognise the return from it.
                RatePrompt.rateRequested = true;
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                        getActivity().getApplicationContext().getPackageName())));

                    // Reached only when the store activity started, since a failure jumps to the
                    // catch.
                    MainActivity.prefsEditor.putBoolean("dontshowagain", true);
                    MainActivity.prefsEditor.apply();
                }
                catch (ActivityNotFoundException e)
                {
                    RatePrompt.rateRequested = false;
                    Toast.makeText(activity, LabelProvider.strings().storeUnavailable,
                        Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menuitem_write_suggestion:
                FeedbackHelper.writeSuggestion(activity);
                break;

            case R.id.menuitem_legal:
                activity.showLegal(null);
                break;
        }

        // Returning true marks the item as handled and selected.
        return true;
    }

    /**

     Override lifecycle callback that happens in onDestroy, stopping any sound
     from playing at that point and unregistering its receivers.

     */
    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(stoppedReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(progressReceiver);

        if (premiumManager.billing != null)
        {
            BillingClientWrapper billing = premiumManager.billing;
            // The connection is ended only when ready; clearing the field keeps a closed client
            // from being reused.
            if (billing.client != null && billing.client.isReady())
            {
                billing.client.endConnection();
                billing.client = null;
            }
        }

        // Stop any playing sound
        Intent broadcast = new Intent("release_sound");
        // This release request goes out as a context broadcast, not through LocalBroadcastManager.
        getActivity().sendBroadcast(broadcast);

        if (soundNotifier != null)
            soundNotifier.destroy();

        super.onDestroy();
    }

    /**
     * Called from progressReceiver after extraction, so FABs hidden during extraction are revealed
     * then.
     */
    public final void initFabs()
    {
        // This code assigns each FAB its start properties

        stopFab = rootView.findViewById(R.id.stopFab);
        loopFab = rootView.findViewById(R.id.loopFab);
        shuffleFab = rootView.findViewById(R.id.shuffleFab);

        // If app data is still being extracted, just hide the FABs
        if (AssetZipExtractor.extracting)
        {
            loopFab.setVisibility(View.GONE);
            stopFab.setVisibility(View.GONE);
            shuffleFab.setVisibility(View.GONE);
        }
        else // If app data isn't being extracted, reveal the FABs and activate their listeners
        {
            stopFab.setVisibility(View.VISIBLE);
            stopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopfab_stop)));
            stopFab.setOnClickListener(this::onStopClick);
            loopFab.setVisibility(View.VISIBLE);
            loopFab.setOnClickListener(this::onLoopClick);

            // Only the "loop off" tint is set here; when loop is on, the tint is left as it is.
            if (!MainActivity.prefs.getBoolean("loop", false))
                loopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopfab_stop)));

            // A count of 4 or less hides shuffle, for example 4 gives GONE and 5 gives VISIBLE.
            if (WidgetIdHelper.count <= 4)
                shuffleFab.setVisibility(View.GONE);
            else
            {
                shuffleFab.setVisibility(View.VISIBLE);
                shuffleFab.setOnClickListener(this::onShuffleClick);
            }
        }
    }

    /**

     Override callback that handles Android configuration changes
     <br><br>
     If ads are removed or not set up, do nothing; otherwise update the ad holder.

     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // The ad holder exists only when ads are shown and a PlaybackState was created.
        if (PremiumManager.adsRemoved || soundNotifier == null || soundNotifier.adHolder == null)
            return;

        soundNotifier.adHolder.relayout();
    }
}
