/*
 * Fills the about screen with the app's own version. It inflates the layout, looks up this
 * package's PackageInfo and writes the version name and code into the version label, so name 2.1
 * with code 14 reads "Version 2.1 (14)".
 */
package net.teltanex.cfr1907.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;

public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_about, container, false);

        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            TextView version = v.findViewById(R.id.about_version);
            version.setText(String.format(Locale.getDefault(), "Version %s (%d)", pInfo.versionName, pInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, only the trace is printed, and the view is still returned with
            // the label unchanged.
            e.printStackTrace();
        }

        return v;
    }
}
