/*
 * Shows a list of SmileItem entries in a RecyclerView and moves a single selected flag between
 * them. onCreateViewHolder inflates item_smile rows, and onBindViewHolder hands each item to
 * SmileHolder.bind, which draws the selection state and loads the item's asset image. A row click
 * goes through selectItem to move the flag. It then writes the chosen position into the RateDialog
 * given as callback, rewrites that dialog's texts and logs one analytics event per choice.
 */
package com.evsavia.flashlight.activity.main.rate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.flashlight.core.analytics.Analytics;
import app.flashlight.core.analytics.AnalyticsEvent;
import app.flashlight.core.model.SmileItem;
import app.flashlight.core.screen.main.rate.OnSmileSelectedListener;
import b.c.a.c_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrinex.flashlight.R;

import java.util.List;

public class SmileAdapter extends RecyclerView.Adapter<SmileAdapter.SmileHolder> {

    /**
     * Index of the item whose flag is set; it starts at 2, so the first selectItem call reads
     * items.get(2) and the list needs at least three items.
     */
    public int selectedIndex = 2;
    public List<SmileItem> items;
    public Activity activity;
    public OnSmileSelectedListener callback;

    public SmileAdapter(Activity activity, List<SmileItem> items, OnSmileSelectedListener callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public SmileHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_smile, viewGroup, false);
        return new SmileHolder(view);
    }

    @Override
    public void onBindViewHolder(SmileHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears the flag at the old index and sets it at the new one, passing each index to a_5.a.
     * Example: with selectedIndex 2, selectItem(0) sets item 2 to false and item 0 to true and
     * leaves selectedIndex at 0; selecting the current index clears and then sets the same flag,
     * so it stays selected.
     */
    public void selectItem(int position) {
        items.get(selectedIndex).selected = false;
        a_5.a(selectedIndex, 1);

        selectedIndex = position;
        items.get(selectedIndex).selected = true;
        a_5.a(selectedIndex, 1);
    }

    public class SmileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_smile)
        public ImageView imgSmile;
        @BindView(R.id.item_layout)
        public View itemLayout;
        @BindView(R.id.dot_view)
        public View dotView;

        public SmileHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_layout)
        void onItemClicked() {
            // The value of c() serves as both the new selected index and the dialog's
            // selectedSmile.
            selectItem(c());
            int position = c();
            // callback must be a RateDialog, or this cast throws ClassCastException; the dialog's
            // fields and views are then written directly.
            RateDialog dialog = (RateDialog) callback;
            dialog.selectedSmile = position;

            // Update the rate dialog texts for the chosen smile
            switch (position) {
                // Positions 0, 1 and 2 each log their own event and set a status colour, a status
                // string and an info string; 0 and 1 label btnOk with the feedback string, 2 with
                // the review string.
                case 0:
                    Analytics.tracker.log(new AnalyticsEvent("DiaglogRate_ButtonBad_Clicked", new Bundle()));
                    dialog.txtSmileStatus.setTextColor(Color.parseColor("#FF9800"));
                    dialog.txtSmileStatus.setText(dialog.getContext().getString(R.string.smile_not_good_status));
                    dialog.txtSmileInfo.setText(dialog.getContext().getString(R.string.smile_not_good_info));
                    dialog.btnOk.setText(dialog.getContext().getString(R.string.feedback));
                    break;
                case 1:
                    Analytics.tracker.log(new AnalyticsEvent("DiaglogRate_ButtonGood_Clicked", new Bundle()));
                    dialog.txtSmileStatus.setTextColor(Color.parseColor("#008DFD"));
                    dialog.txtSmileStatus.setText(dialog.getContext().getString(R.string.smile_normal_status));
                    dialog.txtSmileInfo.setText(dialog.getContext().getString(R.string.smile_normal_info));
                    dialog.btnOk.setText(dialog.getContext().getString(R.string.feedback));
                    break;
                case 2:
                    Analytics.tracker.log(new AnalyticsEvent("DialogRate_ButtonVerygood_Clicked", new Bundle()));
                    dialog.txtSmileStatus.setTextColor(Color.parseColor("#FF0000"));
                    dialog.txtSmileStatus.setText(dialog.getContext().getString(R.string.smile_love_it_status));
                    dialog.txtSmileInfo.setText(dialog.getContext().getString(R.string.smile_love_it_info));
                    dialog.btnOk.setText(dialog.getContext().getString(R.string.review));
                    break;
                // Any other position changes only the selection and selectedSmile.
                default:
                    break;
            }
        }

        /**
         * Both branches set the dot and the background, because a holder can be reused for a
         * different item; INVISIBLE keeps the dot's space in the layout.
         */
        void bind(SmileItem item) {
            if (item.selected) {
                dotView.setVisibility(View.VISIBLE);
                itemLayout.setBackgroundResource(R.drawable.bg_smile_item_selected);
            } else {
                dotView.setVisibility(View.INVISIBLE);
                itemLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            if (!adapter().activity.isFinishing()) {
                c_2.c(adapter().activity.getApplicationContext())
                        .a("file:///android_asset/" + item.assetName)
                        .a(imgSmile);
            }
        }

        /**
         * Lets the inner holder reach the enclosing adapter's fields.
         */
        private SmileAdapter adapter() {
            return SmileAdapter.this;
        }
    }
}
