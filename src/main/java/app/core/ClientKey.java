/*
 * Key that compares instances by their holder and target, and makes any closed key unequal to
 * every other key.
 */
package app.core;

public final class ClientKey<O extends ServiceApi.ApiOptions> {
	private boolean closed;
	public ServiceApi<O> holder;
	private O target;
	private int hash;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ClientKey)) {
			return false;
		}
		ClientKey key = (ClientKey) obj;
		// If either key is closed the result is false even when holder and target match; only the
		// identity check above can still return true.
		return !this.closed && !key.closed && ObjectUtil.equal(this.holder, key.holder) && ObjectUtil.equal(this.target, key.target);
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}
}
