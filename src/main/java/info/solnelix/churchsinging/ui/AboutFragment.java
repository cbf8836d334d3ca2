/*
 * Builds the About screen. It inflates its layout and fills the name-and-version line with the
 * installed package's versionName. It then gives the makers text InnerLinkHandler as its movement
 * method, so that text handles touches through it.
 */
package info.solnelix.churchsinging.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import info.solnelix.churchsinging.R;

public class AboutFragment extends Fragment {

    /**
     * EntryListActivity passes this key to its notes model to request this screen, and matches on
     * it to pick both the fragment and the toolbar title.
     */
    static final String IMAGE_ID = "ABOUT_APP";

    /**
     * The system recreates fragments through a public no-argument constructor, so this must stay.
     */
    public AboutFragment(){

    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        final TextView nameNode = rootView.findViewById(R.id.about_name_ver);
        // Each view is null-checked, so a layout variant without it still inflates.
        if(nameNode != null){

            Context ctx = rootView.getContext();
            try {
                PackageInfo packageInfo =
                        ctx.getPackageManager()
                                .getPackageInfo(ctx.getPackageName(), 0);
                // app_name_ver is a format string that takes the version name as its argument.
                nameNode.setText(ctx.getString(R.string.app_name_ver,
                    packageInfo.versionName));
            } catch (PackageManager.NameNotFoundException ex) {
                // If the lookup fails, the view keeps its layout text and only a warning is
                // logged.
                Log.w("AboutFragment", "Package manager error: " + ex.getMessage());
            }
        }

        final TextView makersNode = rootView.findViewById(R.id.about_makers);
        if(makersNode != null){
            makersNode.setMovementMethod(InnerLinkHandler.getInstance());
        }

        return rootView;
    }
}
