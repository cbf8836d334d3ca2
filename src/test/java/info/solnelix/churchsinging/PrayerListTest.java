/*
 * Each test starts the app from a launcher intent in the @Before step and opens a lesson by its
 * menu titles through AppDriver. It then reads the returned RecyclerView of prayer cards by child
 * position. The tests check which prayers a voice, melody, kind or sequence resource selects, and
 * how a card renders its texts, spans, audio rows and notes button. The tall w400dp-h4000dp screen
 * is there so that the cards being read are laid out as children.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.ui.EntryListActivity;
import info.solnelix.churchsinging.ui.LearnVoiceFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A lesson's resource decides which prayer cards show, and the cards show their parts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class PrayerListTest {
    private EntryListActivity mActivity;

    @Before
    public void launch() {
        mActivity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
    }

    /**
     * Indexes laid-out children, not adapter positions, so card 0 is the first card on screen;
     * this relies on the tall screen keeping every card laid out.
     */
    private static View part(RecyclerView list, int card, int id) {
        return list.getChildAt(card).findViewById(id);
    }

    @Test
    public void voiceLessonShowsItsLessonPrayerWithStyledTextsAudioAndNotes() {
        RecyclerView list = AppDriver.openLesson(mActivity, "The eight voices", "First voice");

        // voice 1 "-" has two prayers; only the one included in lessons shows
        assertEquals(1, AppDriver.rows(list).size());
        assertEquals("Sung at the evening service",
                ((TextView) part(list, 0, R.id.prayer_remarks)).getText().toString());
        assertEquals("Тропа́рь пе́рвого гла́са",
                ((TextView) part(list, 0, R.id.prayer_name)).getText().toString());
        Spanned civil = (Spanned) ((TextView) part(list, 0, R.id.prayer_text_civil)).getText();
        assertEquals("Пе́рвый глас пое́тся споко́йно и ро́вно, при́мер для уче́бы.", civil.toString());
        // The civil text keeps its markup as spans: the first StyleSpan must be bold and cover
        // exactly the word "споко́йно".
        StyleSpan bold = civil.getSpans(0, civil.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("споко́йно", civil.subSequence(civil.getSpanStart(bold), civil.getSpanEnd(bold)).toString());
        // the UCS text of a plain card starts with a red letter
        Spanned ucs = (Spanned) ((TextView) part(list, 0, R.id.prayer_text_slavonic_ucs)).getText();
        // A ForegroundColorSpan found among the first character must begin at offset 0, which is
        // what makes the opening letter red.
        assertEquals(0, ucs.getSpanStart(ucs.getSpans(0, 1, ForegroundColorSpan.class)[0]));

        assertEquals(View.VISIBLE, part(list, 0, R.id.prayer_audio_controls).getVisibility());
        // Before playback the player shows elapsed over total time, here 00:00 of a 01:05
        // recording.
        assertEquals("00:00 / 01:05", ((TextView) part(list, 0, R.id.prayer_audio_time)).getText().toString());
        // For this prayer the second player row shows while the third stays gone.
        assertEquals(View.VISIBLE, part(list, 0, R.id.prayer_audio_controls_2).getVisibility());
        assertEquals(View.GONE, part(list, 0, R.id.prayer_audio_controls_3).getVisibility());
        assertEquals(View.VISIBLE, part(list, 0, R.id.prayer_notes).getVisibility());
    }

    /**
     * Each resource kind is opened from its own menu path, and the selection is checked by count
     * and by how the first card's text begins.
     */
    @Test
    public void melodyAndKindResourcesSelectTheirPrayers() {
        List<String> melody = AppDriver.rows(AppDriver.openLesson(mActivity,
                "The eight voices", "Special melodies", "First voice, melody"));
        assertEquals(1, melody.size());
        assertTrue(melody.get(0).startsWith("Стихи́ра на «Небе́сный»"));

        RecyclerView kontakia = AppDriver.openLesson(mActivity, "Chants by kind", "Kontakia");
        assertEquals(1, AppDriver.rows(kontakia).size());
        assertTrue(AppDriver.rows(kontakia).get(0).startsWith("Конда́к пе́рвого гла́са"));
        // no duration, so no player; no notes file, so no notes button
        assertEquals(View.GONE, part(kontakia, 0, R.id.prayer_audio_controls).getVisibility());
        assertEquals(View.GONE, part(kontakia, 0, R.id.prayer_notes).getVisibility());

        List<String> troparia = AppDriver.rows(AppDriver.openLesson(mActivity, "Chants by kind", "Troparia"));
        // The troparia kind gathers three prayers, against one for kontakia.
        assertEquals(3, troparia.size());
    }

    @Test
    public void sequenceShowsRemarksFirstThenPrayersInOrderWithModifierHeaders() {
        RecyclerView list = AppDriver.openLesson(mActivity, "Service sequences", "Evening sequence");
        List<String> cards = AppDriver.rows(list);

        // Six cards: the sequence's remarks card at index 0, then five prayers at indexes 1 to 5
        // in sequence order.
        assertEquals(6, cards.size());
        assertEquals("The evening sequence: sing the verses in this order.", cards.get(0));
        // A card's row text joins its parts with " | ", here the opening verse's name followed by
        // its text.
        assertTrue(cards.get(1).startsWith("Нача́льный стих | Начина́ем ве́чер"));
        // A modifier header is placed before the prayer's own name, separated by a newline, e.g.
        // "Сла́ва Отцу́ ... Ду́ху:" then "Вече́рняя стихи́ра".
        assertTrue(cards.get(2).contains("Сла́ва Отцу́ и Сы́ну и Свято́му Ду́ху:\nВече́рняя стихи́ра"));
        assertTrue(cards.get(3).contains("И ны́не и при́сно и во ве́ки веко́в. Ами́нь.\nПеснь Богоро́дице"));
        assertTrue(cards.get(4).contains("Ду́ху и ны́не и при́сно и во ве́ки веко́в. Ами́нь.\nПе́рвый глас"));
        // NOTXT: names only
        assertEquals("Заключи́тельное пе́ние | Заключи1тельное пёніе", cards.get(5));
    }

    @Test
    public void aLessonWithoutEntryShowsItsLoadingSign() {
        // what LearnVoiceFragment.newInstance(null) makes: a fragment without arguments
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.item_list_frame, new LearnVoiceFragment()).commitNow();
        // Lets pending work run, so the check below sees the state the fragment settles in rather
        // than its first frame.
        AppDriver.settle();
        // With no entry to load, nothing ever hides the loading sign.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.loading_sign).getVisibility());
    }
}
