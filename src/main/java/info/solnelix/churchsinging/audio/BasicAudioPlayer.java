/*
 * One app-wide player that streams course audio through a single MediaPlayer and publishes its
 * state and position, in milliseconds, through LiveData. playTrack sets the data source and
 * prepares asynchronously. onPrepared then seeks to any saved position, and startPlaying takes
 * audio focus, registers the headset receiver and starts a timer that posts the position every 400
 * ms. Pausing saves the position, while stopping or unloading either drops it or keeps it for a
 * reload. Any navigation state change unloads the current track. mPrepared, mCurrentTrack and
 * mSavedPosition together decide whether a play call toggles, resumes or reloads.
 */
package info.solnelix.churchsinging.audio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.navigation.NavigationState;
import info.solnelix.churchsinging.utils.ContextSimplifierApp;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BasicAudioPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * The single %s is replaced by the track's file name.
     */
    public static final String WEB_PREFIX_FOR_AUDIO = "https://singing-course.example/assets/courses/singing/%s";

    /**
     * Created when the class loads. The constructor reads the audio service and subscribes to
     * navigation state at that moment.
     */
    private static final BasicAudioPlayer ourInstance = new BasicAudioPlayer();

    /**
     * Milliseconds between position posts; the first post comes 400 ms after playback starts.
     */
    private static final long TICK_INTERVAL = 400;
    /**
     * A position within 50 ms of the end counts as finished. With duration 120000, a pause at
     * 119960 saves 0, so the next play starts from the beginning.
     */
    private static final int INSIGNIFICANT_TIME_DIFF = 50;

    private AudioTrack mCurrentTrack = null;

    private MediaPlayer mPlayer;
    private Timer mTicker;

    private HeadsetEventReceiver mHeadsetWatcher;

    /**
     * Resume point in milliseconds; 0 means start from the beginning.
     */
    private int mSavedPosition;

    /**
     * True from onPrepared until the next reset: only then may the player start or pause.
     */
    private boolean mPrepared;

    private MutableLiveData<AudioState> mStateData;
    private MutableLiveData<Integer> mCurrentTime;

    private AudioManager mAudioManager;

    /**
     * Holds AUDIOFOCUS_GAIN while focus is held and 0 otherwise.
     */
    private int mAudioFocus;



    public static BasicAudioPlayer getInstance() {
        return ourInstance;
    }

    private BasicAudioPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);

        mTicker = null;
        mSavedPosition = 0;
        Log.d("BasicAudioPlayer", "pos init : " + mSavedPosition);

        mStateData = new MutableLiveData<>();
        // setValue makes the initial values readable at once. Because it must run on the main
        // thread, the first getInstance call has to happen there too, as does observeForever.
        mStateData.setValue(new AudioState(null, AudioState.StateType.Empty));

        mCurrentTime = new MutableLiveData<>();
        mCurrentTime.setValue(0);

        mAudioManager = (AudioManager)ContextSimplifierApp.CurrentApp().getSystemService(Context.AUDIO_SERVICE);
        mAudioFocus = 0;

        NavigationCoordinator navigator = NavigationCoordinator.getInstance();
        // Registered without a lifecycle owner, so it lasts as long as the process. observeForever
        // delivers any current value immediately; at that point there is no track and no saved
        // position, so nothing is unloaded.
        navigator.getNavigationStateModel().getNavState().observeForever(new Observer<NavigationState>() {
            NavigationState mState;
            @Override
            public void onChanged(NavigationState newValue) {
                processNavigationStateChange(newValue, mState);
                mState = newValue;
            }
        });
    }

    public LiveData<AudioState> getAudioState() {
        return mStateData;
    }

    public LiveData<Integer> getPositionData() {
        return mCurrentTime;
    }

    /**
     * Compared with TracksAreEqual, so a different object with the same file and duration counts
     * as current.
     */
    public boolean isCurrentTrack(AudioTrack track) {
        return AudioTrack.TracksAreEqual(mCurrentTrack,track);
    }

    private boolean isAbleToPlay(AudioTrack track) {
        // A track with a zero or negative duration is rejected, and playTrack unloads instead of
        // loading it.
        return track != null && track.fileName != null && track.duration > 0;
    }

    private void startPlaying() {
        Log.d("BasicAudioPlayer", "trying to start playing");
        // Focus is requested on every start. Playback begins only if focus is granted; otherwise
        // Error is posted and the track is kept.
        tryToGetAudioFocus();
        if (mAudioFocus == AudioManager.AUDIOFOCUS_GAIN) {
            Log.d("BasicAudioPlayer", "focus is here");
            // Registered once and kept until a stop unregisters it.
            if (mHeadsetWatcher == null) {
                mHeadsetWatcher = new HeadsetEventReceiver();
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                ContextSimplifierApp.CurrentApp().registerReceiver(mHeadsetWatcher, intentFilter);
            }

            mPlayer.start();
            mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Playing));
            // Restarts the ticker, so only one timer ever posts positions.
            startTicking();
        }
        else {
            Log.d("BasicAudioPlayer", "focus was not given");
            mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Error));
        }
    }

    /**
     * With isStop true, this stops the player and drops the headset receiver without saving the
     * position; a stopped MediaPlayer needs a reset and prepare before it can play again. With
     * false, it pauses and saves the position, or drops a load still running. Both cases post
     * Paused.
     */
    private void pausePlaying(boolean isStop) {
        Log.d("BasicAudioPlayer", "pourgsesd");
        // Focus is given up on both pause and stop.
        giveUpAudioFocus();

        if (isStop) {
            mPlayer.stop();
            if (mHeadsetWatcher != null) {
                ContextSimplifierApp.CurrentApp().unregisterReceiver(mHeadsetWatcher);
                mHeadsetWatcher = null;
            }
        }
        else if (!mPrepared) {
            // Still loading: the load is dropped, and the track and its saved position stay for
            // the next play.
            mPlayer.reset();
        }
        else {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
            // The position is saved after pausing, so it is final.
            savePlayerPosition();
        }
        mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Paused));
        stopTicking();
    }

    public void playTrack(final Context context, final AudioTrack track) {
        // Calling this again with the same track toggles between play and pause once it has loaded.
        if (mPrepared && AudioTrack.TracksAreEqual(mCurrentTrack, track)) {
            // When the same prepared track is played again, a playing track pauses and a paused
            // one resumes.
            if (!isPlaying(mCurrentTrack)) {
                startPlaying();
            }
            else {
                Log.d("BasicAudioPlayer", "pause instead of playing");
                pausePlaying(false);
            }
            return;
        }

        // A different track never resumes the old track's position. The same track, still loading
        // or left loadable by unload(true), is loaded again and resumes from its saved position.
        if (!AudioTrack.TracksAreEqual(mCurrentTrack, track)) {
            mSavedPosition = 0;
        }
        Log.d("BasicAudioPlayer", "pos reset on file change : " + mSavedPosition);

        // An unplayable track goes through unload(false), which clears the track and position and
        // leaves Empty as the last state posted.
        if (!isAbleToPlay(track)) {
            if (track != null) {
                Log.d("BasicAudioPlayer", "unable to play track : " + track.fileName + " ddd " + track.duration );
            }
            unload(false);
            return;
        }

        // pausePlaying(true) also posts Paused and unregisters the headset receiver before the
        // player is reset below.
        if (mPlayer.isPlaying()) {
            Log.d("BasicAudioPlayer", "stopping old rtack");
            pausePlaying(true);
        }

        // A null mCurrentTrack means the player is new or has already been reset by signalError or
        // unload, so setDataSource can follow directly.
        if (mCurrentTrack != null) {
            mPlayer.reset();
            mPrepared = false;
        }

        mCurrentTrack = track;
        mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Loading));
        try {
            mPlayer.setDataSource(String.format(Locale.ROOT, WEB_PREFIX_FOR_AUDIO, mCurrentTrack.fileName));
        }
        catch (IOException e) {
            Log.w("BasicAudioPlayer", e.getMessage());
            signalError();
            return;
        }

        // Returns at once; onPrepared or onError follows later.
        mPlayer.prepareAsync();
    }

    public void pause() {
        Log.d("BasicAudioPlayer", "pause throuchg pause");
        pausePlaying(false);
    }

    private void signalError() {
        // Clears the track, the saved position and the prepared flag together, so the next
        // playTrack always reloads from the start.
        mPlayer.reset();
        mPrepared = false;
        mCurrentTrack = null;
        mSavedPosition = 0;
        Log.d("BasicAudioPlayer", "reset on error ");
        mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Error));
    }

    private void savePlayerPosition() {
        if (mCurrentTrack != null)
        {
            int position =mPlayer.getCurrentPosition();
            int duration = mCurrentTrack.duration;
            // A position of 0 is also saved as 0, which leaves nothing to resume.
            if (position > 0 && position < duration - INSIGNIFICANT_TIME_DIFF) {
                mSavedPosition = position;
                Log.d("BasicAudioPlayer", "pos saved : " + mSavedPosition);
            }
            else {
                mSavedPosition = 0;
                Log.d("BasicAudioPlayer", "pos reset because  : " + mSavedPosition + " pos : " + position + " dur: " + duration);
            }
        }
    }

    /**
     * With true, the track and saved position stay, so a later playTrack with the same track
     * reloads and onPrepared seeks back. The position is saved before the stop below, while the
     * player still reports it.
     */
    public void unload(boolean leaveLoadable) {
        Log.d("BasicAudioPlayer", "unloand");

        if (leaveLoadable) {
            savePlayerPosition();
        }
        else {
            mCurrentTrack = null;
            mSavedPosition = 0;
            Log.d("BasicAudioPlayer", "pos reset, unload without saving : " + mSavedPosition);
        }
        pausePlaying(true);
        mPlayer.reset();
        mPrepared = false;
        // Posted right after the Paused from pausePlaying. postValue delivers only the latest
        // value pending on the main thread, so observers may see just Empty.
        mStateData.postValue(new AudioState(null, AudioState.StateType.Empty));
    }

    public boolean isPlaying(AudioTrack track) {
        return (AudioTrack.TracksAreEqual(mCurrentTrack, track) && mPlayer.isPlaying());
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopTicking();
        // Callbacks from any other MediaPlayer are ignored.
        if (mediaPlayer == mPlayer) {
            // After completion the next play starts from the beginning, and posting 0 moves the
            // shown position back to the start.
            mSavedPosition = 0;
            Log.d("BasicAudioPlayer", "pos reset, complete : " + mSavedPosition);
            AudioState state = mStateData.getValue();
            // An Error state posted earlier is kept rather than turned into Paused. The Error that
            // onError has just posted may not have reached getValue yet, but signalError has
            // cleared the track.
            if (mCurrentTrack != null && state != null && state.stateType != AudioState.StateType.Error) {
                mStateData.postValue(new AudioState(mCurrentTrack, AudioState.StateType.Paused));
                mCurrentTime.postValue(mSavedPosition);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        stopTicking();
        Log.d("BasicAudioPlayer","error + " + what + "  " + extra);
        if( mediaPlayer == mPlayer) {
            signalError();
        }
        // Returning false makes MediaPlayer also call onCompletion after an error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer == mPlayer) {
            Log.d("BasicAudioPlayer","ready to play at : " + mSavedPosition);
            mPrepared = true;
            // Seeks only for a real resume point; 0 plays from the start.
            if (mSavedPosition > 0) {
                mPlayer.seekTo(mSavedPosition);
            }
            // Every successful load starts playing straight away.
            startPlaying();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("BasicAudioPlayer","ppp iii i1 : " + what + " i2  " + extra);
        return false;
    }

    public int getCurrentTime() {
        return mPlayer.getCurrentPosition();
    }


    private void processNavigationStateChange(NavigationState newNavState, NavigationState oldNavState) {
        // Any navigation change fully unloads, dropping the saved position, but only when a track
        // or position exists.
        if (mSavedPosition != 0  || mCurrentTrack != null) {
            Log.d("BasicAudioPlayer", "unloading, nav path is changed : " );
            unload(false);
        }
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Every kind of loss, including transient and duckable ones, pauses playback.
            // Regaining focus only records it and does not resume.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mAudioFocus = 0;
                Log.d("BasicAudioPlayer", "pause cos fucus lost " + focusChange);
                pausePlaying(false);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d("BasicAudioPlayer", "got fusucs");
                mAudioFocus = AudioManager.AUDIOFOCUS_GAIN;
                break;
        }
    }

    private void tryToGetAudioFocus() {
        int result = mAudioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // The field records gain only when the request succeeds; any other result leaves it 0.
        mAudioFocus = AudioManager.AUDIOFOCUS_GAIN == result ? AudioManager.AUDIOFOCUS_GAIN : 0;

    }

    private void giveUpAudioFocus() {
        // The field is cleared only if the abandon call succeeds.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.abandonAudioFocus(this)) {
            mAudioFocus = 0;
        }
    }

    private void stopTicking() {
        if (mTicker != null) {
            // A cancelled Timer cannot be scheduled again, which is why startTicking creates a new
            // one.
            mTicker.cancel();
            mTicker = null;
        }
    }

    private void startTicking() {
        stopTicking();
        mTicker = new Timer();
        mTicker.schedule(new TickerJob(), TICK_INTERVAL, TICK_INTERVAL);
    }

    // Publishes the playback position periodically while the ticker runs.
    class TickerJob extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's thread, hence postValue. When not playing, it posts the saved
            // position instead of the player's position.
            int position = mSavedPosition;
            if (mPlayer.isPlaying()) {
                position = mPlayer.getCurrentPosition();
            }
            mCurrentTime.postValue(position);
        }
    }


}
