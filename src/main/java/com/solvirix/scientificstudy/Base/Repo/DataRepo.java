/*
 * Each construction reads the server address, stores it in the static serverUrl that Constants
 * reads, and builds a new Retrofit service for the given interface. Callers such as MainActivity
 * build a new DataRepo for each request. The last construction therefore decides what getServerUrl
 * returns.
 */
package com.solvirix.scientificstudy.Base.Repo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solvirix.scientificstudy.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for the school server. Its address is the setting R.string.server_url,
 * or the system property school.server where one is set.
 */
public class DataRepo<T> {
    /**
     * Name of a JVM system property that overrides the resource setting. It is read again on every
     * construction.
     */
    public static final String SERVER_PROPERTY = "school.server";

    private static String serverUrl;
    private final T service;

    public DataRepo(Class<T> serviceClass, Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Returns the resource string when the property is not set. The static field is
        // overwritten for every instance, and getServerUrl returns null until the first
        // construction.
        serverUrl = System.getProperty(SERVER_PROPERTY, context.getString(R.string.server_url));
        // Retrofit rejects a base address that has a path but does not end in a slash. The Gson
        // converter parses replies into the Bean types, and the RxJava2 factory also allows
        // Observable return types.
        service = new Retrofit.Builder()
                .baseUrl(serverUrl)
                // Callbacks run on the main thread, where they touch the views.
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /** The server address the last service was built for: the app's files come from there too. */
    public static String getServerUrl() {
        return serverUrl;
    }

    public T getService() {
        return service;
    }
}
