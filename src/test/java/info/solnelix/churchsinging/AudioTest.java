/*
 * Robolectric tests of playback from a lesson's cards. Each test launches the app with the sample
 * tracks registered, opens a lesson and taps a card's play buttons. It then checks both the shared
 * BasicAudioPlayer's AudioState and the drawable each button shows. The player is a singleton that
 * outlives each test's activity, so setup makes its MediaPlayer enforce state rules and teardown
 * unloads it. Waits go through AppDriver, which runs the main looper until a condition holds.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.audio.AudioState;
import info.solnelix.churchsinging.audio.AudioTrack;
import info.solnelix.churchsinging.audio.BasicAudioPlayer;
import info.solnelix.churchsinging.ui.EntryListActivity;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The card's play buttons play, pause and resume their tracks through the shared player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AudioTest {
    /**
     * Set anew before each test by launchWithKnownTracks.
     */
    private EntryListActivity mActivity;

    /** Robolectric's player plays only sources it knows: the sample data's tracks. */
    @Before
    public void launchWithKnownTracks() {
        for (String file : new String[] {"voice1_troparion.mp3", "voice1_troparion_slow.mp3", "voice2_a.mp3"}) {
            // Each file is registered under the full URL the player builds by formatting
            // WEB_PREFIX_FOR_AUDIO with its name. The entry has a 60000 ms duration and a 100 ms
            // preparation delay, so reaching Playing takes looper time and the tests wait for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.format(Locale.ROOT,
                    BasicAudioPlayer.WEB_PREFIX_FOR_AUDIO, file)), new ShadowMediaPlayer.MediaInfo(60000, 100));
        }
        // Launch waits for the data load, so the lesson rows exist before a test opens them.
        mActivity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        // A device's player fails a call made in the wrong state; Robolectric's ignores it unless
        // told to do the same.
        try {
            // The field is looked up by name, so renaming mPlayer makes this throw and fails every
            // test in the class at setup.
            Field player = BasicAudioPlayer.class.getDeclaredField("mPlayer");
            player.setAccessible(true);
            // Without EMULATE, sequences such as the double tap while loading could pass here and
            // still go wrong on a device.
            shadowOf((MediaPlayer) player.get(BasicAudioPlayer.getInstance()))
                    .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The player outlives each test's application: leave it empty, as navigating away does. */
    @After
    public void unloadPlayer() {
        // Settling afterwards runs whatever the unload posts to the main looper before this test's
        // application is torn down.
        BasicAudioPlayer.getInstance().unload(false);
        AppDriver.settle();
    }

    private static View part(RecyclerView list, int card, int id) {
        return list.getChildAt(card).findViewById(id);
    }

    /**
     * Returns the resource id the button's current drawable was created from, which tells the play
     * icon from the pause icon without comparing images.
     */
    private static int shownButton(RecyclerView list, int card, int id) {
        return shadowOf(((ImageButton) part(list, card, id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the LiveData value directly, so calling this before the player has published any state
     * throws a NullPointerException.
     */
    private static AudioState.StateType state() {
        return BasicAudioPlayer.getInstance().getAudioState().getValue().stateType;
    }

    /**
     * Taps the first card's button three times to start, pause and resume. The first wait covers
     * the 100 ms preparation; the second waits until the time label leaves 00:00, so playback time
     * has passed before the SeekBar check.
     */
    @Test
    public void playPausesResumesAndTheTimeMoves() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");

        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);
        AppDriver.waitFor("the time to move", () -> !((TextView) part(list, 0, R.id.prayer_audio_time))
                .getText().toString().startsWith("00:00"));
        assertEquals(R.drawable.ic_pause_button, shownButton(list, 0, R.id.prayer_audio_play_pause));
        assertTrue(((android.widget.SeekBar) part(list, 0, R.id.prayer_audio_bar)).getProgress() > 0);

        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.settle();
        assertEquals(AudioState.StateType.Paused, state());
        assertEquals(R.drawable.ic_play_button, shownButton(list, 0, R.id.prayer_audio_play_pause));
        // Captured after the pause so the resume check can require that the position did not go
        // back. The later pausedAt > 0 check rules out a pass where nothing had played.
        int pausedAt = BasicAudioPlayer.getInstance().getCurrentTime();

        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.settle();
        assertEquals(AudioState.StateType.Playing, state());
        assertTrue(BasicAudioPlayer.getInstance().getCurrentTime() >= pausedAt);
        assertTrue(pausedAt > 0);
    }

    /**
     * Starting the card's second track must switch the shared player's now-playing file and flip
     * both icons. The extra settle gives the first button time to show play again after the state
     * change.
     */
    @Test
    public void anotherTrackStopsTheFirstAndLeavingTheLessonUnloads() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);

        part(list, 0, R.id.prayer_audio_play_pause_2).performClick();
        AppDriver.waitFor("the second track", () -> state() == AudioState.StateType.Playing
                && "voice1_troparion_slow.mp3".equals(BasicAudioPlayer.getInstance().getAudioState().getValue().nowPlaying.fileName));
        AppDriver.settle();
        assertEquals(R.drawable.ic_play_button, shownButton(list, 0, R.id.prayer_audio_play_pause));
        assertEquals(R.drawable.ic_pause_button, shownButton(list, 0, R.id.prayer_audio_play_pause_2));

        // Leaving the lesson must leave the player Empty and silent.
        mActivity.onBackPressed();
        AppDriver.settle();
        assertEquals(AudioState.StateType.Empty, state());
        assertTrue(!BasicAudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void headsetUnplugPausesPlayback() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);

        // Sent with sendBroadcast, so it is not the initial sticky broadcast HeadsetEventReceiver
        // skips; state 0 is the unplugged value it pauses on.
        mActivity.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0));
        AppDriver.settle();

        assertEquals(AudioState.StateType.Paused, state());
        assertEquals(R.drawable.ic_play_button, shownButton(list, 0, R.id.prayer_audio_play_pause));
    }

    /**
     * Two taps before preparation finishes must still end in Playing. A pause issued while loading
     * must hold Paused until the next tap starts the track.
     */
    @Test
    public void tapsAndPausesWhileLoadingLeaveTheTrackPlayable() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");
        // a second tap before the track has loaded
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);
        // Unloading between the halves makes the second half start from a track that is not yet
        // prepared.
        BasicAudioPlayer.getInstance().unload(false);
        AppDriver.settle();

        // a pause before the track has loaded holds until the next tap
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        // Called directly within the 100 ms preparation delay, before settle lets the prepare
        // complete.
        BasicAudioPlayer.getInstance().pause();
        AppDriver.settle();
        assertEquals(AudioState.StateType.Paused, state());
        assertTrue(!BasicAudioPlayer.getInstance().isPlaying());
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);
    }

    @Test
    public void anUnloadThatLeavesTheTrackLoadableResumesWhereItWas() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);
        // The extra settle advances the clock so that playedTo is past zero.
        AppDriver.settle();
        int playedTo = BasicAudioPlayer.getInstance().getCurrentTime();

        // After unload(true) the state must be Empty, yet the next tap must resume at or past the
        // position reached before.
        BasicAudioPlayer.getInstance().unload(true);
        AppDriver.settle();
        assertEquals(AudioState.StateType.Empty, state());
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);
        assertTrue(playedTo > 0 && BasicAudioPlayer.getInstance().getCurrentTime() >= playedTo);
    }

    @Test
    public void aPlaybackErrorStaysShown() {
        // Replaces setup's registration for this file with media that raises an error 500 ms into
        // playback, with what code 1 and extra code 0.
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 100);
        failing.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.format(Locale.ROOT,
                BasicAudioPlayer.WEB_PREFIX_FOR_AUDIO, "voice1_troparion.mp3")), failing);
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");
        part(list, 0, R.id.prayer_audio_play_pause).performClick();
        AppDriver.waitFor("playing", () -> state() == AudioState.StateType.Playing);

        // Playback stopping is the sign the error fired; after settling, the state must still be
        // Error rather than having moved on.
        AppDriver.waitFor("the error", () -> !BasicAudioPlayer.getInstance().isPlaying());
        AppDriver.settle();
        assertEquals(AudioState.StateType.Error, state());
    }

    /**
     * A null file name or a zero duration must be refused before anything loads: the state stays
     * Empty and nothing plays.
     */
    @Test
    public void tracksWithoutFileOrDurationDoNotPlay() {
        BasicAudioPlayer player = BasicAudioPlayer.getInstance();
        player.playTrack(mActivity, new AudioTrack(null, 60000, null));
        AppDriver.settle();
        assertEquals(AudioState.StateType.Empty, state());
        player.playTrack(mActivity, new AudioTrack("voice1_troparion.mp3", 0, null));
        AppDriver.settle();
        assertEquals(AudioState.StateType.Empty, state());
        assertTrue(!player.isPlaying());
    }
}
