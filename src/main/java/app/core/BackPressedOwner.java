/*
 * Owner type that also hands out its back-press dispatcher.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends OwnerBase {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
