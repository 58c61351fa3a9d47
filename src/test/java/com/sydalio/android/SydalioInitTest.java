package com.sydalio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import com.sydalio.server.SydalioServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SydalioInitTest extends SydalioTestSupport {

    @Test
    public void initLoadsTheAppsTranslationsAndInflatedViewsShowThem() throws Exception {
        Sydalio.init(app);
        ALInternal internal = ALInternal.getInstance();
        awaitWorker(internal);

        // one signed request for this app, asking for the device's and the listed languages
        SydalioServer.Request request = server.requests().get(0);
        assertEquals("/v4/mobile-apps/sdk/" + APP_ID, request.path);
        JSONObject asked = new JSONObject(request.body).getJSONObject("requestedData");
        assertTrue(asked.has("en") && asked.has("de"));
        assertEquals("Problem melden", internal.database.getTranslation("ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", "de"));

        View menu = inflateMenu();
        assertEquals("Report a problem", text(menu, R.id.sydalio_button_create_issue));
        // no translation on the server: the layout's own text
        assertEquals("Close", text(menu, R.id.sydalio_button_exit));
    }

    @Test
    public void aWrongSecretLoadsNothing() throws Exception {
        server.projects.clear();
        server.project(APP_ID, "another-secret").translate("en", "ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", "Report a problem");
        Sydalio.init(app);
        ALInternal internal = ALInternal.getInstance();
        awaitWorker(internal);

        assertEquals(false, internal.database.isLoaded());
        assertEquals("Issue", text(inflateMenu(), R.id.sydalio_button_create_issue));
    }

    @Test
    public void underRobolectricsOwnFingerprintTheSdkServesLocalStringsOnly() throws Exception {
        ShadowBuild.setFingerprint("robolectric");
        ALDeviceUtil.unitTestFlag = null;
        ALDeviceUtil.robolectricFlag = null;

        Sydalio.init(app);

        assertTrue(ALInternal.getInstance().initialized);
        assertTrue(server.requests().isEmpty());
        assertEquals("Issue", text(inflateMenu(), R.id.sydalio_button_create_issue));
    }

    @Test
    public void aViewOtherThanATextViewWithoutAHintGetsTheTranslatedHint() throws Exception {
        Sydalio.init(app);
        awaitWorker(ALInternal.getInstance());
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light));

        $InternalALPlugin.setHint(R.string.ID_SYDALIO_DRAFTMENU_CREATE_ISSUE, layout);

        assertEquals("Report a problem", String.valueOf(layout.getHint()));
        assertEquals("ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", layout.getTag(R.id.SYDALIO_HINT_STRINGID_KEY));
    }
}
