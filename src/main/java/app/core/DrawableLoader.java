/*
 * Loads a drawable resource through AppCompat first, so that vector resources work. It falls back
 * to ResourcesCompat with the given theme or the target context's own theme.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
   /**
    * Cleared for the whole process once AppCompat's class is found missing, so later loads go
    * straight to the fallback.
    */
   private static volatile boolean vectorEnabled = true;

   public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
      return loadDrawableInternal(context, context, resId, theme);
   }

   public static Drawable loadDrawable(Context context, Context targetContext, int resId) {
      return loadDrawableInternal(context, targetContext, resId, null);
   }

   private static Drawable loadDrawableInternal(Context context, Context targetContext, int resId, Resources.Theme theme) {
      try {
         if (vectorEnabled) {
            Context themedContext;
            // A given theme is applied by wrapping the target context; otherwise the target's own
            // theme is used.
            if (theme != null) {
               themedContext = new ContextThemeWrapper(targetContext, theme);
            } else {
               themedContext = targetContext;
            }

            return AppCompatResources.getDrawable(themedContext, resId);
         }
      } catch (NoClassDefFoundError e) {
         vectorEnabled = false;
      } catch (IllegalStateException e) {
         // When loading from another package's context, an IllegalStateException falls back to
         // ContextCompat; for the same package it is rethrown.
         if (!context.getPackageName().equals(targetContext.getPackageName())) {
            return ContextCompat.getDrawable(targetContext, resId);
         }

         throw e;
      } catch (Resources.NotFoundException e) {
      }

      if (theme == null) {
         theme = targetContext.getTheme();
      }

      return ResourcesCompat.getDrawable(targetContext.getResources(), resId, theme);
   }
}
