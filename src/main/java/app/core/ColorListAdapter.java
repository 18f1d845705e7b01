/*
 * Shows one colored text label per row in a RecyclerView. It takes the label text, background
 * color and text color for each position from three parallel collections and passes taps on a
 * label to a listener as that label's position.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.oof.R;

import java.util.List;

public final class ColorListAdapter extends RecyclerView.Adapter {

    private final List<Integer> textColors;
    private final List<Integer> backgroundColors;
    private final String[] labels;

    public ColorListAdapter(String[] labels, List<Integer> textColors, List<Integer> backgroundColors) {
        this.labels = labels;
        this.textColors = textColors;
        this.backgroundColors = backgroundColors;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The item layout's root must be a TextView for this cast; attachToRoot is false because
        // RecyclerView adds the view itself.
        TextView textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_label, viewGroup, false);
        return new TextViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((TextViewHolder) viewHolder).label.setText(this.labels[position]);
        ((TextViewHolder) viewHolder).label.setBackgroundColor(this.backgroundColors.get(position));
        ((TextViewHolder) viewHolder).label.setTextColor(this.textColors.get(position));
        ((TextViewHolder) viewHolder).label.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the position captured when this row was bound.
                onItemClicked(position, view);
            }
        });
    }

    @Override
    public final int getItemCount() {
        // The row count comes from labels alone, so both color lists need at least as many
        // entries, or get throws IndexOutOfBoundsException during binding.
        return this.labels.length;
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {

        final TextView label;

        TextViewHolder(TextView textView) {
            super(textView);
            this.label = textView;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private void onItemClicked(int position, View view) {
        // listener must be set before any tap, or this throws NullPointerException.
        this.listener.onItemClick(position);
    }

    public OnItemClickListener listener;
}
