/*
 * Shows a list of crops, one name per row, and reports the tapped crop on the default event bus as
 * a CropSelectedEvent carrying its id and name. The list passed to the constructor is kept by
 * reference, so the row count and contents follow it. Each holder gets its views through
 * ButterKnife when it is created.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.beans.events.CropSelectedEvent;
import com.prilalia.fertilizerremoval.beans.server.CropResponseData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CropsAdapter extends RecyclerView.Adapter<CropsAdapter.ViewHolder> {
    /**
     * View for an item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        LinearLayout mItemLayout;

        @BindView(R.id.cropName)
        TextView mCropName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<CropResponseData> items;

    public CropsAdapter(List<CropResponseData> items){
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mCropName.setText(items.get(position).getName());
        // The click reads the id and name from the list at the position captured during this bind.
        holder.mItemLayout.setOnClickListener(v -> {
            EventBus.getDefault().post(new CropSelectedEvent(items.get(position).getId(), items.get(position).getName()));
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list; an empty list shows no rows.
        return items.size();
    }
}
