/*
 * Walks every layout id in DataBinderMapperImpl's lookup and inflates it through DataBindingUtil
 * under the app theme. Each layout must give the generated implementation class, be reachable from
 * its root view and run its bindings without error.
 */
package com.obrinex.flashlight.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.DataBinderMapperImpl;
import com.obrinex.flashlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the app's data-binding mapper lists inflates through its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() {
        // Wrapping the context in AppTheme lets layouts resolve theme attributes that a bare
        // Application context would lack.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layout = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            // The FrameLayout parent supplies layout params, while false keeps the view
            // unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
            assertNotNull(name, binding);
            // Each message starts with the layout's entry name, so a failure names the broken
            // layout.
            assertTrue(name + " -> " + binding.getClass(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Runs the binding expressions once with no variables set.
            binding.executePendingBindings();
        }
    }
}
