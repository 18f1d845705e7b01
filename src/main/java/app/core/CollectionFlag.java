/*
 * Reports whether a single boolean flag, read through a content source scoped to one package, is
 * enabled.
 */
package app.core;

public final class CollectionFlag implements FlagSupplier {

	private final static Flag<Boolean> collectionFlag = Flag.create(new ContentSource(
			PackageNames.of("com.google.android.gms.measurement")), "measurement.module.collection.conditionally_omit_admob_app_id", true);

	@Override
	public final boolean isEnabled() {
		return collectionFlag.get();
	}

}
