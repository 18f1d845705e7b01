/*
 * Drives the main sound button, drawing it in one of ten color styles chosen from the saved
 * preference and setting up the layout and sound spinner when it is built. A touch-down shows the
 * pressed drawable, moves the button image to the pressed guidelines, broadcasts "button_pressed"
 * and starts a thread that waits 500 ms. The button goes back to its unpressed look only after the
 * finger is up and that delay has passed. The color dialog shows a grid of the style drawables,
 * then either applies and saves the chosen color or opens the purchase dialog.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sweettangerine.oof.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import application.main.MainActivity;

/**
 * Main sound button with a selectable color.
 */
public final class ColorButtonPanel {
    final private ConstraintLayout parentLayout;
    private ConstraintLayout innerLayout;
    final private HostContext host;
    private SoundPickerFragment binding;
    /**
     * Holds the parent layout's constraints as first inflated, before any landscape change;
     * portrait mode reapplies it.
     */
    private ConstraintSet constraintSet;
    final private ImageView mainButton;

    /**
     * Parallel to colorNames by index, and selectedIndex picks from both; for example, index 4
     * pairs R.style.blue_button with "blue".
     */
    private final static int[] buttonStyles = {
        R.style.red_button,
        R.style.orange_button,
        R.style.yellow_button,
        R.style.green_button,
        R.style.blue_button,
        R.style.purple_button,
        R.style.pink_button,
        R.style.brown_button,
        R.style.white_button,
        R.style.black_button,
    };
    
    final private String[] colorNames = new String[] { 
        "red",
        "orange",
        "yellow",
        "green",
        "blue",
        "purple",
        "pink",
        "brown",
        "white",
        "black",
    };
    
    /**
     * Static, so every instance shares it. If the saved name matches no entry, it keeps its
     * earlier value, which is 0 (red) on a first load.
     */
    private static int selectedIndex;
    /**
     * Set by the timer thread and read on the UI thread when the finger lifts.
     */
    private volatile boolean pressDelayPassed = false;
    /** Counts presses, so the timer of an earlier press leaves a later one alone. */
    private volatile int pressCount = 0;
    private boolean pressed = false;
    private List<Drawable> drawables = new ArrayList<Drawable>();
    /**
     * Refers to this instance; the lambda posted from the timer thread calls through it.
     */
    private final ColorButtonPanel self;

