/*
 * Android entry activity that passes itself to a logcat reader, then displays the main layout.
 */
package com.mycompany.myapp6;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
// Runs before the superclass setup, passing this activity and a package-name string.
ADRTLogCatReader.onContext(this, "com.aide.ui2");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
