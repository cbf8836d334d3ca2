package info.solnelix.churchsinging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import info.solnelix.churchsinging.R;

/**
 * A simple {@link Fragment} subclass used for showing some general text info
 */
public class MapFragment extends Fragment{
    static final String IMAGE_ID = "CONTENT_MAP";

    public MapFragment() {
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);

        // add our inner links processor for all text childs
        ViewGroup contentContainer = rootView.findViewById(R.id.map_content_container);
        // Only direct TextView children get InnerLinkHandler; TextViews nested deeper are not
        // reached. A missing container leaves links with their default handling.
        if (contentContainer != null) {
             for (int i = 0; i < contentContainer.getChildCount(); ++i) {
                 View child = contentContainer.getChildAt(i);

                 if (child instanceof TextView) {
                     ((TextView)child).setMovementMethod(InnerLinkHandler.getInstance());
                 }
             }
        }
        return rootView;
    }
}
