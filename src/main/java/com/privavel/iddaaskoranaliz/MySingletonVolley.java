package com.privavel.iddaaskoranaliz;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * One Volley request queue for the whole app. When the system property iddaaskoranaliz.sunucu
 * names a server (for example http://127.0.0.1:8080), every request goes there with its path and
 * query kept; unset, URLs stay as they are.
 */
public class MySingletonVolley {
    private static MySingletonVolley instance;
    private RequestQueue requestQueue;
    private final Context context;

    private MySingletonVolley(Context context) {
        // Only the application context is kept, so the lifetime singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MySingletonVolley getInstance(Context context) {
        if (instance == null) {
            instance = new MySingletonVolley(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            HurlStack stack = new HurlStack(url -> {
                String sunucu = System.getProperty("iddaaskoranaliz.sunucu");
                return sunucu == null ? url : url.replaceFirst("^https?://[^/]+", sunucu);
            });
            // Created on first use and started once. Later calls return the same queue.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(stack));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
