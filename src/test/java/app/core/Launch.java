/*
 * Each test drives a real activity through its full lifecycle and hands it to show(). show() first
 * calls settle(), then draws the decor view at a fixed 720 × 1280 size and walks the view tree to
 * print what a user would see. MainScreenTest also calls settle(), so its loop bounds decide how
 * long those tests wait for extraction to finish.
 */
package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts a screen of the app as a user would (README): `mvn -B -q test -Dtest=Launch#main` or
 * `Launch#widget`. It waits for the sound data extraction, saves target/screen-NAME.png and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void main() throws Exception {
        show("main", Robolectric.buildActivity(application.main.MainActivity.class).setup().get());
    }

    @Test
    public void widget() throws Exception {
        // The widget screen is started with an app widget id in its intent, here 1.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        show("widget", Robolectric.buildActivity(application.widget.MainActivity.class, intent).setup().get());
    }

    /** Runs the main looper until extraction has finished, then a little longer for the screen to settle. */
    static void settle() throws InterruptedException {
        // The loop runs at least 20 rounds (about 1 s) even when extraction is not running. It
        // stops once extraction has ended or after 600 rounds of 50 ms, about 30 s. Each round
        // runs the posted main-looper work and then sleeps, so background results can be posted in
        // between.
        for (int i = 0; i < 600 && (AssetZipExtractor.extracting || i < 20); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        // The views are measured and laid out explicitly at the bitmap's size so the drawing
        // matches the saved image exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        print(root);
    }

    private static void print(View view) {
        // Returning here also skips every child of an invisible view.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Toolbar) System.out.println("Toolbar title: " + ((Toolbar) view).getTitle());
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < spinner.getCount(); i++) names.append(i == 0 ? "" : ", ").append(spinner.getItemAtPosition(i));
            System.out.println("Sounds: " + names + " (selected: " + spinner.getSelectedItem() + ")");
        }
        // ImageViews count as buttons only when they can be clicked or carry the main button's id.
        // Other images are left out.
        if (view instanceof Button || (view instanceof ImageView && (view.hasOnClickListeners() || view.getId() == com.sweettangerine.oof.R.id.mainButton))) {
            // A view without an id has no resource entry name, so it is printed with an empty
            // name.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("Button: " + id + (view instanceof Button ? " \"" + ((Button) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
