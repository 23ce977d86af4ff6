/*
 * Opens PlaceholderActivity through its full lifecycle in Robolectric and checks that it stays
 * open and has a support action bar, which requires a theme that supplies one.
 */
package com.galtedex.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivityTest {

    @Test
    public void opensAnEmptyThemedWindow() {
        PlaceholderActivity activity = Robolectric.buildActivity(PlaceholderActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.getSupportActionBar());
    }
}
