/*
 * Declares the two calls to the message server and builds the Retrofit client for them.
 * getInstance makes a fresh client on every call, takes the base URL from resources, converts JSON
 * replies with Gson into a MessageDto list or a MessageResult, and delivers enqueued callbacks on
 * the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alreria.aofplus.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

// The makers' message server (Retrofit; its address is the string resource api_base_url).
public interface ApiService {

    @GET("messages")
    Call<List<MessageDto>> getMessages(@Query("device") String device, @Query("key") String key, @Query("secret") String secret);

    @FormUrlEncoded
    @POST("messages")
    Call<MessageResult> sendMessage(@Field("session") String session, @Field("device") String device, @Field("message") String message,
                                    @Field("key") String key, @Field("api") String api, @Field("model") String model,
                                    @Field("brand") String brand, @Field("secret") String secret, @Field("extra") String extra);

    static ApiService getInstance(Context context) {
        // Posting through a main-looper Handler makes Retrofit run enqueue callbacks on the UI
        // thread, so they may touch views directly.
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }
}
