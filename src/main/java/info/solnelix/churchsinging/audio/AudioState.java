/*
 * Immutable snapshot of the player: its state plus the track it concerns, which may be null, as
 * with Empty.
 */
package info.solnelix.churchsinging.audio;

public class AudioState {
    public enum StateType {
        Empty,
        Loading,
        Playing,
        Paused,
        Error
    }

    public final AudioTrack nowPlaying;
    public final StateType stateType;

    public AudioState(AudioTrack currentTrack, StateType stateType) {
        this.nowPlaying = currentTrack;
        this.stateType = stateType;
    }
}
