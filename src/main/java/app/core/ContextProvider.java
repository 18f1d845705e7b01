/*
 * Supplies a bundle of the injected Context and the value a ContextHolder derives from it,
 * rejecting a null result as a non-nullable provider must.
 */
package app.core;

import android.content.Context;

public final class ContextProvider implements Factory<ContextResult> {

	private final Provider<Context> contextProvider;

	public ContextProvider(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public ContextResult get() {
		Context context = contextProvider.get();
		ContextSource source = new ContextHolder(context);
		return Preconditions.checkNotNull(new ContextBundle(context, source.get()), 
		                           "Cannot return null from a non-@Nullable @Provides method");
	}

}
