/*
 * Shows the tracking details passed in the string-array extra "valores", the twelve strings built
 * by TrackingController. onCreate inflates the result layout and binds one TextView per field. It
 * then copies each array slot into its view by position. The order of the slots must match the
 * order in which the controller fills them.
 */
package com.zalnoza.trackingtab.ui.actividades;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zalnoza.trackingtab.R;

public class ResultadoActivity extends AppCompatActivity {

    private TextView txt_nroguia, txt_fecha, txt_origen, txt_transito, txt_destino;
    private TextView txt_consignatario, txt_direccion, txt_emisor, txt_tipoc;
    private TextView txt_total_p, txt_total_k, txt_total_pv;
    private String[] valores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        txt_nroguia = findViewById(R.id.nro_guia);
        txt_fecha = findViewById(R.id.txt_fecha);
        txt_origen = findViewById(R.id.txt_origen);
        txt_transito = findViewById(R.id.txt_transito);
        txt_destino = findViewById(R.id.txt_destino);
        txt_consignatario = findViewById(R.id.txt_consignatario);
        txt_direccion = findViewById(R.id.txt_direccion);
        txt_emisor = findViewById(R.id.txt_emisor);
        txt_total_p = findViewById(R.id.txt_tpiezas);
        txt_total_k = findViewById(R.id.txt_tkg);
        txt_total_pv = findViewById(R.id.txt_tpv);
        txt_tipoc = findViewById(R.id.txt_tcarga);

        Intent intent = getIntent();
        // Expects to be started with extras. If the "valores" key is absent, the array is null and
        // the views keep their layout text.
        valores = intent.getExtras().getStringArray("valores");

        if (valores != null) {
            txt_nroguia.setText(valores[0]);
            txt_fecha.setText(valores[1]);
            // Slots 2 to 4 hold the server's ao, at and ad values, shown in the origen, transito
            // and destino views.
            txt_origen.setText(valores[2]);
            txt_transito.setText(valores[3]);
            txt_destino.setText(valores[4]);
            // This blank is overwritten by slot 11 further down. The consignee is stored last in
            // the array although its view is bound earlier.
            txt_consignatario.setText("");
            txt_direccion.setText(valores[5]);
            txt_emisor.setText(valores[6]);
            txt_total_p.setText(valores[7]);
            txt_total_k.setText(valores[8]);
            txt_total_pv.setText(valores[9]);
            txt_tipoc.setText(valores[10]);
            txt_consignatario.setText(valores[11]);
        }
    }
}
