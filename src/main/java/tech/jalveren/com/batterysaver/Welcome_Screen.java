package tech.jalveren.com.batterysaver;

import android.app.Activity;
import android.os.Bundle;

/**
 * The splash screen: shows its layout while SplashThread waits, then hands over to MainActivity.
 */
public class Welcome_Screen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome__screen);
        // Started after setContentView, so the layout is already on screen while the thread waits.
        new SplashThread(this).start();
    }
}
