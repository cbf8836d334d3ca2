/*
 * Lists prayers. Each cell shows remarks, a name and text in the civil script, the UCS script or
 * both, as the user settings choose, together with up to four audio players and a notes button.
 * Binding hands a prayer to its ViewHolder. The holder fills or hides the text views, gives each
 * player element its track or null, and records which player reports that it is playing. The
 * adapter keeps only a weak reference to that player, so callers can reach it without holding the
 * cell's views. The notes button passes a formatted address to the NotesViewModel of the hosting
 * FragmentActivity.
 */
package info.solnelix.churchsinging.adapters;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.audio.AudioTrack;
import info.solnelix.churchsinging.audio.PlayerUiElement;
import info.solnelix.churchsinging.data.PrayerFullSpanned;
import info.solnelix.churchsinging.models.NotesViewModel;
import info.solnelix.churchsinging.settings.UserSettings;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class PrayerListAdapter extends RecyclerView.Adapter<PrayerListAdapter.ViewHolder> {

    /**
     * The single %s is replaced by the prayer's notes file name when the notes button is set up.
     */
    public static final String WEB_PREFIX_FOR_NOTES = "https://singing-course.example/assets/courses/singing/%s";

    private List<PrayerFullSpanned> mPrayers;

    /**
     * Stays null until some bind finds a playing player. A bind whose cell has no playing player
     * leaves it unchanged, so it refers to the player of the most recent cell found playing.
     */
    private WeakReference<PlayerUiElement> mCurrentPlayerUI;

    public PrayerListAdapter(List<PrayerFullSpanned> items) {
        mPrayers = items;
    }

    public void setEntries(List<PrayerFullSpanned> prayers) {
        mPrayers = prayers;
        notifyDataSetChanged();
    }

    /**
     * May return null before any such bind, and the referenced player may already have been
     * collected.
     */
    public WeakReference<PlayerUiElement> getCurrentPlayerUI() {
        return mCurrentPlayerUI;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prayer_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.showPrayer(mPrayers.get(position));
        // Overwritten only when the cell just bound has a playing player.
        if (holder.currentlyPlayingUi != null) {
            mCurrentPlayerUI =  new WeakReference<PlayerUiElement>(holder.currentlyPlayingUi);
        }
    }

    @Override
    public int getItemCount() {
        return mPrayers.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reset at the start of each showPrayer. The players are checked in order one to four, so
         * the last one that reports playing wins.
         */
        PlayerUiElement currentlyPlayingUi = null;
        /**
         * Any of the four may be null after fromIds; showPrayer skips a null player.
         */
        PlayerUiElement playerUi = null;
        PlayerUiElement playerUi2 = null;
        PlayerUiElement playerUi3 = null;
        PlayerUiElement playerUi4 = null;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Walks outward through ContextWrapper base contexts until it reaches a FragmentActivity.
         * Returns null if the chain ends at a context that is not a wrapper. A FragmentActivity is
         * itself a ContextWrapper, so the check inside the loop finds it.
         */
        private static @Nullable FragmentActivity getFrActivity(View view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
            return null;
        }

        /**
         * Null text hides the view with GONE, so it takes no space. Non-null text also sets the
         * view VISIBLE again, which a recycled cell needs if it was hidden for an earlier prayer.
         * An id with no matching view is ignored.
         */
        void fillOrHideTextEntry(int id, @Nullable CharSequence text) {
            TextView textView = itemView.findViewById (id);
            if (textView != null) {
                if (text == null) {
                    textView.setVisibility(View.GONE);
                }
                else {
                    textView.setText(text);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        void showPrayer(PrayerFullSpanned prayer) {
            // Settings are read on every bind, so a change shows on the next bind. With both flags
            // false, the names and texts are hidden and only the remarks, which ignore the
            // settings, can appear.
            final UserSettings userSettings = UserSettings.defaultSettings();
            final boolean showCivilFont = userSettings.showCivilFont();
            final boolean showUcsFont = userSettings.showUcsFont();

            fillOrHideTextEntry(R.id.prayer_remarks, prayer.remarks);
            fillOrHideTextEntry(R.id.prayer_name, showCivilFont ? prayer.name : null);
            fillOrHideTextEntry(R.id.prayer_text_civil, showCivilFont ? prayer.slavonicTextCivil : null);

            fillOrHideTextEntry(R.id.prayer_name_slavonic_ucs, showUcsFont ? prayer.nameSlavonicUcs : null);
            fillOrHideTextEntry(R.id.prayer_text_slavonic_ucs, showUcsFont ? prayer.slavonicTextUcs : null);

            // Cleared before the scan below, so a recycled holder does not report the previous
            // prayer's player as playing.
            currentlyPlayingUi = null;
            // Each player element is built from its own set of five ids, looked up again on every
            // bind.
            playerUi = PlayerUiElement.fromIds(itemView, R.id.prayer_audio_controls, R.id.prayer_audio_time,
                    R.id.prayer_audio_bar, R.id.prayer_audio_play_pause, R.id.audio_description);

            playerUi2 = PlayerUiElement.fromIds(itemView, R.id.prayer_audio_controls_2, R.id.prayer_audio_time_2,
                    R.id.prayer_audio_bar_2, R.id.prayer_audio_play_pause_2, R.id.audio_description_2);

            playerUi3 = PlayerUiElement.fromIds(itemView, R.id.prayer_audio_controls_3, R.id.prayer_audio_time_3,
                    R.id.prayer_audio_bar_3, R.id.prayer_audio_play_pause_3, R.id.audio_description_3);

            playerUi4 = PlayerUiElement.fromIds(itemView, R.id.prayer_audio_controls_4, R.id.prayer_audio_time_4,
                    R.id.prayer_audio_bar_4, R.id.prayer_audio_play_pause_4, R.id.audio_description_4);

            // A prayer with no first audio file hands null to updateTrackInfo. The playing check
            // runs after the update, so it reflects the track just assigned.
            if (playerUi != null) {
                AudioTrack audioTrack = null;
                if (prayer.audioFile != null) {
                    Log.d("PrayerListAdapter", "TTT 1 " + prayer.audioFile);
                    audioTrack = new AudioTrack(prayer.audioFile, prayer.audioDuration, prayer.audioDescription);
                }
                playerUi.updateTrackInfo(audioTrack);
                if (playerUi.isPlaying()) {
                    currentlyPlayingUi = playerUi;
                }
            }

            if (playerUi2 != null) {
                AudioTrack audioTrack2 = null;
                if (prayer.audioFile2 != null) {
                    Log.d("PrayerListAdapter", "TTT 2 " + prayer.audioFile2);
                    audioTrack2 = new AudioTrack(prayer.audioFile2, prayer.audioDuration2, prayer.audioDescription2);
                }
                playerUi2.updateTrackInfo(audioTrack2);
                if (playerUi2.isPlaying()) {
                    currentlyPlayingUi = playerUi2;
                }
            }

            if (playerUi3 != null) {
                AudioTrack audioTrack3 = null;
                if (prayer.audioFile3 != null) {
                    Log.d("PrayerListAdapter", "TTT 3 " + prayer.audioFile3);
                    audioTrack3 = new AudioTrack(prayer.audioFile3, prayer.audioDuration3, prayer.audioDescription3);
                }
                playerUi3.updateTrackInfo(audioTrack3);
                if (playerUi3.isPlaying()) {
                    currentlyPlayingUi = playerUi3;
                }
            }

            if (playerUi4 != null) {
                AudioTrack audioTrack4 = null;
                if (prayer.audioFile4 != null) {
                    Log.d("PrayerListAdapter", "TTT 4 " + prayer.audioFile4);
                    audioTrack4 = new AudioTrack(prayer.audioFile4, prayer.audioDuration4, prayer.audioDescription4);
                }
                playerUi4.updateTrackInfo(audioTrack4);
                if (playerUi4.isPlaying()) {
                    currentlyPlayingUi = playerUi4;
                }
            }

            // Without a notes file the whole section is hidden. Otherwise each bind installs a new
            // click listener that replaces the old one and captures the address built for this
            // prayer.
            View notesView = itemView.findViewById(R.id.prayer_notes);
            if (notesView != null) {
               if (prayer.notesFile == null) {
                   notesView.setVisibility(View.GONE);
               }
               else {
                   notesView.setVisibility(View.VISIBLE);
                   Button btn = notesView.findViewById(R.id.prayer_notes_see);
                   // With notesFile "a.png", the %s in the prefix becomes "a.png". Locale.ROOT
                   // keeps the formatting the same on every device locale.
                   final String prNotes = String.format(Locale.ROOT, WEB_PREFIX_FOR_NOTES,prayer.notesFile);
                   if (btn != null) {
                       btn.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               // The activity is found from the clicked view at click time. If
                               // there is none, the click does nothing.
                               FragmentActivity activity = getFrActivity(view);
                               if (activity != null) {
                                   // ViewModelProvider returns the same NotesViewModel instance
                                   // for a given activity, so every cell writes to one shared
                                   // model.
                                   NotesViewModel model = new ViewModelProvider(activity).get(NotesViewModel.class);
                                   model.setShowingImage(prNotes);
                               }
                           }
                       });
                   }
               }
            }

        }

    }

}
