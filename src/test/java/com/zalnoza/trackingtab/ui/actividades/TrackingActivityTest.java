/*
 * Robolectric tests drive TrackingActivity through its buttons: each one types a number into the
 * guide field, clicks, waits on the main looper for Volley's reply, then checks the started
 * Intent, the latest toast or dialog, or the field's error. A fresh activity is built before every
 * test. The helpers esperar, iniciada and pulsar hold the shared waiting and clicking steps, and
 * results are checked by building ResultadoActivity from the captured Intent.
 */
package com.zalnoza.trackingtab.ui.actividades;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnoza.trackingtab.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Lookups go to the API stand-in (stubs/api) that the test command starts. */
@RunWith(RobolectricTestRunner.class)
public class TrackingActivityTest {

    private TrackingActivity actividad;
    private EditText campo;

    @Before
    public void abrir() {

        actividad = Robolectric.buildActivity(TrackingActivity.class).setup().get();
        campo = actividad.findViewById(R.id.campo_nroguia);
    }

    /** Runs the main looper, where Volley delivers, until the condition holds or 10 s pass. */
    private static void esperar(Callable<Boolean> condicion) throws Exception {

        // 1000 rounds with a 10 ms sleep make the 10 s cap, and the sleep gives Volley's worker
        // threads time to post their reply. The loop stops as soon as the condition holds and
        // returns quietly if it never does, so the caller's assertions report the failure.
        for (int i = 0; i < 1000 && !condicion.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Intent iniciada() throws Exception {

        // peek leaves the Intent in place while polling, and getNext then consumes it, so a later
        // call waits for the next start.
        esperar(() -> shadowOf(actividad).peekNextStartedActivity() != null);
        return shadowOf(actividad).getNextStartedActivity();
    }

    private void pulsar(int boton, String numero) {

        // The text is set before the click so that the activity reads the new number.
        campo.setText(numero);
        actividad.findViewById(boton).performClick();
    }

    @Test
    public void buscarYLaImagenMuestranElRegistroEncontrado() throws Exception {

        pulsar(R.id.btn_buscar, "1234");
        Intent intent = iniciada();
        // The spinner is gone once the response has arrived.
        assertEquals(0, ((LinearLayout) actividad.findViewById(R.id.contenedor)).getChildCount());
        // Building ResultadoActivity from the captured Intent shows that the values came through
        // the extras set by the search.
        ResultadoActivity resultado =
                Robolectric.buildActivity(ResultadoActivity.class, intent).setup().get();
        int[] vistas = {R.id.nro_guia, R.id.txt_fecha, R.id.txt_origen, R.id.txt_transito,
                R.id.txt_destino, R.id.txt_direccion, R.id.txt_emisor, R.id.txt_tpiezas,
                R.id.txt_tkg, R.id.txt_tpv, R.id.txt_tcarga, R.id.txt_consignatario};
        String[] esperados = {"1234", "2026-11-03", "SCL", "LIM", "MIA",
                "Av. Aeropuerto 1450, Miami", "Exportadora Andina", "12", "340.5", "410.0",
                "General", "Carlos Pérez"};
        // vistas and esperados are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < vistas.length; i++) {
            assertEquals(esperados[i],
                    ((TextView) resultado.findViewById(vistas[i])).getText().toString());
        }

        // An eleven-digit air waybill, leading zero kept.
        pulsar(R.id.img_buscar, "04512345675");
        // Element 0 of the valores extra is the number that was searched; comparing it as a string
        // shows that the leading zero survived.
        assertEquals("04512345675", iniciada().getStringArrayExtra("valores")[0]);
    }

    @Test
    public void unNumeroQueNoExisteAvisaYVaciaElCampo() throws Exception {

        // Text that is not a number is looked up too, and is not found.
        pulsar(R.id.btn_buscar, "99A9");
        // The toast appears only after the reply, so the test polls for it before asserting.
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Número de guía aérea no válido", ShadowToast.getTextOfLatestToast());
        assertEquals("", campo.getText().toString());
        // getNextStartedActivity gives null when nothing was started, so a number that is not
        // found opens no result screen.
        assertNull(shadowOf(actividad).getNextStartedActivity());
    }

    @Test
    public void unCampoVacioMuestraElErrorYNoBusca() {

        pulsar(R.id.btn_buscar, "");
        TextInputLayout error = actividad.findViewById(R.id.error_nro_guia);
        assertEquals("Debe ingresar un número de guía", error.getError().toString());
        assertEquals(0, ((LinearLayout) actividad.findViewById(R.id.contenedor)).getChildCount());
    }

    @Test
    public void sinRedReintentarBuscaAlVolverLaRedYSalirCierra() throws Exception {

        ConnectivityManager red =
                (ConnectivityManager) actividad.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected NetworkInfo is saved so that it can be restored before Reintentar is
        // pressed.
        NetworkInfo conectada = red.getActiveNetworkInfo();
        // With no active network, the click raises the retry dialog instead of sending a request.
        shadowOf(red).setActiveNetworkInfo(null);
        pulsar(R.id.btn_buscar, "1234");
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reintentar", dialogo.getButton(BUTTON_POSITIVE).getText().toString());
        shadowOf(red).setActiveNetworkInfo(conectada);
        // The network is back before the click, so the retry finds a connection and the search
        // goes through.
        dialogo.getButton(BUTTON_POSITIVE).performClick();
        assertEquals("1234", iniciada().getStringArrayExtra("valores")[0]);

        shadowOf(red).setActiveNetworkInfo(null);
        actividad.findViewById(R.id.btn_buscar).performClick();
        dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Salir", dialogo.getButton(BUTTON_NEGATIVE).getText().toString());
        dialogo.getButton(BUTTON_NEGATIVE).performClick();
        // Idling runs any work the button posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(actividad.isFinishing());
    }

    @Test
    public void salirCierraLaActividad() {

        actividad.findViewById(R.id.btn_salir).performClick();
        assertTrue(actividad.isFinishing());
    }
}
