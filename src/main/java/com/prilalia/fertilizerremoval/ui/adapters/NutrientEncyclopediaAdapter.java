/*
 * Shows the name of each NutireantModel.Datum as a grid cell inflated from
 * nutrient_encyclopedia_item. The list is kept as passed in and the item count follows its size. A
 * tap reports the holder's position to ClickItem.showHtmlContent.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.beans.server.nutrientModel.NutireantModel;
import com.prilalia.fertilizerremoval.di.module.ClickItem;

import java.util.List;

/**
 * Grid cells of the nutrient encyclopedia; tapping a cell hands its position to the ClickItem.
 */
public class NutrientEncyclopediaAdapter extends RecyclerView.Adapter<NutrientEncyclopediaAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the layout's root to be a TextView; any other root throws
            // ClassCastException when the holder is built.
            mName = (TextView) itemView;
        }
    }

    private final List<NutireantModel.Datum> items;
    private final Context context;
    private final ClickItem clickItem;

    public NutrientEncyclopediaAdapter(List<NutireantModel.Datum> items, Context context, ClickItem clickItem) {
        this.items = items;
        this.context = context;
        this.clickItem = clickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.nutrient_encyclopedia_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(items.get(position).getName());
        // The position is read when the cell is tapped rather than captured at bind time, so it
        // stays right after items move; it is NO_POSITION (-1) while the holder is being removed.
        holder.mName.setOnClickListener(v -> clickItem.showHtmlContent(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
