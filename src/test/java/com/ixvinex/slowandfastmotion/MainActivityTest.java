/*
 * Starts MainActivity under Robolectric and checks that both launcher buttons are visible and
 * carry their labels.
 */
package com.ixvinex.slowandfastmotion;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher starts and shows its two buttons. */
    @Test
    public void startsWithItsTwoButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button select = activity.findViewById(R.id.btnSelectVideo);
        Button creations = activity.findViewById(R.id.btnMyCreation);
        assertEquals(View.VISIBLE, select.getVisibility());
        // getText returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("Select Video", select.getText().toString());
        assertEquals(View.VISIBLE, creations.getVisibility());
        assertEquals("My Creation", creations.getText().toString());
    }
}
