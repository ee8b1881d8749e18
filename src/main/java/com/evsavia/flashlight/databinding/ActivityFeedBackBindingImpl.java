package com.evsavia.flashlight.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for activity_feed_back.xml, from its root.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    public ActivityFeedBackBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, new View[]{root});
    }
}
