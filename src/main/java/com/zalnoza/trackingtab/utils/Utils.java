/*
 * Form and device checks for screens: validarNulo checks a typed value and shows or clears the
 * error on its TextInputLayout, and compruebaConexion asks the ConnectivityManager whether a
 * network is up.
 */
package com.zalnoza.trackingtab.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;

public class Utils {

    /**
     * An empty or blank text shows mensaje as the field's error and answers false; any other text
     * clears that error and answers true.
     */
    public boolean validarNulo(String texto, TextInputLayout campo, String mensaje) {

        // trim() makes whitespace-only text count as empty; a null texto throws a
        // NullPointerException here rather than failing validation.
        if (texto.trim().isEmpty()) {
            campo.setError(mensaje);
            return false;
        }
        campo.setError(null);
        return true;
    }

    /** True when the device has a connected network. */
    public boolean compruebaConexion(Context context) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that is checked first and
        // counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
