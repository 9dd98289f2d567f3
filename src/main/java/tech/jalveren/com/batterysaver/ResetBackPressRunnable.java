/*
 * Clears MainActivity's exitPending flag when run, which closes the window in which a second back
 * press exits.
 */
package tech.jalveren.com.batterysaver;

class ResetBackPressRunnable implements Runnable {
    final MainActivity activity;

    ResetBackPressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
