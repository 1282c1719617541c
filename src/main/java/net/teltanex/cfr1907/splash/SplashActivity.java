/*
 * Shows the splash layout for 2000 ms, then starts MainActivity with a target section and an
 * object id read from the launch extras. finishAffinity then closes this activity and the rest of
 * its task.
 */
package net.teltanex.cfr1907.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;

public class SplashActivity extends AppCompatActivity {

    private int navigateTo;

    private long objectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        try {
            // With no extras, navigateTo and objectId keep their field default of 0.
            if (getIntent().getExtras() != null) {
                // event_type is matched without regard to case: "match", "news" and "media" map to
                // MainActivity constants, and any other value gives -1. A missing key makes
                // getString return null, and equalsIgnoreCase then throws into the outer catch,
                // which sets both values to -1.
                navigateTo = getIntent().getExtras().getString("event_type").equalsIgnoreCase("match") ? MainActivity.MATCH :
                        getIntent().getExtras().getString("event_type").equalsIgnoreCase("news") ? MainActivity.NEWS :
                                getIntent().getExtras().getString("event_type").equalsIgnoreCase("media") ? MainActivity.MEDIA : -1;

                try {
                    // If object_id is missing or not a number, objectId stays 0 while navigateTo
                    // keeps its mapped value.
                    objectId = Long.parseLong(getIntent().getExtras().getString("object_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            navigateTo = -1;
            objectId = -1;
        }

        // The no-argument Handler posts to the looper of the current thread, which is the main
        // thread here in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("net.teltanex.cfr1907.main.MainActivity.NavigateTo", navigateTo);
                intent.putExtra("net.teltanex.cfr1907.main.MainActivity.ObjectId", objectId);
                startActivity(intent);
                finishAffinity();
            }
        }, 2000);
    }
}
