/*
 * Renders plain text with its web addresses turned into tappable links. setLinkText escapes the
 * text for HTML and finds each address with the youtubeUrl pattern through extract2List. It wraps
 * every found address in an anchor and parses the result with Html.fromHtml. parseLinkText then
 * swaps each URLSpan for a MyURLSpan, whose tap first notifies the OnLinkClickListener and then
 * opens the address with an ACTION_VIEW intent. Every MyURLSpan of this view reads the same
 * listener field, so a listener set later also applies to links already shown.
 */
package hk.dorvira.hkm6.widget.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import common.ArrayJoiner;
import hk.dorvira.hkm6.util.ShowSmileContentInTopicDetailUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkView extends AppCompatTextView {

    private static String youtubeUrl = "(https?+://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])";
    /**
     * Starts as a no-op so taps work before any listener is set. MyURLSpan.onClick calls it with
     * no null check, so it must not be set to null.
     */
    private OnLinkClickListener mLinkClickListener = new OnLinkClickListener() {
        @Override
        public void onLinkClick() {

        }
    };

    public LinkView(Context context) {
        super(context);
    }

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Click does nothing and the text is drawn black without underline, so a link demoted to this
     * span reads as plain text.
     */
    public class NoLinkSpan extends ClickableSpan {

        private String text;

        public NoLinkSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.BLACK);
            ds.setUnderlineText(false);
        }
    }

    public LinkView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the place of URLSpan so a tap goes through this view's listener before the address is
     * opened.
     */
    public class MyURLSpan extends ClickableSpan {
        public MyURLSpan(String mUrl) {
            this.mUrl = mUrl;
        }

        private String mUrl;

        @Override
        public void onClick(View widget) {
            // The listener runs before the intent, so it sees every tap even if startActivity then
            // throws, for example when no app handles the address.
            mLinkClickListener.onLinkClick();
            Uri uri = Uri.parse(mUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);

        }
    }

    /**
     * Returns each youtubeUrl match that isAllowedUrl accepts, in text order. A repeated address
     * appears once per occurrence, which setLinkText needs so that it can anchor each occurrence.
     */
    public List<String> extract2List(String normalString) {
        List<String> resultList = new ArrayList<>();
        Pattern pattern = Pattern.compile(youtubeUrl,
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(normalString);

        while (matcher.find()) {
            String string = matcher.group(1);
            if (isAllowedUrl(string)) {
                resultList.add(string);
            }
        }
        return resultList;
    }

    /**
     * Same search with a caller's pattern, which must have a capture group 1. A repeated address
     * is kept only once, at its first position.
     */
    public List<String> extract2List(String normalString, String urlPattern) {
        List<String> resultList = new ArrayList<>();
        Pattern pattern = Pattern.compile(urlPattern,
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(normalString);

        while (matcher.find()) {
            String string = matcher.group(1);
            if (isAllowedUrl(string) && !resultList.contains(string)) {
                resultList.add(string);
            }
        }
        return resultList;
    }

    public OnLinkClickListener getLinkClickListener() {
        return mLinkClickListener;
    }

    public boolean isAllowedUrl(String url) {
        if (!ArrayJoiner.contains(url, "youtube.com")) {
            ArrayJoiner.contains(url, "youtu.be");
        }
        return true;
    }

    public boolean isNormalUrl(URLSpan span) {
        return !span.getURL().endsWith(".sh");
    }

    public boolean isStuffUrl(URLSpan span) {
        return true;
    }

    /**
     * Rebuilds the view's text so its links use this class's spans. Each URLSpan already on the
     * text becomes a MyURLSpan at the same range, or a NoLinkSpan when isStuffUrl rejects it. Each
     * URLSpan of spanned is copied as a MyURLSpan at its offsets in spanned, which therefore must
     * match the current text. Nothing changes if the text is not Spannable or neither source has a
     * URLSpan.
     */
    public void parseLinkText(Spanned spanned) {
        CharSequence currentText = getText();
        if (currentText instanceof Spannable) {
            int end = currentText.length();
            Spannable sp = (Spannable) this.getText();

            URLSpan[] currentSpans = sp.getSpans(0, end, URLSpan.class);
            // spanned is searched up to the current text's length; null means only the spans
            // already on the text are converted.
            URLSpan[] newSpans = spanned != null ? spanned.getSpans(0, end, URLSpan.class) : new URLSpan[0];

            if (currentSpans.length != 0 || newSpans.length != 0) {
                // Changes are made on a copy and applied with one setText at the end. The ranges
                // are read from sp, which the loops leave untouched.
                SpannableStringBuilder ssb = new SpannableStringBuilder(currentText);

                for (URLSpan urlSpan : currentSpans) {
                    if (!isStuffUrl(urlSpan)) {
                        ssb.removeSpan(urlSpan);
                        NoLinkSpan mUrlSpan = new NoLinkSpan(urlSpan.getURL());
                        ssb.setSpan(mUrlSpan, sp.getSpanStart(urlSpan),
                                sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        ssb.removeSpan(urlSpan);
                        MyURLSpan mUrlSpan = new MyURLSpan(urlSpan.getURL());
                        ssb.setSpan(mUrlSpan, sp.getSpanStart(urlSpan),
                                sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                for (URLSpan urlSpan : newSpans) {
                    // When spanned is the text already shown, the copy holds these same span
                    // objects. They are removed first so that no range carries both a URLSpan and
                    // a MyURLSpan.
                    ssb.removeSpan(urlSpan);
                    MyURLSpan mUrlSpan = new MyURLSpan(urlSpan.getURL());
                    ssb.setSpan(mUrlSpan, spanned.getSpanStart(urlSpan),
                            spanned.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.setText(ssb);
            }
        }
    }

    public void parseLinkText() {
        parseLinkText(null);
    }
    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.mLinkClickListener = linkClickListener;
    }

    /**
     * Escapes the text, turns spaces into &nbsp; and newlines into <br/> so Html.fromHtml keeps
     * the layout, then wraps each URL in an anchor. Empty input leaves the current text unchanged.
     */
    public void setLinkText(String linkText) {
        List<String> spannableStringList = new ArrayList();
        if (!ArrayJoiner.isEmpty(linkText)) {
            // Addresses are taken from the raw text before escaping, so the pattern sees the real
            // characters.
            List<String> list = this.extract2List(linkText);
            List<String> encodedUrlList = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i) {
                // URLs are escaped the same way as the whole text so that the search below finds
                // them: "a&b" becomes "a&amp;b" in both.
                String url = TextUtils.htmlEncode(list.get(i));
                encodedUrlList.add(url);
                String spannableString = "<a href=\"" + url + "\">" + url + "</a>";
                spannableStringList.add(spannableString);
            }

            // Escaping happens before the space and newline replacement, so the inserted &nbsp;
            // and <br/> are not escaped again. Addresses hold neither character, so they still
            // appear unchanged in the result.
            String stringText = TextUtils.htmlEncode(linkText).replaceAll(" ", "&nbsp;").replaceAll("\n", "<br/>");
            StringBuilder builder = new StringBuilder();
            int from = 0;
            for (int i = 0; i < encodedUrlList.size(); ++i) {
                // Matches are in text order, so each one is searched after the previous anchor.
                int index = stringText.indexOf(encodedUrlList.get(i), from);
                if (index < 0) {
                    continue;
                }
                builder.append(stringText, from, index).append(spannableStringList.get(i));
                from = index + encodedUrlList.get(i).length();
            }
            // Copies what follows the last anchor, or the whole text when no address was found.
            builder.append(stringText.substring(from));
            stringText = builder.toString();

            Spanned spanned = Html.fromHtml(stringText);
            this.setText(spanned);
            // The movement method is set before parseLinkText so that taps on the link spans reach
            // their onClick.
            this.setMovementMethod(LinkMovementMethod.getInstance());
            // Turns the URLSpans made by fromHtml into MyURLSpans, so taps go through the
            // listener.
            parseLinkText(spanned);
            ShowSmileContentInTopicDetailUtil.showSmileContentInTopicDetailHtml(getContext(), this, spanned);
        }

    }

    public interface OnLinkClickListener {
        void onLinkClick();
    }

}