    public ColorButtonPanel(final HostContext host, final SoundPickerFragment binding) {
        this.host = host;
        this.binding = binding;
        innerLayout = binding.rootView.findViewById(R.id.inlayout); 
        parentLayout = binding.rootView.findViewById(R.id.parent_layout);
        
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        innerLayout = binding.rootView.findViewById(R.id.inlayout); 
        mainButton = binding.rootView.findViewById(R.id.mainButton);
        self = this;
            
        // The color is stored by name, not index, and defaults to "red".
        String savedColor = MainActivity.prefs.getString("button_color", "red");
        ArrayList<Drawable> drawablesTmp = new ArrayList<>();

        for (int i = 0; i < colorNames.length; i++) {
            if (colorNames[i].equals(savedColor)) {
            	selectedIndex = i;
            }
            drawablesTmp.add(AppCompatResources.getDrawable(host.activity, R.drawable.agxwotakhwmlncyfhgzkazn));
        }

        // Needs selectedIndex from the loop above; pressed is still false here, so the unpressed
        // look is drawn.
        setUnpressedState();
        
        int orientation = host.activity.getResources().getConfiguration().orientation;
        
        ConstraintSet layout = new ConstraintSet();
        layout.clone(parentLayout);        
        
        // Landscape pins the inner layout's bottom 32 units above the spinner; portrait swaps in
        // the saved snapshot. Any other orientation applies the unchanged clone.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layout.connect(R.id.inlayout, ConstraintSet.BOTTOM, R.id.sound_spinner, ConstraintSet.TOP, 32);
        }
        else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout = constraintSet;
        }         

        layout.applyTo(parentLayout);
        
         binding.soundSpinner = binding.rootView.findViewById(R.id.sound_spinner);
            
         // A spinner appears only when there is more than one sound. The adapter check keeps an
         // existing adapter, listener and selection from being set up twice.
         if (binding.sounds.length > 1) {
                 if (binding.soundSpinner.getAdapter() == null) {
                    binding.soundSpinner.setAdapter(binding.soundAdapter);
                    binding.soundSpinner.setOnItemSelectedListener(new SoundPickerFragment.SoundSelectListener(binding));
                    
                    int selected = MainActivity.prefs.getInt("selected_sound", 0);
                    
                    // The stored index is checked against the sound count; for example, a saved 5
                    // with 3 sounds resets to 0 and saves 0.
                    if (selected < binding.sounds.length) {
                        binding.soundSpinner.setSelection(selected);
                    }
                    else {
                        binding.soundSpinner.setSelection(0);
                        MainActivity.prefsEditor.putInt("selected_sound", 0);
                        MainActivity.prefsEditor.apply();                         
                    }
                }
            }
            else {
                // INVISIBLE keeps the spinner's space, so the landscape constraint on it still
                // holds; index 0 is then the only track.
                binding.soundSpinner.setVisibility(View.INVISIBLE);
                binding.selection.track = binding.sounds[0];
            }
        
        mainButton.setOnTouchListener((view, motionEvent) -> onButtonTouch(view, motionEvent));
        
        // One drawable per style, in buttonStyles order, so a grid position in the color dialog
        // maps straight to a style index.
        for (int style : buttonStyles) {
        	final Context ctx = new ContextThemeWrapper(host.activity, style);
        	final Drawable d = ResourcesCompat.getDrawable(MainActivity.resources, R.drawable.ikaxdeklxgzwncltngavhfsvhqsmgt, ctx.getTheme());
        	drawables.add(d);
        }
    	        
        ImageView imageViewButton = binding.rootView.findViewById(R.id.imageViewButton);    	              
        final String uri = AppStorage.basePath + "/extracted_sound_all/sound/app_files/img/btn_pic.png";
        Glide.with(binding).load(uri).into(imageViewButton); 
        
        // Instrumented tests always start red; this is not written back to preferences.
        if (MainActivity.isInstrumentedTest) {
            selectedIndex = Arrays.asList(colorNames).indexOf("red");
            setUnpressedState();            
        }
    
        if (WidgetIdHelper.count <= 4) {
           FloatingActionButton shuffleFab = binding.rootView.findViewById(R.id.shuffleFabStub);      
           shuffleFab.setVisibility(View.GONE);
        }
         
    }

    /**
     * Returning true consumes every event so ACTION_UP is delivered here. Other actions, such as
     * move or cancel, change nothing.
     */
    private boolean onButtonTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressDelayPassed = false;
            pressed = true;
            // Each press gets its own number, which its timer compares against the latest one.
            final int press = ++pressCount;
            Context ctx = new ContextThemeWrapper(host.activity, buttonStyles[selectedIndex]);
            Drawable d = ResourcesCompat.getDrawable(MainActivity.resources, R.drawable.ahtpinvejdcxuonmoicqcqdyszzph, ctx.getTheme());
            mainButton.setImageDrawable(d);
            ConstraintSet layout = new ConstraintSet();
            layout.clone(innerLayout);
            layout.connect(R.id.imageViewButton, ConstraintSet.TOP, R.id.guideline_horizontal_pressed_1, ConstraintSet.TOP, 0);
            layout.connect(R.id.imageViewButton, ConstraintSet.BOTTOM, R.id.guideline_horizontal_pressed_2, ConstraintSet.BOTTOM, 0);
            layout.applyTo(innerLayout);
            Intent i = new Intent("button_pressed");
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(host.activity);
            manager.sendBroadcast(i);
            new Thread(() -> waitAndPress(press)).start(); 
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            pressed = false;
            // Example: a 200 ms tap sets pressed false while the delay has not passed, so nothing
            // happens here; at 500 ms the timer posts setUnpressedState, which now draws. A press
            // held 800 ms has the timer's post ignored while still pressed, and this branch
            // restores the button.
            if (pressDelayPassed) {
                setUnpressedState();
            }
        }
        return true;
    }

    private void waitAndPress(int press) {
        try {
            Thread.sleep(500);
            // Example: presses at 0 and 300 ms make pressCount 2, so the first timer returns at
            // 500 ms without posting and the second handles it at 800 ms.
            if (press != pressCount) {
                return;
            }
            pressDelayPassed = true;
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        // View changes are posted to the UI thread. After an interrupted sleep the flag stays
        // false, but this post still runs.
        mainButton.post(() -> self.setUnpressedState());
    }
    
    private void setUnpressedState() {
        // Does nothing while the finger is down, so a timer firing mid-press cannot undo the
        // pressed look.
        if (!pressed) {
            Context ctx = new ContextThemeWrapper(host.activity, buttonStyles[selectedIndex]);    
            Drawable d = ResourcesCompat.getDrawable(MainActivity.resources, R.drawable.agxwotakhwmlncyfhgzkazn, ctx.getTheme());        
            mainButton.setImageDrawable(d);
            ConstraintSet layout = new ConstraintSet();
            layout.clone(innerLayout);
            layout.connect(R.id.imageViewButton, ConstraintSet.TOP, R.id.guideline_horizontal_unpressed_1, ConstraintSet.TOP, 0);
            layout.connect(R.id.imageViewButton, ConstraintSet.BOTTOM, R.id.guideline_horizontal_unpressed_2, ConstraintSet.BOTTOM, 0);
            layout.applyTo(innerLayout);
        }
    }

    public final void showColorDialog() {
        GridAdapter adapter = new GridAdapter(host.activity, R.layout.gqenmhyeguxjywkklkvgimtcfarfe, R.id.mainButton, buttonStyles, drawables, MainActivity.resources);
        AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());
        Context ctx = new ContextThemeWrapper(host.activity, buttonStyles[selectedIndex]);
        // The dialog icon uses the currently selected style.
        builder.setIcon(ResourcesCompat.getDrawable(MainActivity.resources, R.drawable.ikaxdeklxgzwncltngavhfsvhqsmgt, ctx.getTheme()));
        builder.setTitle(LabelProvider.get().colorTitle);
        View layout = MainActivity.layoutInflater.inflate(R.layout.wxnpqiltfsseuvfvzzxtklcgnea, (ViewGroup) host.getActivity().getCurrentFocus(), false);
        builder.setView(layout);
        GridView gridView = layout.findViewById(R.id.gridListView);
        gridView.setAdapter(adapter);
        builder.setNegativeButton(LabelProvider.get().cancelLabel, (dialog, which) -> dismissDialog(dialog, which));
        AlertDialog dialog = builder.create();
        // Set after create() so the listener can capture the dialog and dismiss it.
        gridView.setOnItemClickListener((parent, view, position, id) -> onItemChosen(dialog, parent, view, position, id));

        dialog.show();
    }

    /**
     * Without a purchase, the color dialog stays open and the purchase dialog gets a tag with the
     * grid position, for example "button:3".
     */
    private void onItemChosen(final AlertDialog dialog, AdapterView paramAdapterView, View paramView, int pos, long paramLong) {
        final boolean hasPurchased = PremiumManager.adsRemoved;

        if (hasPurchased) {
            selectColor(pos);
            dialog.dismiss();
        } else {
            host.premiumManager.showPurchaseDialog(dialog, "button:" + pos);
        }
    }

    /**
     * pos must lie in 0 to 9 for both arrays. From onItemChosen the toast is skipped, since that
     * path needs adsRemoved to be true.
     */
    public final void selectColor(int pos) {
        selectedIndex = pos;
        setUnpressedState();
        MainActivity.prefsEditor.putString("button_color", colorNames[selectedIndex]);
        MainActivity.prefsEditor.apply();
        if (!PremiumManager.adsRemoved) {
            Toast.makeText(host.activity, LabelProvider.get().colorSelected + " " + colorNames[pos] + "!", Toast.LENGTH_LONG).show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
