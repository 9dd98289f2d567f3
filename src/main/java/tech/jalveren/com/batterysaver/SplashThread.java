/*
 * Waits two seconds on its own thread, then starts MainActivity from the Welcome_Screen with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes that screen. Any exception, including an interrupt during
 * the wait, ends the thread without navigating.
 */
package tech.jalveren.com.batterysaver;

import android.content.Intent;

class SplashThread extends Thread {
    final Welcome_Screen screen;

    SplashThread(Welcome_Screen screen){
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        try {
            sleep(2000);

            // after sleep/wait time over, go to main activity
            Intent i = new Intent(screen.getBaseContext(),MainActivity.class);

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screen.startActivity(i);

            // Close this activity
            screen.finish();
        }catch(Exception e){

        }

    }
}
