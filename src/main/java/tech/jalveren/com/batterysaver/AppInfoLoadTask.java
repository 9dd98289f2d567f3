/*
 * Loads the launchable installed applications for an AppListFragment off the UI thread and shows
 * them in its list. AsyncTask first runs onPreExecute, which shows a progress dialog.
 * doInBackground then delegates to loadAppInfo, which writes the filtered list and a new adapter
 * into the owner's apps and adapter fields. onPostExecute hands off to onLoadFinished, which
 * attaches that adapter and dismisses the dialog.
 */
package tech.jalveren.com.batterysaver;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

class AppInfoLoadTask extends AsyncTask<Void, Void, Void> {

    final AppListFragment owner;

    /**
     * Set in onPreExecute and dismissed in onLoadFinished, so it stays null until the task is
     * executed.
     */
    private ProgressDialog progressDialog = null;

    AppInfoLoadTask(AppListFragment owner){
        super();
        this.owner = owner;
    }

    protected Void loadAppInfo(Void... params) {
        // load the installed applications and build the list adapter
        owner.apps = owner.filterLaunchableApps(owner.packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
        owner.adapter = new AppListAdapter(owner.getActivity(), R.layout.snippet_list_row, owner.apps);
        return null;
    }

    protected void onLoadFinished(Void result) {
        // set the adapter to listView
        owner.setListAdapter(owner.adapter);
        // to close progressDialog
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    protected void reportProgress(Void... values) {
        super.onProgressUpdate(values);
    }


    @Override
    protected Void doInBackground(Void... params) {
        return this.loadAppInfo(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Void result) {
        this.onLoadFinished(result);
    }

    @Override
    protected void onPreExecute() {
        // Here progress dialog is shown
        progressDialog = ProgressDialog.show(owner.getActivity(), null, "Loading application info...");
        super.onPreExecute();
    }


    @Override
    protected void onProgressUpdate(Void... values) {
        this.reportProgress(values);
    }


}
