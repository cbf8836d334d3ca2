package info.solnelix.churchsinging.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by BasicAudioPlayer while it plays: unplugging the headset pauses playback, so the
 * sound does not suddenly come out of the speaker. The sticky broadcast delivered on registration
 * only reports the current state and is ignored.
 */
public class HeadsetEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast() || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        // state 0 means unplugged, 1 plugged
        BasicAudioPlayer player = BasicAudioPlayer.getInstance();
        if (intent.getIntExtra("state", -1) == 0 && player.isPlaying()) {
            player.pause();
        }
    }
}
