package com.obrinex.flashlight.customview.autolooppager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * Base for page adapters; subclasses create, bind and recycle holders and report the item count.
 */
public abstract class RecycleAdapter {

    /** Holders of pages that left the pager, reused before new ones are created. */
    public final LinkedList<ViewHolder> items = new LinkedList<>();
    /** The holder shown at each pager position. */
    public final SparseArray<ViewHolder> viewHolders = new SparseArray<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

    }

    public abstract ViewHolder createViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public abstract int getItemCount();

    public abstract void onViewRecycled(ViewHolder holder);

}
