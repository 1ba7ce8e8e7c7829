/*
 * Provides, through Dagger, the graph from the context to the DataManager. The preferences and the
 * HTTP stack are single per component, built once in the order interceptor, client, Retrofit,
 * ApiService. The api.host property is read at two times: once when Retrofit is built, for its
 * base URL, and again on every request in the interceptor. Setting it later therefore moves
 * requests to the new host but leaves the base URL fixed.
 */
package com.velvotix.app.business.dagger2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.velvotix.app.business.BuildConfig;
import com.velvotix.app.business.utils.StringUtil;

import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module of the app: the context, the preferences, the OkHttp client and the Retrofit
 * ApiService on BuildConfig.HOST, and the DataManager over them. When the system property
 * "api.host" is set (e.g. "http://127.0.0.1:8080/"), it is the base URL instead, and the
 * interceptor sends every request of the client, absolute URLs included, to that host.
 */
@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Not scoped, so each injection gets a new interceptor; here only the singleton client takes
     * one.
     */
    @Provides
    Interceptor providesIntercepter() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String apiHost = System.getProperty("api.host");
                // Without the property, the request passes on unchanged.
                if (!StringUtil.isNull(apiHost)) {
                    // HttpUrl.get throws IllegalArgumentException on text that is not an http or
                    // https URL, and that failure surfaces from the call.
                    HttpUrl host = HttpUrl.get(apiHost);
                    // Only the scheme, host and port come from the property; any path in it is not
                    // applied. The path and query stay as the request had them, so with the
                    // property set to port 8080, a call keeps its path but goes to that port.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(host.scheme())
                            .host(host.host())
                            .port(host.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        };
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Interceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okhttpClient) {
        String apiHost = System.getProperty("api.host");
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(StringUtil.isNull(apiHost) ? BuildConfig.HOST : apiHost)
                .client(okhttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // The callbacks touch views, so they run on the main thread, as Retrofit does by
                // itself on a device (it does not detect Android on a desktop JVM).
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    ApiService provideUserApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Not scoped, so each injection builds a new DataManager over the same preferences and
     * service.
     */
    @Provides
    DataManager provideUserManager(SharedPreferences preferences, ApiService service) {
        return new DataManager(preferences, service);
    }
}
