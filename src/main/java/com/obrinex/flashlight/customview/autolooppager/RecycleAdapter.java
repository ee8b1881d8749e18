package com.obrinex.flashlight.customview.autolooppager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obrinex.flashlight.paywall.AutoScrollAdapter;

import java.util.LinkedList;

/**
 * Base for page adapters; subclasses create, bind and recycle holders and report the item count.
 */
public abstract class RecycleAdapter<VH extends RecycleAdapter.ViewHolder> {

    public final LinkedList items = new LinkedList<>();
    public final SparseArray<VH> viewHolders = new SparseArray<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

    }

    /**
     * Returns AutoScrollAdapter.ViewHolder rather than VH, so callers get that type.
     */
    public abstract AutoScrollAdapter.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public abstract void recycleViewHolder(VH holder);

}
