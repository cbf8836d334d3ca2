/*
 * Binds one audio track to a player row made of a container, time label, seek bar, play/pause
 * button and optional remarks text. fromIds resolves the views; updateTrackInfo then assigns the
 * track, shows or hides the row and sets the bar range and button icon, and updateTrackTime
 * refreshes the bar and label as playback advances. Playback state lives in the shared
 * BasicAudioPlayer instance, which this class asks whether its track is current or playing.
 */
package info.solnelix.churchsinging.audio;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.utils.TextHelper;

import java.util.Locale;

public class PlayerUiElement {
    final public View container;
    final public TextView timeLabel;
    final public SeekBar timeBar;
    final public ImageButton controlButton;
    final public TextView remarks;

    /**
     * Track shown by this row; null until updateTrackInfo runs, and null again after it is called
     * with null.
     */
    private AudioTrack mTrack;

    private PlayerUiElement(View container, TextView timeLabel,
                           SeekBar timeBar, ImageButton controlButton,
                           TextView remarks
    ){
        this.container = container;
        this.timeLabel = timeLabel;
        this.timeBar = timeBar;
        this.controlButton = controlButton;
        this.remarks = remarks;
        mTrack = null;
    }

    public boolean isPlaying(){
        if(mTrack == null) return false;
        return BasicAudioPlayer.getInstance().isPlaying(mTrack);
    }

    public AudioTrack getTrack() { return mTrack; }

    /**
     * null will be returned if any of the elements fails to load
     * @param remarks remarks will be looked up from the root view!!
     * @return the element, or null
     */
    static public PlayerUiElement fromIds(View root, int container, 
                           int timeLabel, int timeBar,
                           int controlButton, int remarks){
        // Any missing required view gives null instead of a partial element; the label, bar and
        // button are searched only inside the container.
        if(root == null) return null;
        View cont = root.findViewById(container);
        if(cont == null) return null;

        TextView time = cont.findViewById(timeLabel);
        if(time == null) return null;

        SeekBar bar = cont.findViewById(timeBar);
        if(bar == null) return null;

        ImageButton cb = cont.findViewById(controlButton);
        if(cb == null) return null;

        // Remarks may be absent here without failing; updateTrackInfo skips them when this is
        // null.
        TextView rem = cont.getRootView().findViewById(remarks);

        return new PlayerUiElement(cont, time, bar, cb, rem);
    }
    
    public void updateTrackTime(int ms){
        // Does nothing until a track with a positive duration is set. Values are in milliseconds:
        // duration 185000 and ms 65000 set the bar to 65000 and the label to 01:05 / 03:05.
        if(mTrack == null || mTrack.duration <= 0)return;
        int dur = mTrack.duration / 1000;
        timeBar.setProgress(ms);
        ms = ms / 1000;
        String timeString = String.format(Locale.ROOT, "%02d:%02d / %02d:%02d", ms / 60, ms % 60, dur / 60, dur % 60);
        timeLabel.setText(timeString);
    }

    public void updateTrackInfo(AudioTrack track){
        int dur = 0;
        boolean iscurrent = false;
        int curtime = 0;
        BasicAudioPlayer player = BasicAudioPlayer.getInstance();
        // Stored before the null check, so a null track also clears the field and isPlaying then
        // returns false.
        mTrack = track;

        // check if it's null!
        if(track != null){
            container.setVisibility(View.VISIBLE);
            if(remarks != null){
                if(mTrack.remarks == null){
                    remarks.setVisibility(View.GONE);
                }else{
                    remarks.setVisibility(View.VISIBLE);
                    remarks.setText(TextHelper.prepareText(mTrack.remarks, false));
                }
            }

            dur = track.duration;
            iscurrent = player.isCurrentTrack(track);
            if (iscurrent) {
                curtime = player.getCurrentTime();
            }

            if (dur <= 0) {
                timeLabel.setVisibility(View.INVISIBLE);
            } else {
                timeBar.setMax(dur);
                timeLabel.setVisibility(View.VISIBLE);
                // Only the current track shows its real position; any other track starts at zero.
                updateTrackTime(curtime);
            }

            controlButton.setImageResource(player.isPlaying(track) ? R.drawable.ic_pause_button : R.drawable.ic_play_button);
            // The listener reads mTrack when clicked, so it acts on whatever track this row holds
            // at that moment.
            controlButton.setOnClickListener(new AudioButtonClickListener());
        }else{
            controlButton.setOnClickListener(null);
            container.setVisibility(View.GONE);
        }
    }

    class AudioButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View source){
            BasicAudioPlayer player = BasicAudioPlayer.getInstance();
            // A playing track is paused; in any other state this track is started with the clicked
            // view's context.
            if(player.isPlaying(mTrack)){
                Log.d("OOO OO", "Cll lll");
                player.pause();
            }else{
                player.playTrack(source.getContext(), mTrack);
            }
        }
    }
}
