/*
 * ViewModel exposing the player singleton's state and position streams. Both are fetched once at
 * construction, so every instance shares the same LiveData objects.
 */
package info.solnelix.churchsinging.audio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class AudioStateModel extends ViewModel {

    private final LiveData<AudioState> mState;
    private final LiveData<Integer> mPosition;

    public AudioStateModel() {
        mState = BasicAudioPlayer.getInstance().getAudioState();
        mPosition = BasicAudioPlayer.getInstance().getPositionData();
    }

    public LiveData<AudioState> getAudioState() {
        return mState;
    }

    public LiveData<Integer> getPositionData() { return mPosition; }

}
