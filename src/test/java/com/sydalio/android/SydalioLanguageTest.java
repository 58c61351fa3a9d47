/*
 * Robolectric tests of switching language at run time. A language the project has changes the
 * texts of newly inflated layouts and is saved in the SDK's preferences, while a language it lacks
 * changes nothing and saves nothing.
 */
package com.sydalio.android;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SydalioLanguageTest extends SydalioTestSupport {

    @Test
    public void setLanguageSwitchesTheTextsShown() throws Exception {
        Sydalio.init(app);
        awaitWorker(ALInternal.getInstance());
        assertEquals("Report a problem", text(inflateMenu(), R.id.sydalio_button_create_issue));

        Sydalio.setLanguage("de");

        View menu = inflateMenu();
        assertEquals("Problem melden", text(menu, R.id.sydalio_button_create_issue));
        // This German text exists only in the project, so it shows that the exit button also
        // follows the switch.
        assertEquals("Schließen", text(menu, R.id.sydalio_button_exit));
        assertEquals("de", prefs().getString("SydalioLanguage", null));
    }

    @Test
    public void aLanguageTheProjectLacksIsIgnored() throws Exception {
        Sydalio.init(app);
        awaitWorker(ALInternal.getInstance());

        Sydalio.setLanguage("fr");

        assertEquals("Report a problem", text(inflateMenu(), R.id.sydalio_button_create_issue));
        assertEquals(null, prefs().getString("SydalioLanguage", null));
    }
}
