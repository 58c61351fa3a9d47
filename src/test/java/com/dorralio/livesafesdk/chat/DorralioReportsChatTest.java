/*
 * Tests the reports list and a tip's chat against the server. A tip is first submitted
 * synchronously through TipWebService. getTips then delivers the user's tips through a callback,
 * and the one tip's id must equal the submitted one. A chat built from that tip is posted and read
 * back on the server, and an admin message is added on the server side. getChats must then return
 * both messages in order, with the second typed ADMIN.
 */
package com.dorralio.livesafesdk.chat;

import com.google.gson.JsonObject;
import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.tip.TipWebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioReportsChatTest extends DorralioTestSupport {

    @Test
    public void theUsersTipsAreListedAndATipsChatSendsAndReceives() throws Exception {
        // get(1) returns the tip type with id 1 from the table that setup's session filled.
        Tip reported = new TipWebService(app).submit(new Tip.Builder()
                .setDescription("Water leaking in the lobby")
                .setType(TipTypeTable.init(app).get(1))
                .setOrgId(ZensaRixSDK.getInstance().getOrganizationId())
                .build()).toBlocking().single();

        // the reports list: the user's tips from the server
        AtomicReference<List<Tip>> tips = new AtomicReference<>();
        // getTips answers through a callback, so the reference is polled with waitFor.
        ZensaRixSDK.getInstance().getTips(tips::set);
        waitFor(() -> tips.get() != null);
        assertEquals(1, tips.get().size());
        assertEquals("Water leaking in the lobby", tips.get().get(0).getDescription());
        long eventId = tips.get().get(0).getId();
        assertEquals(reported.getId(), eventId);

        // the user writes in the tip's chat; a dispatcher answers
        ChatTable.init(app);
        // ChatTable is initialised just above because resetSingletons leaves its instance null at
        // the start of each test.
        ChatWebService chats = new ChatWebService(app);
        Chat mine = new Chat.Builder(tips.get().get(0))
                .setMessage("It is getting worse")
                .setSender(userId(), ZensaRixSDK.getInstance().getUser().getName())
                .build();
        chats.addChat(eventId, mine).toBlocking().single();
        JsonObject sent = server.messages(eventId).get(0);
        assertEquals("It is getting worse", sent.get("text").getAsString());
        // The sender id given to the builder is what the server records as userId.
        assertEquals(userId(), sent.get("userId").getAsLong());

        server.addAdminMessage(eventId, "Maintenance is on the way");
        List<Chat> conversation = chats.getChats(eventId).toBlocking().single();
        // The order is the server's: the user's message first, the admin reply second.
        assertEquals(2, conversation.size());
        assertEquals("It is getting worse", conversation.get(0).getMessage());
        assertEquals("Maintenance is on the way", conversation.get(1).getMessage());
        assertEquals(Chat.ChatType.ADMIN, conversation.get(1).getChatType());
    }
}
