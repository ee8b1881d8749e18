package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one comment item in the paywall 05 list: the tvComment and tvUser text views.
 */
public abstract class ItemCommentPaywall05Binding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvUser;

    public ItemCommentPaywall05Binding(Object bindingComponent, @NonNull View root, @NonNull TextView tvComment, @NonNull TextView tvUser) {
        super(0, root, bindingComponent);
        this.tvComment = tvComment;
        this.tvUser = tvUser;
    }
}
