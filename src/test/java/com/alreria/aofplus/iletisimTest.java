/*
 * Tests the messaging screen against a local server listening on the port of the app's base URL.
 * setUp stores a Session whose token matches the sender used in the direct API test, and fixes
 * ANDROID_ID to device-a. tearDown stops any server a test started. Network results arrive from
 * other threads, so every check polls with await while running the main looper, and the list is
 * laid out by hand before its rows are read.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alreria.aofplus.server.MessageServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ApiService;
import unnamed.MessageDto;
import unnamed.Session;

@RunWith(RobolectricTestRunner.class)
public class iletisimTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays null unless a test calls startServer, in which case tearDown has nothing to stop.
     */
    private MessageServer server;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.add(Session.class, s -> s.setToken("Fictional Studies"));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        // The port comes from the api_base_url string, so the app's own client reaches this server
        // unchanged.
        server = new MessageServer(Uri.parse(context.getString(R.string.api_base_url)).getPort());
        server.start();
    }

    /**
     * Polls up to 200 times with a 25 ms sleep each, about 5 seconds in all. Between checks it
     * runs main-looper work, so callbacks posted from network threads are delivered. It fails if
     * the condition is still false at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the message dialog, types the text and presses send. It returns at once; the outcome
     * shows up later as a toast.
     */
    private static void send(iletisim screen, String text) {
        screen.findViewById(R.id.btnMesajYaz).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtMesaj)).setText(text);
        dialog.findViewById(R.id.btnGonder).performClick();
    }

    @Test
    public void messagesFromTheServerAreListedAndOneIsSent() throws Exception {
        startServer();
        iletisim screen = Robolectric.buildActivity(iletisim.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        await(() -> list.getAdapter() != null);
        // Nothing has been sent yet, so the list the server returns for this device is empty.
        assertEquals(0, list.getAdapter().getItemCount());

        send(screen, "When is the exam?");
        // Waits for both the sent toast and a one-item list, since the two can arrive at different
        // times.
        await(() -> screen.getString(R.string.mesaj_gonderildi).equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        // The RecyclerView creates no child rows until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView message = list.getChildAt(0).findViewById(R.id.txtMesaj);
        assertEquals("When is the exam?", message.getText().toString());
        // A new message has no answer yet, so its row shows the waiting text.
        assertEquals(screen.getString(R.string.yanit_bekleniyor), ((TextView) list.getChildAt(0).findViewById(R.id.txtCevap)).getText().toString());
    }

    @Test
    public void withoutTheServerListingAndSendingFail() throws Exception {
        // No server is started, so the first load fails and the connection toast appears before
        // the send is tried.
        iletisim screen = Robolectric.buildActivity(iletisim.class).setup().get();
        await(() -> screen.getString(R.string.baglanti_kontrol).equals(ShadowToast.getTextOfLatestToast()));
        send(screen, "Hello");
        await(() -> screen.getString(R.string.mesaj_gonderilemedi).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSendTheServerRejectsIsNotReportedAsSent() throws Exception {
        // a server with nothing at the app's paths answers every request with 404
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Uri.parse(context.getString(R.string.api_base_url)).getPort()), 0);
        bare.start();
        try {
            iletisim screen = Robolectric.buildActivity(iletisim.class).setup().get();
            send(screen, "Hello");
            await(() -> screen.getString(R.string.mesaj_gonderilemedi).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // stop(0) closes at once without waiting for exchanges, freeing the port for the next
            // test.
            bare.stop(0);
        }
    }

    @Test
    public void serverListsEachDeviceItsOwnMessages() throws Exception {
        startServer();
        // Calls the API client directly, bypassing the screen, to check the server's filtering by
        // device id.
        ApiService api = ApiService.getInstance(context);
        assertTrue(api.sendMessage("Fictional Studies", "device-a", "First", "", "34", "M", "B", "s", "").execute().isSuccessful());
        assertTrue(api.sendMessage("Other Studies", "device-b", "Second", "", "34", "M", "B", "s", "").execute().isSuccessful());

        // Two messages are stored, but only device-a's comes back; device-b's "Second" is
        // excluded.
        List<MessageDto> mine = api.getMessages("device-a", "", "s").execute().body();
        assertEquals(1, mine.size());
        MessageDto dto = mine.get(0);
        assertEquals("Fictional Studies", dto.getSender());
        assertEquals("First", dto.getMessage());
        assertEquals("", dto.getAnswer());
        // A fresh message has an empty answer, status "0" and a date that is not empty.
        assertEquals("0", dto.getStatus());
        assertFalse(dto.getDate().isEmpty());
    }
}
