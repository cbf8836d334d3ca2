/*
 * Displays a notes image in a BigImageView with a pie progress indicator, showing each path that
 * the activity-scoped NotesViewModel publishes. onCreateView builds the view, and
 * onActivityCreated then gets the model and observes it with the view lifecycle, so updates stop
 * when the view is destroyed.
 */
package info.solnelix.churchsinging.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.models.NotesViewModel;

public class NotesViewFragment extends Fragment {

    private NotesViewModel mViewModel;
    private BigImageView mNotesImage;

    public static NotesViewFragment newInstance() {
        return new NotesViewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notes_view_fragment, container, false);
        mNotesImage = rootView.findViewById(R.id.notes_image);
        mNotesImage.setProgressIndicator(new ProgressPieIndicator());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an attached activity there is no model to observe, so no image is loaded.
        if (getActivity() == null) return;

        // get models
        mViewModel = new ViewModelProvider(requireActivity()).get(NotesViewModel.class);

        // subscribe to any image changes
        mViewModel.showingImage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // Null paths are skipped; any other path is parsed as a Uri and shown after the
                // view takes focus, replacing the image shown before.
                if (mNotesImage != null && path != null) {
                    mNotesImage.requestFocus();
                    mNotesImage.showImage(Uri.parse(path));
                }
            } });
    }
}
