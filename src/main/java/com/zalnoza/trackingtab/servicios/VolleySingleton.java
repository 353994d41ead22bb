/*
 * Keeps one shared Volley request queue: getInstance builds it lazily on the first call, and
 * addToRequestQueue hands every request to that same queue.
 */
package com.zalnoza.trackingtab.servicios;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley RequestQueue, made from the application context so that it outlives
 * the activity that first asks for it.
 */
public class VolleySingleton {

    private static VolleySingleton instancia;
    private RequestQueue requestQueue;

    private VolleySingleton(Context context) {

        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that racing first calls still build only one queue; the context passed on
     * any later call is ignored.
     */
    public static synchronized VolleySingleton getInstance(Context context) {

        if (instancia == null) {
            instancia = new VolleySingleton(context);
        }
        return instancia;
    }

    public <T> void addToRequestQueue(Request<T> request) {

        requestQueue.add(request);
    }
}
