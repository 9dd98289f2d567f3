/*
 * Hosts the app's tabbed screen in full screen, opens AboutMe from the options menu, and needs a
 * second back press within two seconds before it exits. onBackPressed sets exitPending and posts a
 * ResetBackPressRunnable that clears the flag after 2000 ms. Only a press made while the flag is
 * still set reaches the default back behavior.
 */
package tech.jalveren.com.batterysaver;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

public class MainActivity extends FragmentActivity {

    /**
     * Shared with ResetBackPressRunnable, which clears it; both touch it on the main thread, so no
     * locking is used.
     */
    boolean exitPending = false;

    @Override
    public void onBackPressed() {

        if (!exitPending) {

            exitPending = true;

            Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT).show();

            // Reset the back button press flag in two seconds
            new Handler().postDelayed(new ResetBackPressRunnable(this), 2000);

        } else {
            // Execute default behavior
            super.onBackPressed();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would throw away that restored state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.sample_content_fragment,new TabsFragment());
            ft.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.about:
                Intent intent = new Intent(this, AboutMe.class);
                startActivity(intent);
                return true;

            default:
                // Returning false leaves any item other than about unhandled, so it can be handled
                // elsewhere.
                return false;
        }
    }
}
