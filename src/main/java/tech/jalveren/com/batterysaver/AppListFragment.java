/*
 * Shows installed apps in a ListFragment and starts the one the user picks. onActivityCreated sets
 * packageManager and then runs AppInfoLoadTask with this fragment. filterLaunchableApps keeps only
 * the entries for which getLaunchIntentForPackage returns an intent. onListItemClick reads apps at
 * the clicked position and asks packageManager for that same launch intent, so both fields must be
 * set before any click. newInstance stores its two values under "3" and "no.3", and onCreate
 * copies them into static fields that every instance shares.
 */
package tech.jalveren.com.batterysaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists installed apps that have a launch intent; onListItemClick launches the app at the given position.
 */
public class AppListFragment extends ListFragment {
    /**
     * Static, so the most recent onCreate of any instance overwrites these values.
     */
    private static String extraText;
    private static int extraNumber;
    View rootView;
    PackageManager packageManager = null;
    List apps = null;
    AppListAdapter adapter = null;

    // Keeps only the apps that can be launched
    List filterLaunchableApps(List allApps){
        // Built as a new list in input order; the input list is left unchanged.
        List launchableApps = new ArrayList();

        for(Object app : allApps){
            ApplicationInfo appInfo = (ApplicationInfo)app;
            // A failure on one package prints its stack trace and skips only that app; the loop
            // goes on with the rest.
            try {
                if(packageManager.getLaunchIntentForPackage(appInfo.packageName) != null)
                    launchableApps.add(appInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return launchableApps;
    }

    public static AppListFragment newInstance(int number, String text) {
        AppListFragment f = new AppListFragment();
        Bundle args = new Bundle();
        args.putInt("3", number);
        args.putString("no.3", text);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes apps directly, so apps must be in the same order as the rows shown.
        ApplicationInfo app = (ApplicationInfo) apps.get(position);
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(app.packageName);
            // A package can lose its launch intent after the list was loaded; a null intent means
            // the click does nothing.
            if (null != intent) {
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Both catch blocks show the exception message as a long toast, so a failed launch
            // does not crash the fragment.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the load task starts, because filterLaunchableApps and onListItemClick both read it.
        packageManager = getActivity().getPackageManager();
        new AppInfoLoadTask(this).execute();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the "3" key is absent.
        extraNumber = getArguments().getInt("3", 0);
        extraText = getArguments().getString("no.3");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.activity_main_main, container, false);
        return rootView;
    }
}
