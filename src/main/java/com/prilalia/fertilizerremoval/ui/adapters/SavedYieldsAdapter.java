/*
 * Lists saved yield goals, showing each item's name with its goal and a short metric label. When a
 * row is tapped, it posts a SavedYieldClicked event with the item's id on the default event bus.
 * The adapter reads the list it was given directly, so the row count and contents follow that
 * list.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.beans.events.SavedYieldClicked;
import com.prilalia.fertilizerremoval.beans.local.YieldItem;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SavedYieldsAdapter extends RecyclerView.Adapter<SavedYieldsAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.goal_metric)
        TextView mGoalMetric;

        @BindView(R.id.savedItem)
        ConstraintLayout mSavedItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<YieldItem> items;

    public SavedYieldsAdapter(List<YieldItem> items){
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_yield_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(items.get(position).getName());
        // MessageFormat fills {0} with the goal and {1} with the first three characters of the
        // metric type; for example, goal 40 and metric "bushels" give "40(bus)". A metric type
        // shorter than three characters makes substring throw.
        holder.mGoalMetric.setText(MessageFormat.format("{0}({1})", items.get(position).getYieldGoal(), items.get(position).getMetricType().substring(0,3)));
        holder.mSavedItem.setOnClickListener(v -> {
            // Uses the id at the position captured during this bind.
            EventBus.getDefault().post(new SavedYieldClicked(items.get(position).getId()));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
