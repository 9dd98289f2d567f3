/*
 * Adapts a list of ApplicationInfo objects for a list view, showing each app's label, package name
 * and icon in a recycled row. The list given to the constructor goes to ArrayAdapter and is also
 * kept in apps. getCount, getItem and getView all read apps, so that one list backs every lookup.
 * A null list gives a count of zero.
 */
package tech.jalveren.com.batterysaver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AppListAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Raw List; each element is cast to ApplicationInfo when read, so any other element type fails
     * with ClassCastException.
     */
    private List apps = null;
    private PackageManager packageManager;

    public AppListAdapter(Context context, int textViewResId, List objects) {
        super(context, textViewResId, objects);
        this.context = context;
        this.apps = objects;
        // Fetched once here so getView does not ask the context for it on every row.
        packageManager = context.getPackageManager();
    }

    public ApplicationInfo getAppInfo(int position) {
        return (apps != null) ? (ApplicationInfo) apps.get(position) : null;
    }

    @Override
    public int getCount() {
        return ((apps != null) ? apps.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return getAppInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as its id, so an id follows the position and not the app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflate only when no recycled row is passed in; a reused row keeps its child views and
        // is refilled below.
        if (null == view) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.snippet_list_row, null);
        }

        final ApplicationInfo appInfo = (ApplicationInfo) apps.get(position);

        if (null != appInfo) {

            TextView appName = (TextView) view.findViewById(R.id.app_name);
            TextView appPackage = (TextView) view.findViewById(R.id.app_paackage);
            ImageView appIcon = (ImageView) view.findViewById(R.id.app_icon);

            appName.setText(appInfo.loadLabel(packageManager));
            appPackage.setText(appInfo.packageName);
            appIcon.setImageDrawable(appInfo.loadIcon(packageManager));
        }
        return view;
    }

}
