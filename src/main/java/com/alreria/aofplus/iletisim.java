/*
 * Shows this device's message thread with the server as a list and lets the user post a new
 * message from a dialog. onCreate calls initViews before loadMessages, because loadMessages reads
 * prefs and initViews creates it. loadMessages fetches the thread asynchronously, turns each
 * server record into a list item and then builds a new adapter. sendMessage posts through the same
 * ApiService singleton and reloads the thread when the post succeeds. The messages list and the
 * adapter are replaced on every load rather than updated in place.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.app.AppCompatActivity;
import retrofit2.Callback;
import unnamed.FavoriteStore;
import unnamed.MessageResult;
import unnamed.MessageAdapter;
import unnamed.MessageDto;
import unnamed.MessageItem;
import unnamed.PaintStroke;
import unnamed.ApiService;
import retrofit2.Call;
import unnamed.TextCodec;
import retrofit2.Response;

public class iletisim extends AppCompatActivity
{

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Rows shown by the adapter. loadMessages assigns a fresh list each time, so the adapter built
     * earlier keeps pointing at the old list until setupAdapter runs again.
     */
    public List<MessageItem> messages;

    public MessageAdapter adapter;


    /**
     * Raw server records from the last successful response, overwritten by the response body.
     */
    public List<MessageDto> serverItems;
    public FavoriteStore prefs;

    /**
     * Builds a new adapter around whatever list messages holds at that moment, so it has to run
     * after the list has been filled.
     */
    private void setupAdapter()
    {
        adapter = new MessageAdapter(this,messages);
        recyclerView.setAdapter(adapter);
    }

    private void initViews()
    {
        prefs = new FavoriteStore(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Gathers the session token, device info, build fields and a string resource, and passes them
     * with the message text to the server. The argument order must match the parameter order of
     * ApiService.sendMessage.
     */
    public void sendMessage(String message)
    {
        String deviceId = prefs.getSessionToken();
        String decodedArg = PaintStroke.decode("");
        String apiLevel = "" + Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        String brand = Build.MANUFACTURER;
        String secret = getString(R.string.storage);
        String lastArg = TextCodec.decode("");
        String deviceInfo = prefs.getDeviceInfo();

        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, so they can show toasts directly.
        ApiService.getInstance(this).sendMessage(deviceId, deviceInfo, message, decodedArg,apiLevel, model, brand, secret, lastArg).enqueue(new Callback<MessageResult>()
        {
            @Override
            public void onFailure(Call<MessageResult> call, Throwable t)
            {
                Toast.makeText(getApplicationContext(), getString(R.string.mesaj_gonderilemedi), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<MessageResult> call, Response<MessageResult> response)
            {
                // A non-2xx HTTP status is reported with the same toast as a network error in
                // onFailure.
                if (response.isSuccessful())
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.mesaj_gonderildi), Toast.LENGTH_LONG).show();
                    // Reloading after a successful send refreshes the whole thread so the new
                    // message appears.
                    loadMessages();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.mesaj_gonderilemedi), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Both lists are reset before the request goes out. Until the response arrives, the old
     * adapter still shows the previous list object.
     */
    public void loadMessages()
    {
        serverItems = new ArrayList<MessageDto>();
        messages = new ArrayList<MessageItem>();

        String secret = getString(R.string.storage);
        String decodedArg = PaintStroke.decode("");
        String did = prefs.getDeviceInfo();

        ApiService.getInstance(this).getMessages(did, decodedArg, secret).enqueue(new Callback<List<MessageDto>>()
        {
            @Override
            public void onFailure(Call<List<MessageDto>> call, Throwable t)
            {
                Toast.makeText(getApplicationContext(), getString(R.string.baglanti_kontrol), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<List<MessageDto>> call, Response<List<MessageDto>> response)
            {
                if (response.isSuccessful())
                {
                    serverItems = response.body();

                    // Each server record maps to one MessageItem, in the same order. The status
                    // arrives as text and is parsed to an int, so "1" becomes 1.
                    for (int i = 0; i < serverItems.size(); i++)
                    {
                        MessageItem message = new MessageItem(serverItems.get(i).getSender(),
                                serverItems.get(i).getMessage(), serverItems.get(i).getAnswer(),
                                serverItems.get(i).getDate(),serverItems.get(i).getAnswerDate(),
                                Integer.parseInt(serverItems.get(i).getStatus()));

                        messages.add(message);
                    }
                    // Goes through the static helper to call setupAdapter on the activity instance
                    // from inside the anonymous callback.
                    iletisim.refreshAdapter(iletisim.this);

                }

            }
        });
    }

    public static void refreshAdapter(iletisim i)
    {
        i.setupAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim);

        initViews();
        loadMessages();
    }


    /**
     * Opens a dialog built from helper_iletisim with a text field and two buttons. The cancel
     * button only closes the dialog.
     */
    public void tiklaMesajYaz(View view)
    {
        View alertView = getLayoutInflater().inflate(R.layout.helper_iletisim, null);

        AlertDialog.Builder b = new AlertDialog.Builder(iletisim.this);

        b.setView(alertView);

        final AlertDialog dialog = b.create();

        dialog.show();

        final EditText messageEdit = (EditText) alertView.findViewById(R.id.edtMesaj);
        Button cancelButton = (Button) alertView.findViewById(R.id.btnVazgec);
        Button sendButton = (Button) alertView.findViewById(R.id.btnGonder);

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.cancel();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is closed first. The text is then read from the captured EditText,
                // and concatenating it with "" turns the Editable into a String, so an empty field
                // sends an empty string.
                dialog.cancel();
                sendMessage(messageEdit.getText()+"");
            }
        });
    }
}
