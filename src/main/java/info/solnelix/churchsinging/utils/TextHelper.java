/*
 * Handles a small markup of single-letter tags such as <b>text</b>. processTags removes the tags
 * and records each enclosed range in the stripped text. prepareText then turns those ranges into
 * Android character spans, such as bold, italic or a color, chosen by the letter. prepareForSearch
 * reuses the stripping to build accent-free lower-case search text.
 */
package info.solnelix.churchsinging.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class TextHelper {
    /**
     * One tagged range in the text after tag removal, with start inclusive and end exclusive.
     */
    public static class Span {
        Character tag;
        int start;
        int end;
    }

    public static String prepareForSearch(String source) {
        if (source == null) return source;
        // tags are stripped, text is lowercased and decomposed, and the combining acute accent is dropped
        String plainText = stripTags(source);
        // Example: "<i>Amén</i>" strips to "Amén" and lowercases to "amén". Decomposition gives
        // "ame", U+0301 and "n", and dropping the accent leaves "amen".
        return Normalizer.normalize(plainText.toLowerCase(), Normalizer.Form.NFD).replace("\u0301", "");
    }

    private static String processTags(String src, List<Span> outRanges) {
        // tags are one letter: an opening "<x>" (3 chars) and a closing "</x>" (4 chars);
        // both are removed and the enclosed range is recorded as a span
        StringBuilder res = new StringBuilder(src);
        int closeInd;
        // Trace for "a<b>bc</b>d": ind is 1 and the letter is b. Deleting three chars leaves
        // "abc</b>d", closeInd is 3, and deleting four more leaves "abcd" with a b span [1,3) over
        // "bc". Each later search starts at closeInd in the already shortened builder. The first
        // '<' after an opening tag is taken as its closer, so tags are not nested.
        for (int ind = src.indexOf("<"); ind >= 0; ind = res.indexOf("<", closeInd)) {
            // ind points at the opening bracket, and the letter is at ind + 1:
            char letter = res.charAt(ind + 1);
            res.delete(ind, ind + 3);
            closeInd = res.indexOf("<", ind);
            // indexOf returns -1 when no closing tag follows; the opening tag has already been
            // removed, and no span is recorded.
            if (closeInd < ind) {
                break;
            }
            res.delete(closeInd, closeInd + 4);
            if (outRanges != null) {
                Span s = new Span();
                s.tag = letter;
                s.start = ind;
                s.end = closeInd;
                outRanges.add(s);
            }
        }
        return res.toString();
    }

    public static String stripTags(String text) {
        return processTags(text, null);
    }

    /**
     * Returns null both for null input and for text that is empty once the tags are removed.
     */
    public static Spanned prepareText(String text, boolean addAsterisk) {
        if (text == null) return null;
        List<Span> spansToMake = new ArrayList<>();
        String raw = processTags(text, spansToMake);
        return prepareText(raw, spansToMake, addAsterisk);
    }

    private static Spanned prepareText(CharSequence text, List<Span> spans, boolean addAsterisk) {
        if (!TextUtils.isEmpty(text)) {
            Spannable res = new SpannableString(text);

            // No character is added here; the first character of the stripped text is colored red,
            // the same style the k tag gives.
            if (addAsterisk)
                res.setSpan(makeSpanFromTag('k'), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (spans != null)
            for (TextHelper.Span range : spans) {
                Object s = makeSpanFromTag(range.tag);
                // Unknown letters give null, so their text is still stripped of tags but left
                // unstyled.
                if (s == null) continue;
                // The m tag yields two spans, gray color and italic, and each is set on the same
                // range.
                if (s instanceof Object[]) {
                    Object[] ss = (Object[]) s;
                    for (Object o: ss) {
                        if (o != null)
                            res.setSpan(o, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    res.setSpan(s, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return res;
        }
        return null;
    }

    private static Object makeSpanFromTag(Character ch) {
        switch (ch) {
            case 'b':
                return new StyleSpan(Typeface.BOLD);

            case 'i':
                return new StyleSpan(Typeface.ITALIC);

            case 'c':
                // Red with alpha 100 of 255, so the text shows as a translucent red.
                return new ForegroundColorSpan(Color.argb(100, 255, 0, 0));

            case 'm':
                return new CharacterStyle[] { new ForegroundColorSpan(Color.LTGRAY),
                        new StyleSpan(Typeface.ITALIC) };

            case 'n':
                return new ForegroundColorSpan(Color.LTGRAY);

            case 'o':
                return new ForegroundColorSpan(Color.BLACK);

            case 'k':
                return new ForegroundColorSpan(Color.RED);
        }
        return null;
    }
}
