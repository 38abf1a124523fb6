/*
 * Chat room screen for a room id taken from the intent. It signs in anonymously to Firebase,
 * listens to the last 200 messages under a room-specific path and appends each one to the shared
 * message list. Typed text is sent through the repository. onCreate requires a network and then
 * runs initViews, subscribeMessages and initAds in that order. Each added message rebinds the
 * adapter and shows the interstitial ad once it has loaded. The listener is detached in onDestroy.
 */
package com.alreria.aofplus;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.app.AppCompatActivity;
import unnamed.ChatMessage;
import unnamed.ChatPayload;
import unnamed.StringCipher;
import unnamed.FavoriteStore;
import unnamed.MessageAdapter;

public class tartismaOdasi extends AppCompatActivity {

    public EditText messageField;
    public TextView warningText;
    public FirebaseDatabase chatClient;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RelativeLayout mainLayout;
    public MessageAdapter messageAdapter;
    public LinearLayout warningLayout;

    /**
     * Created in initAds; showInterstitial is called on every incoming message.
     */
    public InterstitialAd interstitialAd;

    public FavoriteStore repository;

    public int roomId;
    /**
     * Ad unit id read from a string resource in initViews; initAds depends on it being set first.
     */
    public String transitionId;

    public boolean nightMode;
    /**
     * The list the adapter was built with; onChildAdded appends to it and the adapter then
     * redraws.
     */
    public List<ChatMessage> messages;
    public AdView adView;


    public FirebaseAuth auth;

    /**
     * Kept together with the listener so that onDestroy can detach it from the same query.
     */
    public Query messagesQuery;
    public ChildEventListener messagesListener;

    /**
     * Must run after initViews because it reads transitionId.
     */
    private void initAds() {

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        // geçiş reklamı
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(transitionId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }


    private void subscribeMessages() {



        // Network is checked again here; when offline, the screen closes with a toast.
        if (isNetworkAvailable()) {

            // The database path puts the room id between two fixed fragments.
            String path = StringCipher.get("") + roomId + StringCipher.get("");
            // Sign-in is requested again, and the query below is attached without waiting for it
            // to finish.
            ensureSignedIn();


            // Ordered by key and limited to the last 200 children; Firebase calls onChildAdded
            // once for each existing child on attach and then for each new one.
            messagesQuery = chatClient.getReference().child(path).orderByKey()
                    .limitToLast(200);
            messagesListener = messagesQuery.addChildEventListener(new ChildEventListener() {

                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    // Each child is mapped to ChatPayload, and its writer and text become a
                    // ChatMessage.
                    ChatPayload chatPayload = dataSnapshot.getValue(ChatPayload.class);
                    ChatMessage chatMessage = new ChatMessage(chatPayload.getYazan(), chatPayload.getMesaj());
                    messages.add(chatMessage);
                    // Runs once per message, so the initial load alone can rebind the adapter and
                    // try the interstitial up to 200 times.
                    refreshMessages();
                    messageAdapter.refresh();
                }

                @Override
                public void onCancelled(DatabaseError firebaseError) {

                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }
            });
        }
        else {
            finish();
            Toast.makeText(this, getString(R.string.baglanti_sorunu), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the same adapter on the RecyclerView again and tries to show the interstitial.
     */
    public void refreshMessages() {


        recyclerView.setAdapter(messageAdapter);
        showInterstitial();
    }

    /**
     * True only when an active network exists and reports itself connected; the service name comes
     * from a helper.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(StringCipher.get(""));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tartisma_odas);

        // Without a network nothing is set up and the screen closes at once.
        if(isNetworkAvailable()){
            this.initViews();
            this.subscribeMessages();
            this.initAds();
        }
        else{
            // ağ yok
            Toast.makeText(this, getString(R.string.baglanti_kontrol), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is set only when subscribeMessages attached it, so this check covers
        // screens closed before that point.
        if (messagesListener != null) {
            messagesQuery.removeEventListener(messagesListener);
        }
        super.onDestroy();
    }

    /**
     * Empty text is ignored; otherwise the text goes to repository.uploadData for this room and
     * the field is cleared.
     */
    public void tiklaEkle(View view) {
        String message = messageField.getText() + "";
        if (!message.equals("")) {
            repository.uploadData(roomId, messageField.getText() + "");
            messageField.setText("");
        }
    }


    /**
     * Applied only when night mode is off, so the night look comes from the layout's defaults.
     */
    private void applyDayTheme() {
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGunduz));
        warningLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
        warningText.setTextAppearance(this, R.style.normalYaziGunduz);
    }


    /**
     * Shows the ad only once it has finished loading; until then calls do nothing.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Anonymous sign-in; on success the current user is passed to onUserReady, which has an empty
     * body.
     */
    private void ensureSignedIn() {
        auth.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = auth.getCurrentUser();
                            onUserReady(user);
                        }
                    }
                });
    }

    private void onUserReady(FirebaseUser user) {
    }
    /**
     * Sets up the views, repository, room id, Firebase handles and message list that
     * subscribeMessages and initAds use later.
     */
    private void initViews() {

        mainLayout = findViewById(R.id.lytAna);
        warningLayout = findViewById(R.id.lytUyari);
        warningText = findViewById(R.id.txtUyari);
        messageField = findViewById(R.id.edtMesaj);


        repository = new FavoriteStore(this);
        // The intent must carry extras holding the room id, which is used for the path, the title
        // and uploads.
        roomId = getIntent().getExtras().getInt(StringCipher.get(""));

        chatClient = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();

        ensureSignedIn();

        onUserReady(auth.getCurrentUser());
        messages = new ArrayList<>();
        chatClient.getReference();
        recyclerView = findViewById(R.id.rv);
        // Stacking from the end keeps the list pinned to its newest, bottom rows.
        layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        setTitle(repository.getProfileName(roomId));
        transitionId = getString(R.string.tartisma_gecis_id);

        nightMode = repository.isNightMode();
        // The adapter receives the device info and night-mode flag from the repository.
        messageAdapter = new MessageAdapter(this, messages, repository.getDeviceInfo(), nightMode);
        recyclerView.setAdapter(messageAdapter);
        if(!nightMode)applyDayTheme();
    }

}
