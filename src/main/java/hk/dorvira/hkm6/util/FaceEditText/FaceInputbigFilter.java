/*
 * Input filter that replaces inserted text holding face markup with face-image content, the larger
 * counterpart of FaceInputFilter. filter returns "" for empty input; addEmojiSpans parses the text
 * as HTML, checks it with ShowSmileContentInTopicDetailUtil.is_matcher_face_image, and on a match
 * returns _parseFaceByText output sized by MetricsUtil.dip2px(context, 35), otherwise the source
 * unchanged.
 */
package hk.dorvira.hkm6.util.FaceEditText;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import hk.dorvira.hkm6.util.Device.MetricsUtil;
import hk.dorvira.hkm6.util.ShowSmileContentInTopicDetailUtil;

public class FaceInputbigFilter implements InputFilter {
    private Context context;


    public FaceInputbigFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String emojiStr = source.toString();


        if(TextUtils.isEmpty(emojiStr)){
            return "";
        }

        CharSequence cs = addEmojiSpans(source, emojiStr, dest);
        return cs;
    }
    private CharSequence addEmojiSpans(CharSequence source, String emojiStr, Spanned dest) {
        CharSequence spans;
        if(emojiStr != null && !emojiStr.equals("")){
            parseContent(emojiStr);
            Spanned mchatViewText = Html.fromHtml(emojiStr);

            if(ShowSmileContentInTopicDetailUtil.is_matcher_face_image(context, mchatViewText)){
                // The 35 passed here, against 25 in FaceInputFilter, is the only difference
                // between the two filters.
                spans = ShowSmileContentInTopicDetailUtil._parseFaceByText(context, emojiStr, MetricsUtil.dip2px(context, 35));
                return spans;
            }
        }
        return source;
    }

    private String parseContent(String emoji) {
        return emoji;
    }
}
