/*
 * Feeds a grid with one image cell per position: the count comes from the styles array, each item
 * and image come from the drawable list at the same index, and views are recycled whenever the
 * grid offers one.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/** One cell per button style, showing that style's drawable. */
public final class GridAdapter extends BaseAdapter {
    private final Activity activity;
    private final int layoutId;
    private final int imageId;
    private final int[] styles;
    private final List<Drawable> drawables;

    public GridAdapter(Activity activity, int layoutId, int imageId, int[] styles, List<Drawable> drawables, Resources resources) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.styles = styles;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        // drawables must hold at least styles.length entries, or getItem and getView throw
        // IndexOutOfBoundsException for the later positions.
        return styles.length;
    }

    @Override
    public Object getItem(int position) {
        return drawables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is inflated with attachToRoot false because the grid adds the returned view
        // itself.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layoutId, parent, false);
        ((ImageView) view.findViewById(imageId)).setImageDrawable(drawables.get(position));
        return view;
    }
}
