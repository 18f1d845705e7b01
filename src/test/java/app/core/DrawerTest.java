/*
 * Robolectric tests that drive the main screen through its navigation drawer, toolbar menu and
 * dialogs. They check the effects in shared preferences, static flags, started services and
 * activities, and view state. Each test resets static flags an earlier test may have left set,
 * launches a fresh screen and tears every launched activity down afterwards. The main looper is
 * idled after each simulated action, so posted work such as showing a dialog has run before the
 * assertions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.oof.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity activity;

    @Before
    public void start() throws InterruptedException {
        // Static flags survive from one test to the next in the same process, so they are reset
        // before launch to keep tests independent of their order.
        AssetZipExtractor.extracting = false;
        PremiumManager.adsRemoved = false;
        TimerDialog.timerRunning = false;
        activity = MainScreenTest.launch();
    }

    @After
    public void destroy() {
        MainScreenTest.destroyAll();
    }

    /**
     * Calls the fragment's drawer handler directly instead of tapping the drawer, then idles so
     * the chosen dialog or screen is shown.
     */
    private void select(int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.contentFragment.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AdapterView<?> list, int position) {
        // performItemClick needs the row view, its position and an id; here the position also
        // serves as the id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(int id) {
        // Looks the view up in whichever dialog opened last, so call it right after the action
        // that shows that dialog.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void timerCountsDownThenPlays() {
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.toolbar_menu_timer));
        ListView list = (ListView) dialogView(R.id.timer_list);
        // The timer dialog offers seven choices; picking the third sets the running flag.
        assertEquals(7, list.getCount());
        click(list, 2);
        assertTrue(TimerDialog.timerRunning);
        String timerSound = AppStorage.basePath + "/extracted_sound_all/sound/app_files/button/button_timer.ogg";
        // Registers the timer sound's path with the media player shadow and gives it a length of
        // 150, so playing it when the countdown ends does not fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(timerSound), new ShadowMediaPlayer.MediaInfo(150, 0));

        // A bare ACTION_DOWN at 0,0 is enough for the button to start the countdown instead of
        // playing at once.
        activity.findViewById(R.id.mainButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView countdown = activity.findViewById(R.id.countDownTimer);
        assertEquals("3", countdown.getText().toString());
        // Two seconds in, the countdown shows 3 and no service has started. After four more
        // seconds it shows !!! and the app_start service has been started.
        assertTrue(shadowOf(activity).getNextStartedService() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("!!!", countdown.getText().toString());
        assertEquals("app_start", shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void buttonColourNeedsPremiumThenIsSaved() {
        select(R.id.menuitem_buttoncolor);
        // Without premium, the fourth colour opens the watch-video offer and the colour preference
        // stays unset or red.
        click((AdapterView<?>) dialogView(R.id.gridListView), 3);
        assertNotNull(dialogView(R.id.watch_video));
        assertEquals("red", MainActivity.prefs.getString("button_color", "red"));

        PremiumManager.adsRemoved = true;
        select(R.id.menuitem_buttoncolor);
        click((AdapterView<?>) dialogView(R.id.gridListView), 3);
        // With ads removed, the same pick is saved as green.
        assertEquals("green", MainActivity.prefs.getString("button_color", null));
    }

    @Test
    public void playStyleSavesProfileAndLoop() {
        select(R.id.menuitem_sound_play_style);
        dialogView(R.id.radiobtn_0_0).performClick();
        dialogView(R.id.checkBox_loop).performClick();
        // The default of 1 proves the radio button wrote 0 rather than the key being absent.
        assertEquals(0, MainActivity.prefs.getInt("gqxewqyzivgyfoepuznqtxsgr", 1));
        assertTrue(MainActivity.prefs.getBoolean("loop", false));
    }

    private void chooseTheme(int index) {
        select(R.id.menuitem_apptheme);
        // The theme picker is an AlertDialog list, so the click goes through its ListView.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), index);
    }

    private static int primaryColour(android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        // Resolves colorPrimary from the context's theme, following references to the final colour
        // value.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private static int toolbarColour(android.app.Activity screen) {
        // Reads the background colour of the toolbar view; it must be a ColorDrawable, or the cast
        // fails.
        return ((ColorDrawable) screen.findViewById(R.id.fgugfjdajcutmncnfnhiyalzxvh).getBackground()).getColor();
    }

    @Test
    public void chosenThemeColoursTheScreenItsDialogsAndTheWidget() {
        chooseTheme(2);
        // Without premium, theme 2 shows the watch-video offer and the dialog theme index stays 0.
        assertNotNull(dialogView(R.id.watch_video));
        assertEquals(0, DialogThemes.themeIndex);

        // Both the stored removedAds preference and the in-memory flag are set before the themes
        // are changed.
        MainActivity.prefs.edit().putBoolean("removedAds", true).commit();
        PremiumManager.adsRemoved = true;
        for (int index : new int[]{2, 3}) {
            int before = toolbarColour(activity);
            chooseTheme(index);
            // Choosing a theme recreates the screen, so the current activity is fetched again from
            // the launched list.
            activity = (MainActivity) MainScreenTest.started.get(0).get();
            assertEquals(index, MainActivity.prefs.getInt("theme", 0));
            assertTrue(toolbarColour(activity) != before);
            select(R.id.menuitem_apptheme);
            // The reopened theme dialog must use the same primary colour as the recreated screen's
            // toolbar.
            assertEquals(toolbarColour(activity), primaryColour(ShadowDialog.getLatestDialog().getContext()));
        }
        Intent configure = new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        // The widget configuration screen, launched with widget id 1, must show a toolbar of the
        // same colour as the main screen.
        MainScreenTest.started.add(Robolectric.buildActivity(application.widget.MainActivity.class, configure).setup());
        assertEquals(toolbarColour(activity), toolbarColour(MainScreenTest.started.get(1).get()));
    }

    @Test
    public void languageChangesTheLabels() throws InterruptedException {
        select(R.id.menuitem_changelanguage);
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        // Picking the second language stores es. The relaunched screen then reads its labels, menu
        // titles included, from the Spanish strings.
        assertEquals("es", MainActivity.prefs.getString("locale", null));
        MainActivity recreated = MainScreenTest.launch();
        assertEquals("Temporizador", LabelProvider.get().timer);
        NavigationView nav = recreated.findViewById(R.id.nav_view);
        assertEquals("Temporizador", LabelProvider.strings().timer);
        assertEquals(LabelProvider.get().appTheme, nav.getMenu().findItem(R.id.menuitem_apptheme).getTitle().toString());
    }

    @Test
    public void rateOpensTheStoreAndThanksOnReturn() {
        select(R.id.menuitem_rate);
        // Rate starts an activity whose data is the store page for this package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.sweettangerine.oof", store.getDataString());
        // Resuming the fragment counts as a return from the store: it shows the thanks toast and
        // clears the pending flag.
        activity.contentFragment.onResume();
        assertEquals(LabelProvider.get().rateThanks, ShadowToast.getTextOfLatestToast());
        assertFalse(RatePrompt.rateRequested);
    }

    @Test
    public void ratePromptAppearsOnTheFifthConnectedLaunch() throws InterruptedException {
        MainScreenTest.destroyAll();
        // Seeding the count with 4 makes the next launch the fifth. The prompt is up within one
        // second, and declining it stores dontshowagain.
        MainActivity.prefs.edit().putLong("launch_count", 4).commit();
        MainScreenTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RatePrompt.dialogShown);
        dialogView(R.id.nah_button).performClick();
        assertTrue(MainActivity.prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void legalShowsTheLicencesAndBackClosesThem() {
        select(R.id.menuitem_legal);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The legal screen locks the drawer closed while it shows the licences.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(android.view.Gravity.START));
        assertNotNull(activity.findViewById(R.id.lic_zip4j_projectTitle));
        // Connectivity coming back closes only a consent screen.
        MainScreenTest.connectivityReturns(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.lic_zip4j_projectTitle));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(android.view.Gravity.START));
        // Back closes the legal screen, unlocks the drawer and removes the licence views.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(android.view.Gravity.START));
        assertEquals(null, activity.findViewById(R.id.lic_zip4j_projectTitle));

        // The picker is back: the selected sound plays, loop and stop answer
        SoundPickerFragment picker = activity.contentFragment.soundFragment;
        // The picker lists five sounds. After choosing the third and pressing the main button, the
        // started service carries that sound's location.
        assertEquals(5, picker.soundSpinner.getCount());
        picker.soundSpinner.setSelection(2);
        activity.findViewById(R.id.mainButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SoundPickerFragment.sounds[2].location, shadowOf(activity).getNextStartedService().getStringExtra("sound_location"));
        // The loop button sets the loop preference, and a click on the stop button sets its tint
        // to the stop colour.
        activity.findViewById(R.id.loopFab).performClick();
        assertTrue(MainActivity.prefs.getBoolean("loop", false));
        View stop = activity.findViewById(R.id.stopFab);
        stop.performClick();
        assertEquals(activity.getColor(R.color.stopfab_stop), stop.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void headerShowsVersionAndNames() {
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        // The version label starts with v, and the header shows the app name.
        assertTrue(((TextView) header.findViewById(R.id.appver)).getText().toString().startsWith("v"));
        assertEquals("Oof", ((TextView) header.findViewById(R.id.header_app_name)).getText().toString());
    }

    @Test
    public void offlineShowsConsentUntilConnectivityReturns() throws InterruptedException {
        MainScreenTest.destroyAll();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the launch shows the consent screen as the one back-stack entry
        // on top of the main layout.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity offline = MainScreenTest.launch();
        assertEquals(1, offline.getSupportFragmentManager().getBackStackEntryCount());
        Fragment top = offline.getSupportFragmentManager().findFragmentById(R.id.activity_main_parent_layout);
        assertTrue(top instanceof ConsentFragment);

        // Connectivity returning pops the consent screen off the back stack.
        MainScreenTest.connectivityReturns(offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, offline.getSupportFragmentManager().getBackStackEntryCount());

        // The menu button opens the drawer again
        ViewGroup toolbar = offline.findViewById(R.id.fgugfjdajcutmncnfnhiyalzxvh);
        // Clicks every ImageButton child of the toolbar, which reaches the menu button that opens
        // the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        DrawerLayout drawer = offline.findViewById(R.id.drawer_layout);
        // The slide needs time to run before the drawer's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide's last frame, which Robolectric does not draw
        assertTrue(drawer.isDrawerVisible(android.view.Gravity.START));
    }
}
