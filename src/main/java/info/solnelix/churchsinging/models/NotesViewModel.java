/*
 * Shares the id of the image being shown as read-only LiveData, updated through setShowingImage.
 */
package info.solnelix.churchsinging.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotesViewModel extends ViewModel {

    private MutableLiveData<String> mCurrentlyShowingImage;

    public NotesViewModel() {
        mCurrentlyShowingImage = new MutableLiveData<>();
    }

    public LiveData<String> showingImage() {
        return mCurrentlyShowingImage;
    }

    /**
     * postValue works from any thread; observers get the value later on the main thread, and quick
     * successive posts may deliver only the last.
     */
    public void setShowingImage(String imageId) {
        mCurrentlyShowingImage.postValue(imageId);
    }

}
