/*
 * Wraps a platform AccessibilityNodeProvider so that subclasses can supply virtual accessibility
 * nodes through compat types. The default constructor picks the provider class for the running API
 * level. Each platform callback is forwarded to an overridable method of this wrapper, and the
 * platform node is unwrapped from the compat result.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderCompat {

	static class NodeProviderBase extends AccessibilityNodeProvider {
		final NodeProviderCompat wrapper;

		NodeProviderBase(NodeProviderCompat wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
			NodeInfoCompat compat = wrapper.createNode(virtualViewId);
			// A null compat node becomes null, meaning no node exists for that virtual view id.
			return compat == null ? null : compat.node;
		}

		@Override
		public boolean performAction(int virtualViewId, int action, Bundle arguments) {
			return wrapper.performNodeAction(virtualViewId, action, arguments);
		}

		@Override
		public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
			return null;
		}
	}

	/**
	 * Adds focus lookup, so focus search is forwarded to the wrapper only from KitKat on.
	 */
	static final class NodeProviderApi19 extends NodeProviderBase {
		NodeProviderApi19(NodeProviderCompat wrapper) {
			super(wrapper);
		}

		@Override
		public AccessibilityNodeInfo findFocus(int focus) {
			NodeInfoCompat compat = wrapper.findFocusNode(focus);
			return compat == null ? null : compat.node;
		}
	}

	public final Object provider;

	/**
	 * Below Jelly Bean the provider stays null, so callers must cope with having no provider.
	 */
	public NodeProviderCompat() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			provider = new NodeProviderApi19(this);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			provider = new NodeProviderBase(this);
		} else {
			provider = null;
		}
	}

	public NodeProviderCompat(Object provider) {
		this.provider = provider;
	}

	/**
	 * These base versions return null or false, meaning no virtual nodes, no focus and no handled
	 * actions until a subclass overrides them.
	 */
	public NodeInfoCompat createNode(int virtualViewId) {
		return null;
	}

	public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
		return false;
	}

	public NodeInfoCompat findFocusNode(int focus) {
		return null;
	}
}
