/*
 * Declares one hasFlag query plus seven empty final classes sharing an abstract holder; each
 * instance has its own mutable extras Bundle, while one empty Bundle is shared statically.
 */
package app.core;

import android.os.Bundle;

public interface OptionFlags {
    boolean hasFlag();

    abstract class BundleHolder {
        private static final Bundle EMPTY_BUNDLE = new Bundle();
        Bundle extras;
    }

    final class ExtraFive extends BundleHolder {}

    final class ExtraFour extends BundleHolder {}

    final class ExtraOne extends BundleHolder {}

    final class ExtraSeven extends BundleHolder {}

    final class ExtraSix extends BundleHolder {}

    final class ExtraThree extends BundleHolder {}

    final class ExtraTwo extends BundleHolder {}
}
