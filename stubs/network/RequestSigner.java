package network;

import android.content.Context;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the maker's API client: a Retrofit client (Gson, RxJava 3) for the backend whose
 * requests carry the channel, a timestamp and a SHA-256 signature of the secret, channel and
 * timestamp. The backend address is the system property backend.url, by default the stub backend
 * on this machine.
 */
public class RequestSigner {
    public static final String BASE_URL_PROPERTY = "backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    private static final RequestSigner INSTANCE = new RequestSigner();
    private String secret = "";
    private String channel = "";
    private Retrofit client;

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String secret, String channel) {
        this.secret = secret;
        this.channel = channel;
        client = null;
    }

    public synchronized Retrofit getClient() {
        if (client == null) {
            OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(sign(chain.request()))).build();
            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return client;
    }

    private Request sign(Request request) throws IOException {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((secret + channel + timestamp).getBytes(StandardCharsets.UTF_8));
            return request.newBuilder()
                    .header("channel", channel)
                    .header("timestamp", timestamp)
                    .header("sign", String.format("%064x", new BigInteger(1, digest)))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
