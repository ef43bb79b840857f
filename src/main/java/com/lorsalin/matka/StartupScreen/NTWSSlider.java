/*
 * Shows a three-page onboarding carousel and then hands over to LoginActivity. A "true" intro flag
 * in Session marks that the pages have been seen. If the flag is found when the activity is
 * created, the login screen opens and the activity finishes. Swiping right past the last page sets
 * the flag and does the same.
 */
package com.lorsalin.matka.StartupScreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ramotion.paperonboarding.PaperOnboardingEngine;
import com.ramotion.paperonboarding.PaperOnboardingPage;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnChangeListener;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnRightOutListener;
import com.lorsalin.matka.R;
import com.lorsalin.matka.session.Session;

import java.util.ArrayList;
import java.util.Objects;

public class NTWSSlider extends AppCompatActivity {
    Session session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ntws_slider);
        session = new Session(NTWSSlider.this);

        // Objects.equals accepts a null flag, so a first run with nothing stored goes on to show
        // the pages.
        if (Objects.equals(session.getIntro_slide_check(), "true")) {
            session.setIntro_slide_check("true");
            startActivity(new Intent(NTWSSlider.this, LoginActivity.class));
            this.finish();
        }
        // Binds the page list to the root view of the layout; the engine draws the pages and
        // handles swiping.
        PaperOnboardingEngine engine = new PaperOnboardingEngine(findViewById(R.id.onboardingRootView), getDataForOnboarding(), getApplicationContext());

        engine.setOnChangeListener(new PaperOnboardingOnChangeListener() {
            @Override
            public void onPageChanged(int oldElementIndex, int newElementIndex) {

            }
        });

        engine.setOnRightOutListener(new PaperOnboardingOnRightOutListener() {
            @Override
            public void onRightOut() {
                session.setIntro_slide_check("true");
                startActivity(new Intent(NTWSSlider.this, LoginActivity.class));
                NTWSSlider.this.finish();
            }
        });


    }

    /**
     * Each page has a title, body text, background colour, a content icon and a bottom-bar icon.
     * Pages appear in list order.
     */
    private ArrayList<PaperOnboardingPage> getDataForOnboarding() {
        PaperOnboardingPage scr1 = new PaperOnboardingPage("User Friendly", "All Market managed easy and user friendly Get result on time of trusted partners.",
                Color.parseColor("#000000"), R.drawable.ic_user_friendly, R.drawable.key);
        PaperOnboardingPage scr2 = new PaperOnboardingPage("Daily Winners", "Open Regular application and get more chance to win daily exiting prizes",
                Color.parseColor("#123123"), R.drawable.ic_daily_winners, R.drawable.wallet);
        PaperOnboardingPage scr3 = new PaperOnboardingPage("Trusted", "Our application fully trusted and certified in market real users and real market.",
                Color.parseColor("#876123"), R.drawable.ic_trusted, R.drawable.shopping_cart);

        ArrayList<PaperOnboardingPage> elements = new ArrayList<>();
        elements.add(scr1);
        elements.add(scr2);
        elements.add(scr3);



        return elements;
    }
}
