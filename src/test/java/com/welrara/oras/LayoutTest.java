package com.welrara.oras;

import static org.junit.Assert.assertNotNull;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    @Test
    public void mainLayoutInflates() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_Oras);
        assertNotNull(context.getResources().getLayout(R.layout.activity_main));
    }
}
