/*
 * Lists nutrients with their figures for a chosen goal. Each row shows the name with its
 * abbreviation's digits as subscripts, the grain and stover values scaled by desiredGoal, and
 * their total. Rows without stover hide both part columns and widen the name to half the screen.
 * Every bind posts a ChangeHeadTabEvent saying whether that row has stover, and a tap on the name
 * passes the row position to NutrientItemClick.
 */
package com.prilalia.fertilizerremoval.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.Utils;
import com.prilalia.fertilizerremoval.beans.events.ChangeHeadTabEvent;
import com.prilalia.fertilizerremoval.beans.server.Nutrient;
import com.prilalia.fertilizerremoval.di.module.NutrientItemClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NutrientsAdapter extends RecyclerView.Adapter<NutrientsAdapter.ViewHolder> {
    /**
     * View for an item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.grain)
        TextView mGrain;

        @BindView(R.id.stover)
        TextView mStover;

        @BindView(R.id.amount)
        TextView mAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private NutrientItemClick nutrientItemClick;
    private List<Nutrient> nutrients;
    /**
     * Multiplier for the grain and stover values; the default of 1 also means no goal is set, and
     * the number columns are left blank.
     */
    private float desiredGoal = 1;

    public NutrientsAdapter(Context context, List<Nutrient> items, NutrientItemClick onNutrientItemClick) {
        this.context = context;
        nutrients = items;
        this.nutrientItemClick = onNutrientItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nutrient_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Html.fromHtml turns the sub tags built by getSubscriptAbbrevation into subscript spans.
        holder.mName.setText(Html.fromHtml(nutrients.get(position).getName() + " (" + getSubscriptAbbrevation(nutrients.get(position).getAbbr()) + ")"));

        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nutrientItemClick.NutrientItemClick(position);
            }
        });

        // Grain must be a numeric string or parseFloat throws; for example, grain "0.5" with
        // desiredGoal 40 gives 20.0, shown as 20.00.
        float grain = Float.parseFloat(nutrients.get(position).getGrain()) * desiredGoal;
        if (nutrients.get(position).getStover() != null) {
            float stover = Float.parseFloat(nutrients.get(position).getStover()) * desiredGoal;
            // A recycled holder from a no-stover row gets its columns and the name's width back.
            holder.mGrain.setVisibility(View.VISIBLE);
            holder.mStover.setVisibility(View.VISIBLE);
            // Undoes the half-screen width that a no-stover bind may have set on this recycled
            // holder.
            holder.mName.getLayoutParams().width = 0;
            if (desiredGoal != 1) {
                holder.mGrain.setText(String.format("%.2f", grain));
                holder.mStover.setText(String.format("%.2f", stover));
                // The total is scaled grain plus scaled stover: with stover "0.3" and the example
                // above it shows 32.00.
                holder.mAmount.setText(String.format("%.2f", grain + stover));
            } else {
                holder.mGrain.setText("");
                holder.mStover.setText("");
                holder.mAmount.setText("");
            }
            EventBus.getDefault().post(new ChangeHeadTabEvent(true));
        } else {

            holder.mGrain.setVisibility(View.GONE);
            holder.mStover.setVisibility(View.GONE);

            // Half the screen width in pixels, for example 540 on a screen 1080 pixels wide.
            holder.mName.getLayoutParams().width = Utils.getScreenSize(context).x / 2;

            EventBus.getDefault().post(new ChangeHeadTabEvent(false));

            // Without stover, the total is just the scaled grain.
            if (desiredGoal != 1)
                holder.mAmount.setText(String.format("%.2f", grain));
            else
                holder.mAmount.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return nutrients.size();
    }

    public void setDesiredGoal(float desiredGoal) {
        // Only stores the value; rows already on screen keep their old numbers until the adapter
        // rebinds them.
        this.desiredGoal = desiredGoal;
    }

    /**
     * Builds the abbreviation as HTML, wrapping each digit character in its own sub tags; for
     * example, "AB2" becomes "AB<sub>2</sub>", and "A12" gets two separate sub pairs.
     */
    public String getSubscriptAbbrevation(String str) {
        String out = "";
        for (int i = 0; i < str.length(); i++) {
            if (!TextUtils.isDigitsOnly(String.valueOf(str.charAt(i)))) {
                out += String.valueOf(str.charAt(i));
            } else {
                out += "<sub>" + String.valueOf(str.charAt(i)) + "</sub>";
            }
        }
        return out;
    }
}
