/*
 * Manages the remove-ads purchase and the premium, purchase and piracy dialogs, and unlocks single
 * actions through rewarded videos. The constructor styles the menu entry, connects billing and
 * starts a background environment check that sets environmentSafe. BillingListener then queries
 * the product, stores its price and marks it verified, and applies ad removal when a purchase
 * arrives. The dialogs read the shared flags adsRemoved, piracyDetected and priceVerified to
 * choose which buttons to show and what a purchase click does.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.oof.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import QSwejo.HosUo;
import QSwejo.NWLgN;
import QSwejo.VqkH;
import application.main.MainActivity;
import application.main.util.ConnectivityReceiver;

public final class PremiumManager
{
  /**
   * Static, so every instance and other classes see one value; showPurchaseDialog hides its
   * premium button when this is set.
   */
  public static boolean premium;
  /**
   * Static; set by applyAdRemoval, which also saves it under "removedAds", and cleared again by
   * showPiracyDialog.
   */
  public static boolean adsRemoved;

  private final HostContext appCore;
  private final MainActivity activity;
  public final BillingClientWrapper billing;
  /**
   * Product entry for "remove_ads" kept from the details query; launchPurchase needs it, so a
   * purchase click before the query answers only shows an error.
   */
  private NWLgN removeAdsPurchase;
  private PlaybackState adManager;
  private boolean piracyDetected = false;
  private boolean priceVerified = false;
  /**
   * Written by the constructor's background thread, so it stays false until that check finishes;
   * onSkuDetailsResponse only verifies the price once this is true.
   */
  private boolean environmentSafe = false;
  /**
   * Set when billing connects and the product query is sent; until then a purchase click shows an
   * error instead of launching billing.
   */
  private boolean purchaseRequested = false;
  private boolean rewardEarned = false; // A flag to track if the user completed the ad.
  /**
   * True while the premium dialog offers a purchase; applyAdRemoval picks its toast text from it
   * and then clears it.
   */
  public boolean purchaseInProgress = false;
  /**
   * Shown in the premium dialog until the product query replaces it with the store's price string.
   */
  private String price = "$ 1.49";

  /**
   * Needs inCore.activity already laid out, because the menu item is styled here before billing is
   * created.
   */
  public PremiumManager(HostContext inCore)
  {
    appCore = inCore;
    adManager = inCore.soundNotifier;
    activity = inCore.activity;

    // Set the state of the premium menu item.
    updatePremiumMenuItem();

    this.billing = new BillingClientWrapper(activity, new BillingListener());

    // Runs on its own thread because the checks touch the file system; it returns early without
    // setting environmentSafe when none of its conditions hold.
    new Thread()
    {
      public final void run()
      {
        // A known installer package skips the other checks and goes straight to setting the flag.
        if(InstallerCheck.getInstallerPackage(appCore.activity) == null)
        {
          boolean flag = false;
          String tags = Build.TAGS;

          if((tags != null) && tags.contains("test-keys"))
          {
            flag = true;
          }

          if(!flag)
          {
            flag = false;

            // Any one existing path among these su locations sets the flag and stops the loop.
            for(String path : new String[] {
              "/system/app/Superuser.apk",
              "/sbin/su",
              "/system/bin/su",
              "/system/xbin/su",
              "/data/local/xbin/su",
              "/data/local/bin/su",
              "/system/sd/xbin/su",
              "/system/bin/failsafe/su",
              "/data/local/su",
              "/su/bin/su"
            })
            {
              File file = new File(path);

              if(file.exists())
              {
                flag = true;
                break;
              }
            }

            // Reached only when no test-keys tag and no listed file was found; the last chance is
            // InstallerCheck.isTrustedEnvironment.
            if(!flag && !InstallerCheck.isTrustedEnvironment())
            {
              return;
            }
          }
        }

        environmentSafe = true;
      }
    }.start();
  }

  /**
   * Styles the navigation drawer's premium entry: the title "Premium" in the premium colour once
   * ads are removed, otherwise "Get premium" in the theme's primary text colour.
   */
  private void updatePremiumMenuItem()
  {
    NavigationView anv = activity.findViewById(R.id.nav_view);

    MenuItem menuItem = anv.getMenu().findItem(R.id.menuitem_premium);
    SpannableString text;

    if(adsRemoved)
    {
      text = new SpannableString("Premium");
      text.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.premium)),
        0, text.length(), 0);
    }
    else
    {
      TypedValue val = new TypedValue();

      // Reads textColorPrimary from the current theme; the array must be recycled after use, as
      // the next lines do.
      TypedArray arr
        = activity.obtainStyledAttributes(val.data, new int[]
        {
          android.R.attr.textColorPrimary
        });

      int typedValue = arr.getColor(0, 0);
      arr.recycle();

      text = new SpannableString("Get premium");
      text.setSpan(
        new ForegroundColorSpan(typedValue),
        0, text.length(), 0);
    }

    menuItem.setTitle(text);
    Drawable drawable = menuItem.getIcon();

    // Mutating first keeps the tint on this item's drawable instead of every drawable sharing the
    // same resource state.
    drawable.mutate();

    // BlendModeColorFilter exists only from API 29; older versions fall back to the PorterDuff
    // overload.
    if(Build.VERSION.SDK_INT >= 29)
    {
      drawable.setColorFilter(new BlendModeColorFilter(
        ContextCompat.getColor(activity, R.color.premium2), BlendMode.SRC_ATOP));
    }
    else
    {
      drawable.setColorFilter(ContextCompat.getColor(activity, R.color.premium2),
        PorterDuff.Mode.SRC_ATOP);
    }
  }

  private void onPremiumCancelClick(AlertDialog dialog, View view)
  {
    dialog.dismiss();
    purchaseInProgress = false;
  }

  /**
   * Opens the premium dialog before closing the purchase dialog and, if present, the dialog that
   * opened it.
   */
  private void closeAndShowPremium(AlertDialog dialogA, AlertDialog dialogP, View view)
  {
    showPremiumDialog();
    dialogA.dismiss();

    if(dialogP != null)
    {
      dialogP.dismiss();
    }
  }

  /**
   * Plays a rewarded video and, once the user has earned the reward, runs the action it unlocks.
   * action is "type:argument", for example "theme:3" runs setTheme(3), while "save_sound" and
   * "share_sound" need no argument.
   */
  private void showRewardedVideo(AlertDialog dialogP, AlertDialog dialogA, String action, View view)
  {
    if (dialogP != null)
    {
      dialogP.dismiss();
    }
    dialogA.dismiss();

    // With no ad ready, a reload is requested so a later tap can succeed, and the user is told no
    // ad is available.
    if((adManager == null) || (adManager.rewardedAd == null) || !adManager.rewardedAd.isLoaded())
    {
      if(adManager != null)
      {
        adManager.loadAd();
      }

      Toast.makeText(activity,
      LabelProvider.labels().adUnavailable, Toast.LENGTH_LONG).show();

      return;
    }

    // Cleared before showing so a reward from an earlier ad can't unlock this action.
    rewardEarned = false;

    RewardedAdCallback adCallback = new RewardedAdCallback()
    {
      public final void onRewardedAdOpened()
      {
        PlaybackState.stateCounter = 0;
      }

      public final void onRewardedAdClosed()
      {
        // onUserEarnedReward fires before the ad closes; closing without it only shows the
        // not-earned toast.
        if(rewardEarned)
        {
          // Complete the required action
          String[] payload = new String[2];

          String type;

          if(action.contains(":"))
          {
            // Only the first two parts are used, so "tone:x:y" passes "x" on as the argument.
            payload = action.split(":");
            type = payload[0];
          }
          else
          {
            type = action;
          }

          switch(type)
          {
            case "theme":
              activity.mainController.setTheme(Integer.parseInt(payload[1]));
              break;
            case "tone":
              // The export runs only when ensureWritePermission returns true; otherwise the earned
              // action is not run on this close.
              if(appCore.soundTaskRunner.ensureWritePermission("both"))
              {
                appCore.soundTaskRunner.exportAsType(payload[1]);
              }
              break;
            case "button":
              appCore.soundFragment.timer.selectColor(Integer.parseInt(payload[1]));
              break;
            case "save_sound":
              if(appCore.soundTaskRunner.ensureWritePermission("storage"))
              {
                appCore.soundTaskRunner.startExport();
              }
              break;
            case "share_sound":
              appCore.soundTaskRunner.shareSong();
              break;
            default:
              break;
          }
        }
        else
        {
          Toast.makeText(activity,
            LabelProvider.labels().rewardNotEarned, Toast.LENGTH_LONG).show();
        }

        // Reset and reload after every close, so each ad unlocks at most one action.
        rewardEarned = false;

        // Reload the ad for the next time.
        if(adManager != null)
        {
          adManager.loadAd();
        }
      }

      public final void onUserEarnedReward(RewardItem reward)
      {
        rewardEarned = true;
      }

      public final void onRewardedAdFailedToShow(int type)
      {
        if(adManager != null)
        {
          adManager.loadAd();
        }

        Toast.makeText(activity,
        LabelProvider.labels().adUnavailable, Toast.LENGTH_SHORT).show();
      }
    };

    if(adManager != null)
    {
      adManager.rewardedAd.show(activity, adCallback);
    }
  }

  private static void dismissDialog(AlertDialog dialog, View view)
  {
    dialog.dismiss();
  }

  /**
   * Cancelling the premium dialog by back press or outside tap ends the purchase flow, as the
   * cancel button does.
   */
  private void onPurchaseCancelled(DialogInterface di)
  {
    purchaseInProgress = false;
    return;
  }

  private static void dismissOnClick(DialogInterface di, int whichButton)
  {
    di.dismiss();
  }

  /**
   * Shared by the purchase callbacks and the piracy branch of the purchase button; the numbered
   * steps keep memory, saved preferences, menu, ads and stats in step.
   */
  private void applyAdRemoval()
  {
    // 1. Update the local flag.
    adsRemoved = true;

    // 2. Permanently save the preference to disk so it works on your next app launch.
    MainActivity.prefsEditor.putBoolean("removedAds", true);
    MainActivity.prefsEditor.apply();

    // 3. Flip the menu back to "Premium"
    updatePremiumMenuItem();

    // 4. Turn off ads
    if (adManager != null)
    {
      adManager.disableAds();
    }

    // 5. Update the dependent state
    StatsUpdater.update(appCore);

    // The message depends on whether the premium dialog's purchase flow was still open when the
    // removal was applied.
    Toast.makeText(
      activity,
      purchaseInProgress
        ? LabelProvider.labels().adsRemovedMessage
        : LabelProvider.labels().purchaseFailedMessage,
      Toast.LENGTH_LONG
    ).show();

    purchaseInProgress = false;
  }

  /**
   * Picks one of three paths: piracyDetected applies ad removal directly, a connection leads on to
   * billing or the notice, and no connection shows a toast.
   */
  private void onPurchaseButtonClick(AlertDialog dialog, View view)
  {
    dialog.dismiss();

    if(piracyDetected)
    {
      applyAdRemoval();

      try
      {
        if(Build.VERSION.SDK_INT >= 26)
        {
          ((Vibrator) appCore.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(
            VibrationEffect.createOneShot(50, 100));
        }
        else
        {
          ((Vibrator) appCore.activity
          .getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }
      }
      catch(NullPointerException e)
      {
      }
    }
    else if(ConnectivityReceiver.connected)
    {
      try
      {
        // An unverified price means the store answered with a price string that is not bare digits
        // and dots, so billing is launched; only a verified price falls through to the notice
        // below.
        if(!priceVerified)
        {
          // Both the query being sent and the product having arrived are needed before billing can
          // start.
          if(purchaseRequested)
          {
            if(removeAdsPurchase != null)
            {
              billing.launchPurchase(removeAdsPurchase);

              try
              {
                if(Build.VERSION.SDK_INT >= 26)
                {
                  ((Vibrator) appCore.activity.getSystemService(Context.VIBRATOR_SERVICE))
                  .vibrate(VibrationEffect.createOneShot(50, 100));
                }
                else
                {
                  ((Vibrator) appCore.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
                }
              }
              catch(NullPointerException e)
              {
              }

              return;
            }
            else
            {
              Toast.makeText(
                activity, LabelProvider.labels().errorMessage, Toast.LENGTH_LONG).show();
            }
          }

          else
          {
            Toast.makeText(
              activity, LabelProvider.labels().errorMessage, Toast.LENGTH_LONG).show();
          }

          return;
        }

        // The price came back without a currency: show the piracy notice instead.
        AlertDialog.Builder alertDialogBuilder
          = new AlertDialog.Builder(
            activity,
            DialogThemes.themes[DialogThemes.themeIndex]
          );

        View finalLayout =
        MainActivity.layoutInflater.inflate(R.layout.zpwagjsxzaamvmtsjjyczyuafzeeof, null, false);

        alertDialogBuilder.setView(finalLayout);

        TextView pirateTitle = (TextView)finalLayout.findViewById(R.id.pirate_title);
        TextView subject0 = (TextView)finalLayout.findViewById(R.id.pirate_prompt_subject_0);
        TextView subject1 = (TextView)finalLayout.findViewById(R.id.pirate_prompt_subject_1);
        pirateTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.piracy_confirmed));

        pirateTitle.setText(LabelProvider.labels().piracyConfirmedHeader);
        subject0.setText(LabelProvider.labels().piracyConfirmedMessage);
        subject1.setText(LabelProvider.labels().piracyPromptSecond);

        alertDialogBuilder.setPositiveButton(LabelProvider.labels().closeLabel, null).show();
      }
      catch(ActivityNotFoundException e)
      {
        Toast.makeText(
          activity, LabelProvider.labels().errorMessage, Toast.LENGTH_SHORT).show();

        Log.e("Error", e.toString());
      }
    }
    else
    {
      Toast.makeText(
        activity, LabelProvider.labels().piracyNotAvailable, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Clears the saved and in-memory ad removal, then shows the piracy notice; either way the dialog
   * is closed, ads are enabled again.
   */
  private void showPiracyDialog()
  {
    MainActivity.prefsEditor.putBoolean("removedAds", false);
    MainActivity.prefsEditor.apply();

    adsRemoved=false;

    AlertDialog.Builder alertDialogBuilder
      = new AlertDialog.Builder(
        appCore.activity,
        DialogThemes.themes[DialogThemes.themeIndex]
      );

    //Inflate the final layout passed to the dialog
    View finalLayout =
    activity.layoutInflater.inflate(R.layout.zpwagjsxzaamvmtsjjyczyuafzeeof, null, false);

    //Set the final layout in the dialog
    alertDialogBuilder.setView(finalLayout);

    //Button click listeners
    alertDialogBuilder.setPositiveButton(
      LabelProvider.labels().closeLabel, (DialogInterface.OnClickListener)this::onWatchVideoClick);

    // Back press or outside tap runs the same re-enabling as the close button.
    alertDialogBuilder.setOnCancelListener((DialogInterface.OnCancelListener)this::onRewardDialogCancelled);

    //Find and build final layout message
    TextView pirateTitle = (TextView)finalLayout.findViewById(R.id.pirate_title);
    TextView subject0 = (TextView)finalLayout.findViewById(R.id.pirate_prompt_subject_0);
    TextView subject1 = (TextView)finalLayout.findViewById(R.id.pirate_prompt_subject_1);
    pirateTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.piracy_confirmed));

    pirateTitle.setText(LabelProvider.labels().piracyHeader);
    subject0.setText(LabelProvider.labels().piracyMessage);
    subject1.setText(LabelProvider.labels().piracyPromptSecond);

    //Show the dialog
    alertDialogBuilder.show();
  }

  private void onPiracyDialogOk(AlertDialog dialog, View view)
  {
    dialog.dismiss();
    showPiracyDialog();
  }

  /**
   * Refreshes the menu entry after the flag was cleared and recreates the shared PlaybackState if
   * needed, so later ad calls in this class have a manager.
   */
  private void onRewardDialogCancelled(DialogInterface di)
  {
    updatePremiumMenuItem();

    // Make sure an ad manager exists, then turn ads back on.
    if (appCore.soundNotifier == null)
    {
      appCore.soundNotifier = new PlaybackState(appCore);
    }
    adManager = appCore.soundNotifier;
    adManager.enableAds();
  }

  /**
   * Same steps as the cancel listener; both must stay in step so every way of leaving the piracy
   * notice turns ads back on.
   */
  private void onWatchVideoClick(DialogInterface di, int whichBtn)
  {
    updatePremiumMenuItem();

    // Make sure an ad manager exists, then turn ads back on.
    if (appCore.soundNotifier == null)
    {
      appCore.soundNotifier = new PlaybackState(appCore);
    }
    adManager = appCore.soundNotifier;
    adManager.enableAds();
  }

  /**
   * Shows the premium dialog: a price with purchase and cancel buttons while ads are shown,
   * otherwise a close button and, only with piracyDetected, a purchase button that leads to the
   * piracy notice.
   */
  public final void showPremiumDialog()
  {
    AlertDialog premiumDialog
      = new AlertDialog.Builder(
        activity,
        DialogThemes.themes[DialogThemes.themeIndex]
      )
      .create();

    final LabelSet labels = LabelProvider.labels();

    PremiumBinding premiumLayout
      = (PremiumBinding) DataBindingUtil.inflate(
        activity.layoutInflater, R.layout.suxpjofgkwjbihngorphibhwo, null, false
      );

    premiumLayout.setViewModel(labels);
    View panel = premiumLayout.getRoot();

    premiumDialog.setView(panel);
    TextView title = panel.findViewById(R.id.premium_title);
    Button purchase = panel.findViewById(R.id.purchase_button);
    Button cancel = panel.findViewById(R.id.cancel_button);

    if(!adsRemoved)
    {
      // Set when the dialog opens, so a purchase that completes while it is open shows the success
      // message in applyAdRemoval.
      purchaseInProgress = true;
      premiumDialog.setOnCancelListener((DialogInterface.OnCancelListener)this::onPurchaseCancelled);
      TextView priceText = panel.findViewById(R.id.premiumPrice);
      priceText.setText(price);

      cancel.setOnClickListener(
        v -> onPremiumCancelClick(premiumDialog, v));

      purchase.setOnClickListener(
        v -> onPurchaseButtonClick(premiumDialog, v));
    }
    else
    {
      if(!piracyDetected)
      {
        // No pirates to see here, so move along
        purchase.setVisibility(View.GONE);
      }
      else
      {
        purchase.setOnClickListener((View v) -> onPiracyDialogOk(premiumDialog, v));
      }

      cancel.setText(LabelProvider.labels().closeLabel);
      cancel.setOnClickListener((View v) -> dismissDialog(premiumDialog, v));

      premiumDialog.setView(panel);
      ViewGroup layout = panel.findViewById(R.id.premium_desc_layout);

      TextView premCosts = panel.findViewById(R.id.premium_costs);

      TextView priceText = panel.findViewById(R.id.premiumPrice);

      // Removing the views, rather than hiding them, also drops the space the price and cost lines
      // took up.
      layout.removeView(premCosts);
      layout.removeView(priceText);

      title.setText(LabelProvider.labels().premiumTitle);
    }

    premiumDialog.show();
    try
    {
      if(Build.VERSION.SDK_INT >= 26)
      {
        ((Vibrator) appCore.activity.getSystemService(Context.VIBRATOR_SERVICE))
        .vibrate(VibrationEffect.createOneShot(50, 100));
      }
      else
      {
        ((Vibrator) appCore.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
      }
    }
    catch(NullPointerException e)
    {
    }
  }

  /**
   * Offers premium or a rewarded video to unlock one theme, tone or other action. dialog is the
   * caller's dialog, closed along with this one and allowed to be null; themeOrTone is passed
   * unchanged to showRewardedVideo.
   */
  public final void showPurchaseDialog(AlertDialog dialog, String themeOrTone)
  {
    AlertDialog.Builder alertDialogBuilder
      = new AlertDialog.Builder(
        activity,
        DialogThemes.themes[DialogThemes.themeIndex]
      );

    final LabelSet labels = LabelProvider.labels();

    PurchaseBinding purchaseLayout
      = (PurchaseBinding) DataBindingUtil.inflate(
        activity.layoutInflater, R.layout.sqooyfabmfhcxfrvxejuteitccgry, null, false
      );

    purchaseLayout.setLabels(labels);
    View panel = purchaseLayout.getRoot();

    alertDialogBuilder.setView(panel);

    alertDialogBuilder.setPositiveButton(
      LabelProvider.labels().dialogConfirm, (DialogInterface.OnClickListener)PremiumManager::dismissOnClick);

    AlertDialog finalDialog = alertDialogBuilder.create();

    //With the final dialog created, we could implement a click listener for the
    //"Purchase premium" button, if shown.
    Button premButton = panel.findViewById(R.id.purchase_premium);

    // Without premium the button opens the premium dialog; with premium it and the "or" text are
    // hidden and the texts switch to the premium wording.
    if(!premium)
    {
      premButton.setOnClickListener(
        (View v) -> closeAndShowPremium(finalDialog, dialog, v));
    }
    else
    {
      TextView orText = panel.findViewById(R.id.orView);
      orText.setVisibility(View.GONE);
      premButton.setVisibility(View.GONE);

      TextView premText = panel.findViewById(R.id.premiumDesc);
      premText.setText(LabelProvider.labels().premiumDescription);

      TextView premTitle = panel.findViewById(R.id.premium_title);
      premTitle.setText(LabelProvider.labels().premiumHeadline);
    }

    Button videoButton = panel.findViewById(R.id.watch_video);

    // These two values hide the video button; its listener below is still attached but can't be
    // tapped while hidden.
    if(themeOrTone.equals("xxurefgbcirrwcuszllwnexjceky") ||
      themeOrTone.equals("gtzxkpmqcqykzuxlgrcgtjahuculm"))
    {
      TextView orText = panel.findViewById(R.id.orView);
      orText.setVisibility(View.GONE);
      videoButton.setVisibility(View.GONE);
    }
    
    videoButton.setOnClickListener(
      (View v) -> showRewardedVideo(dialog, finalDialog, themeOrTone, v));

    //Show the dialog
    finalDialog.show();
  }

  /**
   * Billing callbacks; all of them do nothing once piracyDetected is set.
   */
  final class BillingListener implements BillingClientWrapper.Listener
  {
    private void onSkuDetailsResponse(HosUo result, List<NWLgN> skuDetails)
    {
      // A zero result code with at least one entry is handled; anything else is only logged with
      // the result's message.
      if((result.dfDiO == 0) && (skuDetails.size() != 0))
      {
        for(NWLgN sk : skuDetails)
        {
          String sku = sk.dfDiO();

          if(sku.equals("remove_ads"))
          {
            removeAdsPurchase = sk;
            price = sk.dfDiO.optString("price");

            boolean wh = false, ch = false;

            // Flags any space and any character other than digits or a dot. For "$ 1.49" both
            // flags are set and the price stays unverified; "1.49" sets neither.
            for(char c : price.toCharArray())
            {
              if (c == ' ')
              {
                wh=true;
              }
              else if ("0123456789.".indexOf(c) == -1)
              {
                ch = true;
              }
            }

            if(!(wh || ch) && environmentSafe)
            {
              priceVerified = true;

              // A verified price while ads are already removed resets the removal and shows the
              // piracy notice.
              if(adsRemoved)
              {
                showPiracyDialog();
              }
            }
          }
        }
      }
      else
      {
        Log.e("TEST ERROR: ", result.nWI);
      }
    }

    /**
     * Sets purchaseRequested before the query is sent so a purchase click can tell the query has
     * started.
     */
    public final void onBillingConnected()
    {
      if(!piracyDetected)
      {
        List<String> skuList = new ArrayList<>();
        skuList.add("remove_ads");
        purchaseRequested = true;

        billing.querySkuDetails(
          "inapp",
          skuList,
          (result, skuDetails) -> onSkuDetailsResponse(result, skuDetails)
        );
      }
    }

    /**
     * Both response code 0 and code 7 apply ad removal for "remove_ads" items, and code 1 shows a
     * purchase error; other codes show their number in a toast.
     */
    public void onPurchasesUpdated(List<VqkH> purchases, int responseCode)
    {
      if(!piracyDetected)
      {
        if(purchases != null)
        {
          if (responseCode == 0)
          {
            for(VqkH purchase : purchases)
            {
              if(purchase.dfDiO().equals("remove_ads"))
              {
                // applyAdRemoval sets adsRemoved, so repeated "remove_ads" entries in one list are
                // applied only once.
                if (!adsRemoved)
                {
                  applyAdRemoval();

                  int state = purchase.jRlQ();

                  // Only purchases in state 2 are acknowledged, and only when removal was applied
                  // here.
                  if (state == 2)
                  {
                    billing.acknowledge(purchase);
                  }
                }
              }
            }
          }
          else
          {
            switch(responseCode)
            {
              case 1:
                Toast.makeText(
                  activity, LabelProvider.labels().purchaseErrorMessage, Toast.LENGTH_LONG).show();

                break;

              case 7:

              for(VqkH purchase : purchases)
              {
                if(purchase.dfDiO().equals("remove_ads"))
                {
                  if (!adsRemoved)
                  {
                    applyAdRemoval();

                    int state = purchase.jRlQ();

                    if (state == 2)
                    {
                      billing.acknowledge(purchase);
                    }
                  }
                }
              }

              break;

              default:
                Toast.makeText(
                  activity, LabelProvider.labels().unknownErrorPrefix + responseCode, Toast.LENGTH_LONG).show();
            }
          }
        }
      }
    }
  }

}
