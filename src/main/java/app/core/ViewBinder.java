/*
 * Contract for an object that binds views by string id and handles their clicks and touches. It
 * exposes those views through a root view, a FrameLayout container and three maps of weakly held
 * views.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface ViewBinder extends View.OnClickListener, View.OnTouchListener 	
{	
	public void bindView(String id,View v);
	public String getAdUnitId();
	public View getRootView();
	public BinderConfig getConfig();
	public View findView(String id);
	/**
	 * Values are WeakReferences, so a caller must handle a reference whose get() returns null.
	 */
	public Map<String, WeakReference<View>> getCachedViews();
	public Map<String, WeakReference<View>> getVisibleViews();
	public Map<String, WeakReference<View>> getTaggedViews();
	public FrameLayout getContainer();
	public RemoteObject getState();
	

			
}
