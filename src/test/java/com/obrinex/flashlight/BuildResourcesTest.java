/*
 * Checks that resource ids looked up by name at run time match the R constants compiled into the
 * tests, for one string and one style.
 */
package com.obrinex.flashlight;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table that the build links keeps the ids of the shipped R.java. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildResourcesTest {

    @Test
    public void linkedResourcesKeepTheShippedIds() {
        // Robolectric starts a plain Application here, not the app's own class. getIdentifier
        // returns 0 for a missing name, which would fail either assert.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name,
                context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
        assertEquals(R.style.AppTheme,
                context.getResources().getIdentifier("AppTheme", "style", context.getPackageName()));
    }
}
