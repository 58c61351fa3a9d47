package com.brilatix;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The R classes keep their fixed ids: aapt gives each listed resource the id the code holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void fixedIdNamesTheResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f14000b, R.style.AppTheme);
        assertEquals("AppTheme", res.getResourceEntryName(R.style.AppTheme));
    }
}
