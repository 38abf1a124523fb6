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

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadRequest;
import unnamed.AuthSuccessListener;
import android.support.v7.app.AppCompatActivity;
import unnamed.ChatMessage;
import unnamed.ChatPayload;
import unnamed.ChatSnapshot;
import unnamed.ChildListener;
import unnamed.CloudResult;
import unnamed.DatabaseHelper;
import unnamed.InterstitialManager;
import unnamed.StringCipher;
import unnamed.FavoriteStore;
import unnamed.MessageAdapter;
import unnamed.PendingTask;

public class tartismaOdasi extends AppCompatActivity {

    public EditText messageField;
    public TextView warningText;
    public DatabaseHelper chatClient;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RelativeLayout mainLayout;
    public MessageAdapter messageAdapter;
    public LinearLayout warningLayout;

    public InterstitialManager interstitialAd;

    public FavoriteStore repository;

    public int roomId;
    public String transitionId;

    public boolean nightMode;
    public List<ChatMessage> messages;
    public AdView adView;


    public FirebaseAuth auth;


    private void initAds() {

        adView = findViewById(R.id.adView);
        AdLoadRequest request = new AdLoadRequest.AdRequestBuilder().build();
        adView.loadAd(request);

        // geçiş reklamı
        interstitialAd = new InterstitialManager(this);
        interstitialAd.setAdUnitId(transitionId);
        AdLoadRequest interstitialRequest = new AdLoadRequest.AdRequestBuilder().build();
        interstitialAd.loadAd(interstitialRequest);
    }


    private void subscribeMessages() {



        if (isNetworkAvailable()) {

            String path = StringCipher.get("") + roomId + StringCipher.get("");
            ensureSignedIn();


            chatClient.getChannel().getRoom(path).ordered()
                    .limit(200).listen(new ChildListener() {

                @Override
                public void onChildAdded(ChatSnapshot dataSnapshot, String s) {
                    ChatPayload chatPayload = dataSnapshot.getValue(ChatPayload.class);
                    ChatMessage chatMessage = new ChatMessage(chatPayload.getYazan(), chatPayload.getMesaj());
                    messages.add(chatMessage);
                    refreshMessages();
                    messageAdapter.refresh();
                }

                @Override
                public void onCancelled(CloudResult firebaseError) {

                }

                @Override
                public void onChildChanged(ChatSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildMoved(ChatSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(ChatSnapshot dataSnapshot) {

                }
            });
        }
        else {
            finish();
            Toast.makeText(this, getString(R.string.baglanti_sorunu), Toast.LENGTH_LONG).show();
        }
    }

    public void refreshMessages() {


        recyclerView.setAdapter(messageAdapter);
        showInterstitial();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(StringCipher.get(""));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tartisma_odas);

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

    public void tiklaEkle(View view) {
        String message = messageField.getText() + "";
        if (!message.equals("")) {
            repository.uploadData(roomId, messageField.getText() + "");
            messageField.setText("");
        }
    }


    private void applyDayTheme() {
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGunduz));
        warningLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
        warningText.setTextAppearance(this, R.style.normalYaziGunduz);
    }


    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    private void ensureSignedIn() {
        auth.signInAnonymously()
                .addOnCompleteListener(this, new AuthSuccessListener<AuthResult>() {
                    @Override
                    public void onComplete(PendingTask<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = auth.getCurrentUser();
                            onUserReady(user);
                        }
                    }
                });
    }

    private void onUserReady(FirebaseUser user) {
    }
    private void initViews() {

        mainLayout = findViewById(R.id.lytAna);
        warningLayout = findViewById(R.id.lytUyari);
        warningText = findViewById(R.id.txtUyari);
        messageField = findViewById(R.id.edtMesaj);


        repository = new FavoriteStore(this);
        roomId = getIntent().getExtras().getInt(StringCipher.get(""));

        chatClient = DatabaseHelper.getInstance();
        auth = FirebaseAuth.getInstance();

        ensureSignedIn();

        onUserReady(auth.getCurrentUser());
        messages = new ArrayList<>();
        chatClient.getChannel();
        recyclerView = findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        setTitle(repository.getProfileName(roomId));
        transitionId = getString(R.string.tartisma_gecis_id);

        nightMode = repository.isSettingEnabled();
        messageAdapter = new MessageAdapter(this, messages, repository.getDeviceInfo(), nightMode);
        recyclerView.setAdapter(messageAdapter);
        if(!nightMode)applyDayTheme();
    }

}
