/*
 * Search screen where the user enters an air waybill number. The search button and the search icon
 * run the same check: Utils.validarNulo shows an error in the TextInputLayout when the field is
 * empty. Only a non-empty number reaches conexion. If the device has connectivity, a
 * TrackingController fetches the result and uses contenedor for its spinner. If not, a dialog that
 * cannot be cancelled offers to retry or to close the screen.
 */
package com.zalnoza.trackingtab.ui.actividades;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnoza.trackingtab.R;
import com.zalnoza.trackingtab.controller.TrackingController;
import com.zalnoza.trackingtab.utils.Utils;

public class TrackingActivity extends AppCompatActivity {

    private Button btn_buscar, btn_salir;
    private EditText edt_nroguia;
    private ImageView img_buscar;
    private LinearLayout contenedor;
    private TextInputLayout errorNroGuia;
    /**
     * Shared by both click handlers for the empty-field check and by conexion for the connectivity
     * check.
     */
    private Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.traking);

        btn_salir = findViewById(R.id.btn_salir);
        btn_buscar = findViewById(R.id.btn_buscar);
        edt_nroguia = findViewById(R.id.campo_nroguia);
        contenedor = findViewById(R.id.contenedor);
        errorNroGuia = findViewById(R.id.error_nro_guia);
        img_buscar = findViewById(R.id.img_buscar);

        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (utils.validarNulo(edt_nroguia.getText().toString(),
                        errorNroGuia,"Debe ingresar un número de guía")) {
                    conexion();
                }
            }
        });

        // Mirrors the button handler, so tapping the icon behaves exactly like pressing search.
        img_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (utils.validarNulo(edt_nroguia.getText().toString(),
                        errorNroGuia,"Debe ingresar un número de guía")) {
                    conexion();
                }
            }
        });

        btn_salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    /**
     * Creates a new controller for each search and passes it the field, so it can clear the field
     * when the number is invalid.
     */
    public void conexion () {

        if (utils.compruebaConexion(this)) {
            TrackingController trackingController =
                    new TrackingController(this, edt_nroguia);
            // The field is read again here rather than passed in from the click, so a retry uses
            // whatever the field holds at that moment.
            trackingController.buildResultado(edt_nroguia.getText().toString(), contenedor);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.create();
            builder.setTitle("Error de conexión");
            builder.setMessage("No se ha podido conectar con el servidor de AeroCarga. Comprueba tu conexión a Internet y vuelva a intentarlo");
            builder.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Retrying calls this method again. While the device stays offline, each retry
                    // opens a new dialog until the user gets a connection or chooses Salir.
                    conexion();
                    builder.create().dismiss();
                }
            });
            builder.setNegativeButton("Salir", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    builder.create().dismiss();
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }
}
