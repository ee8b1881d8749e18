/*
 * Holds the comment row's comment and user text views as final fields. It also provides a static
 * inflate that builds the row layout and returns its binding.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentPaywall05Binding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvUser;

    public ItemCommentPaywall05Binding(Object bindingComponent, @NonNull View root, @NonNull TextView tvComment, @NonNull TextView tvUser) {
        super(bindingComponent, root, 0);
        this.tvComment = tvComment;
        this.tvUser = tvUser;
    }

    @NonNull
    public static ItemCommentPaywall05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent supplies layout params for the row's root, and with attachToRoot true the row
        // is also added to that parent. The default component from DataBindingUtil is used.
        return ViewDataBinding.<ItemCommentPaywall05Binding>inflateInternal(inflater, R.layout.item_comment_paywall_05, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
