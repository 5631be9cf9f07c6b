/*
 * Starts MainActivity through Robolectric's full setup. It checks that the content view's first
 * child is a LinearLayout and that the activity passed itself and a debugger package name to
 * ADRTLogCatReader.
 */
package com.mycompany.myapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adrt.ADRTLogCatReader;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsMainLayoutAndHandsActivityToDebuggerBridge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        // Both fields are static, so they hold whatever the most recently started activity passed.
        assertSame(activity, ADRTLogCatReader.context);
        assertNotNull(ADRTLogCatReader.debuggerPackageName);
    }
}
