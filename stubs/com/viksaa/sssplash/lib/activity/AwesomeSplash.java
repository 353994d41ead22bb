/*
 * Stand-in for the splash library's AwesomeSplash, which no registry reachable here serves: it
 * shows the configured colour, logo (animated by YoYo) and title, and calls animationsFinished()
 * once the configured durations have passed. The circular reveal is only waited out.
 */
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout pantalla = new LinearLayout(this);
        pantalla.setOrientation(LinearLayout.VERTICAL);
        pantalla.setGravity(Gravity.CENTER);
        pantalla.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        pantalla.addView(logo);
        // The title is shown at once and is never animated here; its duration only lengthens the
        // wait below, unlike the library, which animates the title.
        TextView titulo = new TextView(this);
        titulo.setText(config.getTitleSplash());
        titulo.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        titulo.setTextSize(config.getTitleTextSize());
        pantalla.addView(titulo);
        setContentView(pantalla);

        YoYo.with(config.getAnimLogoSplashTechnique())
                .delay(config.getAnimCircularRevealDuration())
                .duration(config.getAnimLogoSplashDuration())
                .playOn(logo);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                animationsFinished();
            }
        }, config.getAnimCircularRevealDuration() + config.getAnimLogoSplashDuration()
                + config.getAnimTitleDuration());
    }
}
