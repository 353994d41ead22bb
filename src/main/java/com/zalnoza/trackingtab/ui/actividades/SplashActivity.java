/*
 * Launch splash built on the AwesomeSplash library. The library calls initSplash to set up the
 * background reveal, the logo fade-in and the title. Once the animations end, it calls
 * animationsFinished, which opens the tracking screen.
 */
package com.zalnoza.trackingtab.ui.actividades;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;

import com.daimajia.androidanimations.library.Techniques;
import com.zalnoza.trackingtab.R;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class SplashActivity extends AwesomeSplash {

    @Override
    public void initSplash(ConfigSplash configSplash) {

        ActionBar actionBar = getSupportActionBar();
        // Needs a theme that provides an action bar, because the result is dereferenced without a
        // check.
        actionBar.hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        configSplash.setBackgroundColor(R.color.color_fondo);
        // The logo and reveal each take 1500 ms and the title takes 1000 ms.
        configSplash.setAnimCircularRevealDuration(1500);
        configSplash.setRevealFlagX(3);
        configSplash.setRevealFlagY(2);

        configSplash.setLogoSplash(R.drawable.logo_tab);
        configSplash.setAnimLogoSplashDuration(1500);
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn);

        configSplash.setTitleSplash("Bienvenido(a)");
        configSplash.setTitleTextColor(R.color.colorPrimary);
        configSplash.setTitleTextSize(25f);
        configSplash.setAnimTitleDuration(1000);
    }

    @Override
    public void animationsFinished() {

        Intent intent = new Intent(this, TrackingActivity.class);
        startActivity(intent);
        // Finishing the splash keeps Back on the tracking screen from returning to it.
        finish();
    }
}
