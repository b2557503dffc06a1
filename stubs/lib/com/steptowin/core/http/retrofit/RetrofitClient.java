// Stand-in for the maker's base library (com.steptowin): the one Retrofit client of the app.
package com.steptowin.core.http.retrofit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** OkHttp, Gson, RxJava2 adapter; configured once by the Application with init(). */
public final class RetrofitClient {
    private static Retrofit sRetrofit;
    private static final Map<Class<?>, Object> APIS = new HashMap<>();

    private RetrofitClient() {
    }

    public static synchronized void init(String baseUrl, CookieJar cookieJar, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (cookieJar != null) {
            client.cookieJar(cookieJar);
        }
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        APIS.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <S> S createApi(Class<S> service) {
        if (sRetrofit == null) {
            throw new IllegalStateException("RetrofitClient.init was not called");
        }
        Object api = APIS.get(service);
        if (api == null) {
            api = sRetrofit.create(service);
            APIS.put(service, api);
        }
        return (S) api;
    }
}
