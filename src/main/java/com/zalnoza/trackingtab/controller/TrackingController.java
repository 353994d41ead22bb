/*
 * Looks up one air waybill number on the server and routes the outcome to the user. buildResultado
 * puts a spinner in the caller's container and queues a GET through VolleySingleton. The method
 * returns at once, and the result arrives in one of two callbacks. On success the JSON array goes
 * to parseDatosAux, which either starts ResultadoActivity with twelve positional strings or shows
 * a toast and clears the input field. On a network error a dialog that cannot be cancelled reports
 * it. Both paths take the spinner out of the container.
 */
package com.zalnoza.trackingtab.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnoza.trackingtab.servicios.VolleySingleton;
import com.zalnoza.trackingtab.ui.actividades.ResultadoActivity;
import com.zalnoza.trackingtab.utils.RutasURL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingController {

    /**
     * Used to build the spinner and the dialog, to show the toast, to reach the request queue and
     * to start ResultadoActivity.
     */
    private Context context;
    /**
     * Cleared when the server returns an empty array, so the user can type a new number.
     */
    private EditText edit;

    public TrackingController(Context context, EditText edt_nroguia) {

        this.context = context;
        this.edit = edt_nroguia;
    }

    /**
     * The container holds the spinner only while the request is in flight, so a second call before
     * the first finishes adds a second spinner.
     */
    public void buildResultado(String nro_guia, final ViewGroup view) {

        final ProgressBar progressBar = new ProgressBar(context);
        view.addView(progressBar);
        // The number is encoded and appended after GET_RESULT, so it stays the last path segment.
        String ruta = RutasURL.GET_RESULT + Uri.encode(nro_guia);
        Log.e("ruta", ruta);
        JsonArrayRequest jsonRequest = new JsonArrayRequest(Request.Method.GET, ruta, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // The spinner is removed before parsing, so it disappears even if
                            // parsing throws. A missing key makes getString throw JSONException,
                            // which is only logged, and no screen opens.
                            view.removeView(progressBar);
                            parseDatosAux(response, false);
                        } catch ( JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.create();
                builder.setTitle("Error de conexión");
                builder.setMessage("No se ha podido conectar con el servidor de AeroCarga. Comprueba tu conexión a Internet y vuelva a intentarlo");
                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        builder.create().dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
                // Hidden first and then detached from the container, the same cleanup the success
                // path does.
                progressBar.setVisibility(View.GONE);
                view.removeView(progressBar);
            }
        });

        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * Only the first element of the array is read. The slot order of valores is the contract with
     * ResultadoActivity, which reads the values by index.
     */
    private void parseDatosAux(JSONArray json, Boolean more) throws JSONException {

        String[] valores = new String[12];
        Intent intent = new Intent(context, ResultadoActivity.class);
        if (json.length() > 0) {
            JSONObject jsonTracking = json.getJSONObject(0);
            valores[0] = jsonTracking.getString("nro_tracking");
            valores[1] = jsonTracking.getString("fecha_guia");
            valores[2] = jsonTracking.getString("ao");
            valores[3] = jsonTracking.getString("at");
            valores[4] = jsonTracking.getString("ad");
            valores[5] = jsonTracking.getString("direccion");
            valores[6] = jsonTracking.getString("compania");
            valores[7] = jsonTracking.getString("total_piezas");
            valores[8] = jsonTracking.getString("total_kg");
            valores[9] = jsonTracking.getString("total_peso_volumen");
            valores[10] = jsonTracking.getString("tipo_carga");
            valores[11] = jsonTracking.getString("nombre_consignatario");
            intent.putExtra("valores", valores);
            context.startActivity(intent);
        } else {
            // An empty array is the only case treated as an unknown guide number.
            Toast.makeText(context, "Número de guía aérea no válido", Toast.LENGTH_SHORT).show();
            edit.setText("");
        }
    }
}
