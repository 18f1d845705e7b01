/*
 * Puts an adaptive banner ad into the sound fragment's banner layout and takes it down again. show
 * looks up the layout, builds an AdView sized to the screen width, wires the close button to the
 * premium dialog and starts a load with the stored extras; the layout is made visible only once
 * the ad has loaded. destroy undoes this, and relayout runs destroy and then show, so the layout
 * and ad view are looked up and built anew each time.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sweettangerine.oof.R;

public final class BannerAdController {
   private AdView adView;
   private Bundle adRequestExtras;
   /**
    * Set by show, and null before that or when the fragment has no banner layout.
    */
   ConstraintLayout bannerLayout;
   private HostContext host;
   private int placement;

   public BannerAdController(HostContext host, Bundle adRequestExtras, int placement) {
      this.host = host;
      this.adRequestExtras = adRequestExtras;
      this.placement = placement;
   }

   /**
    * Tapping close only opens the premium dialog; the banner itself is left in place.
    */
   private void onCloseClicked(View view) {
      this.host.premiumManager.showPremiumDialog();
   }

   public final void show() {
      // Without a sound fragment, or without the banner layout in its root view, show does nothing
      // further.
      if (this.host.soundFragment != null) {
         ConstraintLayout layout = this.host.soundFragment.rootView.findViewById(R.id.layout_banner);
         this.bannerLayout = layout;
         if (layout != null) {
            this.adView = new AdView(this.host.activity);
            // The width comes from the default display's metrics; for example, 1080 px at density
            // 2.75 gives 392.7, which the cast truncates to 392 dp.
            Display display = this.host.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // banner width in dp
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.host.activity, (int)(metrics.widthPixels / metrics.density));
            this.adView.setAdSize(adSize);
            this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            ((FrameLayout)this.bannerLayout.findViewById(R.id.banner_ad_layout)).addView(this.adView);
            ImageView closeButton = this.bannerLayout.findViewById(R.id.x_button);
            closeButton.setOnClickListener(clicked -> this.onCloseClicked(clicked));
            // With a nonzero tint mode the close icon is tinted white; mutate comes first so the
            // tint stays on this drawable and not on its shared constant state.
            if (FeatureFlags.tintMode != 0) {
               Drawable drawable = closeButton.getDrawable();
               drawable.mutate();
               DrawableUtils.tint(drawable, Color.WHITE);
               closeButton.setImageDrawable(drawable);
            }

            if (this.adView != null) {
               this.adView.setVisibility(View.VISIBLE);
               // Only onAdLoaded acts, so a failed load never reveals the banner layout.
               this.adView.setAdListener(new AdListener() {
                  @Override
                  public final void onAdClicked() {
                  }

                  @Override
                  public final void onAdClosed() {
                  }

                  @Override
                  public final void onAdFailedToLoad(int errorCode) {
                  }

                  @Override
                  public final void onAdLeftApplication() {
                  }

                  @Override
                  public final void onAdLoaded() {
                     BannerAdController.this.bannerLayout.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public final void onAdOpened() {
                  }
               });
               // The stored extras are passed to the AdMob adapter as network extras on the
               // request.
               AdRequest request = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, this.adRequestExtras).build();
               this.adView.loadAd(request);
            }
         }
      }

   }

   /**
    * Destroys and hides the ad view and removes the layout; does nothing if show never created a
    * view.
    */
   public final void destroy() {
      if (this.adView != null) {
         this.adView.destroy();
         this.adView.setVisibility(View.INVISIBLE);
         this.bannerLayout.setVisibility(View.GONE);
      }

   }

   /** Loads the banner again for the new screen size. */
   public final void relayout() {
      // destroy runs first so the current AdView is destroyed before show replaces the field with
      // a new one.
      destroy();
      show();
   }
}
