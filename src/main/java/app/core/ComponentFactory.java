/*
 * Builds component holders, either with default settings or for a named package, falling back to
 * the default holder when that package is not found.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class ComponentFactory {

	private final Context context;
	private final SettingsStore settings;
	private final ProviderConfig provider;
	final Map<String, ComponentHolder> cache = new HashMap<>();

	public ComponentFactory(Context context, SettingsStore settings, ProviderConfig provider) {
		this.context = context;
		this.settings = settings;
		this.provider = provider;
	}

	final ComponentHolder createDefault() {
		return new ComponentHolder(context, provider.getCache(), provider.executor, (byte) 0);
	}

	/**
	 * The package is checked first, and a NameNotFoundException yields the default holder instead
	 * of an error. Otherwise the package's data is loaded into a data source over the provider's
	 * cache, and a loader drives it on the main executor.
	 */
	final ComponentHolder createForPackage(String packageName) {
		final PackageInfoHolder pi = PackageInfoHolder.of(context);
		try {
			pi.checkPackage(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return createDefault();
		}
		final PackageData data = new PackageData();
		data.load(context, packageName, false);
		final DataSource source = new DataSource(provider.getCache(), data);
		final ScheduledLoader loader = new ScheduledLoader(Threads.mainExecutor(), source);
		return new ComponentHolder(pi, source, loader, (byte) 0);
	}

}
