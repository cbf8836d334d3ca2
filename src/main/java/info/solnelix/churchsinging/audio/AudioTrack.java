/*
 * Value object for one audio file with its duration and remarks. TracksAreEqual treats two nulls
 * as equal and compares only duration and file name, ignoring remarks.
 */
package info.solnelix.churchsinging.audio;

import android.text.TextUtils;

public class AudioTrack {
    public final String fileName;
    public final int duration;
    public final String remarks;

    public AudioTrack(String fileName, int duration, String remarks) {
        this.fileName = fileName;
        this.duration = duration;
        this.remarks = remarks;
    }

    public static boolean TracksAreEqual(AudioTrack first, AudioTrack second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        // Duration is compared first; for example, the same file with durations 1000 and 1001
        // counts as different tracks.
        if (first.duration != second.duration) {
            return false;
        }
        return TextUtils.equals(first.fileName,second.fileName);
    }

}
