/*
 * Drawing screen that shows a question above a PaintView canvas. onCreate reads three string
 * extras. When the type extra equals a fixed value, it shows a placeholder image, starts anonymous
 * Firebase sign-in, and requests a download URL for a storage path built from the photo extra.
 * Picasso replaces the placeholder on success, and the question text is rendered as HTML. Any
 * other type hides the image and shows the type string as plain text. In both cases PaintView is
 * initialized with the display metrics, and the pen and eraser handlers switch its color.
 */
package com.alreria.aofplus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import android.support.v7.app.AppCompatActivity;
import unnamed.DrawingStrings;
import unnamed.LogStrings;
import unnamed.RealmKeys;

public class cizim extends AppCompatActivity {
  public PaintView paintView;

  public FirebaseStorage storage;
  public FirebaseAuth auth;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    setContentView(R.layout.activity_cizim);
    final ImageView imageView= findViewById(R.id.rsmsoru);
    TextView textLabel=findViewById(R.id.txtSoru);

    storage =FirebaseStorage.getInstance();
    auth=FirebaseAuth.getInstance();
    Intent intent=getIntent();
    String type=intent.getStringExtra(DrawingStrings.decode(""));
    String soruMetni=intent.getStringExtra(DrawingStrings.decode(""));
    String photoUrl=intent.getStringExtra(DrawingStrings.decode(""));
    // The type extra must be present: equals is called on it, and a null value would throw.
    if (type.equals(DrawingStrings.decode(""))){
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.resimli_soru);
        // The download URL request below is sent right after sign-in starts, without waiting for
        // the sign-in callback.
        this.signIn();

        StorageReference storageReference= storage.getReference();
        String path=DrawingStrings.decode("")+photoUrl+ DrawingStrings.decode("");
        Log.i(DrawingStrings.decode(""), path);
        StorageReference reference=storageReference.child(path);
        Task<Uri> task = reference.getDownloadUrl();

        task.addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // Loads through the application context; if this never runs, the placeholder set
                // above stays.
                Picasso.with(cizim.this.getApplicationContext()).load(uri).into(imageView);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Failure is only logged, and the placeholder image remains.
                Log.i(RealmKeys.decode(""), LogStrings.decode(""));
            }
        });

        // A missing question text becomes empty, so the HTML wrapper still builds.
        soruMetni = soruMetni == null ? "" : soruMetni;
        String data = DrawingStrings.decode("")+soruMetni+ DrawingStrings.decode("");
        textLabel.setText(
                Html.fromHtml(data), TextView.BufferType.SPANNABLE);
    }else{
      imageView.setVisibility(View.INVISIBLE);
      imageView.setImageResource(R.drawable.bos);
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      // Shrinks the hidden image to 1x1 pixel, because INVISIBLE alone would still reserve its
      // full-size slot.
      params.height=1;params.width=1;
      imageView.setLayoutParams(params);

      textLabel.setText(type);

    }



    paintView = (PaintView) findViewById(R.id.paintView);
    DisplayMetrics metrics = new DisplayMetrics();

    getWindowManager().getDefaultDisplay().getMetrics(metrics);

   // PaintView must be initialized here before the pen or eraser handlers call setDefaultColor on
   // it.
   paintView.init(metrics);
  }


  @Override
  public void onStart() {
   super.onStart();
   // getCurrentUser may return null before anonymous sign-in finishes; handleUser is called again
   // from the sign-in callback when sign-in succeeds.
   handleUser(auth.getCurrentUser());
  }

    private void signIn() {
        auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = auth.getCurrentUser();
                    handleUser(user);
                }
            }
        });
    }

    private void handleUser(FirebaseUser user) {
    }

  public void tiklaKalem(android.view.View view) {
    // The pen passes true and the eraser below passes false; what each value draws with is decided
    // inside PaintView.
    paintView.setDefaultColor(true);
  }

  public void tiklaSilgi(android.view.View view) {
    paintView.setDefaultColor(false);

  }


}
