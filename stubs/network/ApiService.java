package network;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/**
 * Stand-in for the maker's backend API, answered here by server.BackendServer: the remote config
 * and the version check.
 */
public interface ApiService {
    @GET("config")
    Observable<JsonObject> getConfig();

    @GET("version")
    Observable<JsonObject> checkVersion();
}
