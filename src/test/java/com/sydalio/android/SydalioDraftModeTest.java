package com.sydalio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.sydalio.server.SydalioServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SydalioDraftModeTest extends SydalioTestSupport {

    /** The app as it starts again after draft mode was switched on in the PIN dialog. */
    private ALInternal startInDraftMode() throws Exception {
        prefs().edit().putBoolean("isInDraftMode", true).commit();
        project.draft("en", "ID_SYDALIO_DRAFTMENU_EXIT", "Leave draft mode");
        Sydalio.init(app);
        ALInternal internal = ALInternal.getInstance();
        awaitWorker(internal);
        ShadowSettings.setCanDrawOverlays(true);
        return internal;
    }

    @Test
    public void theDraftModeDialogAsksForThePinAndThenToRestart() throws Exception {
        Sydalio.init(app);
        awaitWorker(ALInternal.getInstance());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Sydalio.openDraftModeDialog(activity);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        EditText pin = pinDialog.findViewById(R.id.sydalio_password);
        pin.setText("nope");
        pinDialog.findViewById(R.id.enable_draft_mode_dialog_action_ok).performClick();
        assertEquals("Wrong PIN", ((TextInputLayout) pinDialog.findViewById(R.id.text_input_layout)).getError().toString());

        // the PIN is the start of the project key
        pin.setText(SECRET.substring(0, 4));
        pinDialog.findViewById(R.id.enable_draft_mode_dialog_action_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Close the app to enable draft mode?",
                ((TextView) confirmation.findViewById(R.id.enable_draft_mode_confirmation_close_application_question)).getText().toString());
        confirmation.findViewById(R.id.sydalio_button_abort).performClick();
    }

    @Test
    public void inDraftModeTheMenuShowsAndDraftsAreShown() throws Exception {
        ALInternal internal = startInDraftMode();
        assertTrue(new JSONObject(server.requests().get(0).body).getBoolean("returnDraft"));
        assertEquals("Leave draft mode", text(inflateMenu(), R.id.sydalio_button_exit));

        assertTrue(Sydalio.setDraftModeVisible(true));
        assertTrue(internal.overlay.isMenuShown());
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("/v3/mobile-apps/sdk/" + APP_ID + "/screenTag")));

        Sydalio.setDraftModeVisible(false);
        assertEquals(false, internal.overlay.isMenuShown());
    }

    @Test
    public void showIdModeShowsTheKeys() throws Exception {
        Sydalio.init(app);
        awaitWorker(ALInternal.getInstance());

        Sydalio.enableShowIdMode();

        assertEquals("ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", text(inflateMenu(), R.id.sydalio_button_create_issue));
    }

    @Test
    public void aScreenshotIsSentUnderItsScreenTag() throws Exception {
        ALInternal internal = startInDraftMode();
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Sydalio.setDraftModeVisible(true);

        View menu = internal.overlay.menu.view;
        menu.findViewById(R.id.sydalio_button_open_capture_screen_menu).performClick();
        View capture = internal.overlay.menu.view;
        ((EditText) capture.findViewById(R.id.sydalio_screen_name_edit_text)).setText("home");
        capture.findViewById(R.id.sydalio_button_confirm_capture).performClick();

        waitFor(() -> !project.screenshots().isEmpty());
        SydalioServer.Screenshot shot = project.screenshots().get(0);
        assertEquals("home", shot.screenTag);
        assertTrue(shot.png.length > 0);
        assertEquals("android", shot.details.getString("platform"));
        assertTrue(project.screenTags.contains("home"));
    }

    @Test
    public void anIssueIsCreatedWithItsScreenshot() throws Exception {
        ALInternal internal = startInDraftMode();
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Sydalio.setDraftModeVisible(true);

        internal.overlay.menu.view.findViewById(R.id.sydalio_button_create_issue).performClick();
        View form = internal.overlay.menu.view;
        ((EditText) form.findViewById(R.id.sydalio_edit_text_title)).setText("Cut-off label");
        ((EditText) form.findViewById(R.id.sydalio_edit_text_description)).setText("The home title is cut off");
        form.findViewById(R.id.sydalio_button_confirm_issue).performClick();

        waitFor(() -> !project.screenshots().isEmpty());
        SydalioServer.Issue issue = project.issues().get(0);
        assertEquals("Cut-off label", issue.details.getString("summary"));
        assertEquals("The home title is cut off", issue.details.getString("description"));
        assertEquals(issue.tag, project.screenshots().get(0).screenTag);
        assertNotNull(issue.key);
        // each signed request carries the time it was sent
        long now = System.currentTimeMillis() / 1000L;
        for (SydalioServer.Request request : server.requests()) {
            String timestamp = request.headers.get("timestamp");
            assertTrue(request.path, timestamp == null || Math.abs(now - Long.parseLong(timestamp)) < 600);
        }
    }
}
