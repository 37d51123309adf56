/*
 * Replaces smiley tags of the form [:s_N:] with inline images, sized from the theme's facesize
 * attribute, and returns a SpannableStringBuilder for a TextView. Both _parseFaceByText overloads
 * run the same logic. An N below 100 indexes yangchongtou_drawing; otherwise its first two digits
 * pick qq_drawing, line_drawing or fujia_drawing from face_Image, and the leading group is removed
 * to get a 1-based index. A tag that maps to no image stays as plain text. The show methods
 * resolve the size and set the result on the TextView, and is_matcher_face_image only tests
 * whether any tag is present.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.face_Image;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowSmileContentInTopicDetailUtil implements face_Image {
	
	
	/**
	 * 匹配表情標記 [:s_數字:]
	 */
	private static Pattern facePattern = Pattern.compile("\\[:s_([0-9]\\d*?):\\]");

	/**
	 * 图片匹配,先匹配出表情标记，然后在字符串中以图片代替，最后返回一个SpannableStringBuilder
	 * 
	 * @param context
	 *            要显示的页面上下文
	 * @param target_CharSequence
	 *            要处理的字符串
	 * @param size
	 *            要显示的尺寸
	 * @return SpannableStringBuilder 替换后的字符串
	 */
	public static SpannableStringBuilder _parseFaceByText(Context context,
			Spanned target_CharSequence, int size) {
		// The matcher runs on toString() of the same text, so its start and end offsets line up
		// with positions in this builder.
		SpannableStringBuilder spannableString = new SpannableStringBuilder(
				target_CharSequence);
		Matcher matcher = facePattern.matcher(target_CharSequence.toString());
		while (matcher.find()) {
			String s = matcher.group(1);
			// A digit run beyond int range is skipped, and the tag stays as text.
			int sql_id_from_google;
			try {
				sql_id_from_google = Integer.valueOf(s);
			} catch (NumberFormatException e) {
				continue;
			}

			// 小於100 時 使用 yangchongtou 表情
			// 其他時 前兩位 10,20,30 分別對應 qq, line, fujia 表情

			int drawing_id = 0;


			//1.先判斷是type_id
			boolean is_from_yangchongtou = false;
			boolean is_from_google = false;
			boolean is_from_line= false;
			boolean is_from_fujia= false;
			int[] face_ImageView_array = null;
			// Example: [:s_7:] uses yangchongtou_drawing and ends at index 6. [:s_0:] gives index
			// -1, whose array access throws and is swallowed below, so the tag stays as text.
			if(sql_id_from_google < 100 ){

				is_from_yangchongtou = true;
				is_from_google = false;
				is_from_line = false;
				is_from_fujia = false;
				
				face_ImageView_array = yangchongtou_drawing;

			}else{

				// This branch is reached only when N is 100 or more, so s has at least three
				// digits and substring(0, 2) cannot fail.
				String is_second_number = s.substring(0, 2);

				if("10".equals(is_second_number) ){
					is_from_google = true;
					is_from_line = false;
					is_from_fujia = false;
					face_ImageView_array = qq_drawing;
				}else if("20".equals(is_second_number) ){
					is_from_google = false;
					is_from_line = true;
					is_from_fujia = false;
					face_ImageView_array = line_drawing;
				}else if("30".equals(is_second_number) ){
					is_from_google = false;
					is_from_line = false;
					is_from_fujia = true;
					face_ImageView_array = fujia_drawing;
				}else{
					//解析出例外,故寫其他
					is_from_google = false;
					is_from_line = false;
					is_from_fujia = false;
					// Any other prefix, such as "45" in 452, leaves the array null, so the tag is
					// not replaced.
					face_ImageView_array = null;
				}

			}



			if(is_from_yangchongtou == false){

				if(is_from_google == true){

					// Example: 1025 falls in the second band, so 1025 - 1000 = 25, which is index
					// 24 of qq_drawing. A value of 100000 or more keeps its full size.
					if(sql_id_from_google < 1000){
						//EX:sql_id_from_google = 101 | 104 | 111
						sql_id_from_google = sql_id_from_google - 100;
					}else if(sql_id_from_google < 10000){
						//EX:sql_id_from_google = 1001 | 1025 | 1011
						sql_id_from_google = sql_id_from_google - 1000;
					}else if(sql_id_from_google < 100000){
						//EX:sql_id_from_google = 10001 | 10005 | 10006
						sql_id_from_google = sql_id_from_google - 10000;
					}

				}else if(is_from_line == true){
					// Example: 2025 is at least 2000, so 2025 - 2000 = 25 and index 24 of
					// line_drawing; 205 gives 5 and index 4.
					if(sql_id_from_google < 2000){
						//EX:sql_id_from_google = 201 | 204 | 211
						sql_id_from_google = sql_id_from_google - 200;
					}else if(sql_id_from_google < 20000){
						//EX:sql_id_from_google = 2001 | 2025 | 2011
						sql_id_from_google = sql_id_from_google - 2000;
					}else if(sql_id_from_google < 200000){
						//EX:sql_id_from_google = 20001 | 20005 | 20006
						sql_id_from_google = sql_id_from_google - 20000;
					}

				}else if(is_from_fujia == true){
					// Example: 30005 is at least 30000, so 30005 - 30000 = 5 and index 4 of
					// fujia_drawing.
					if(sql_id_from_google < 3000){
						//EX:sql_id_from_google = 301 | 304 | 311
						sql_id_from_google = sql_id_from_google - 300;
					}else if(sql_id_from_google < 30000){
						//EX:sql_id_from_google = 3001 | 3025 | 3011
						sql_id_from_google = sql_id_from_google - 3000;
					}else if(sql_id_from_google < 300000){
						//EX:sql_id_from_google = 30001 | 30005 | 30006
						sql_id_from_google = sql_id_from_google - 30000;
					}

				}
			}

			//表情編號由1開始
			int i = sql_id_from_google - 1;

			
			
			try {
				if(face_ImageView_array!=null){
					// Only the upper bound is checked. A negative index, such as [:s_100:]
					// reducing to 0 and index -1, throws, and the catch leaves that tag as text.
					if (face_ImageView_array.length > i) {
						drawing_id = face_ImageView_array[i];
						Resources res = context.getResources();
						Drawable d = res.getDrawable(drawing_id);
						// ImageSpan draws the drawable within its bounds, so this sets a square of
						// size pixels.
						d.setBounds(0, 0, size, size);
						// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the tag
						// out of the image span.
						spannableString.setSpan(new ImageSpan(d),
								matcher.start(), matcher.end(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} catch (Exception e) {
			}
		}

		return spannableString;
	}
	
	
	/**
	 * Resolves R.attr.facesize through the theme to a pixel size. It then parses s_content_string
	 * with the CharSequence overload of _parseFaceByText and shows the result in
	 * display_has_smile_tv.
	 */
	public static void showSmileContentInTopicDetail(Context context,
			String s_content_string, TextView display_has_smile_tv,
			Spanned target_spanned) {

		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.facesize, value, true);
		int size = context.getResources().getDimensionPixelSize(value.resourceId);
		
		SpannableStringBuilder builder = _parseFaceByText(context,
				s_content_string, size);
		display_has_smile_tv.setText(builder);
	}

	/**
	 * 顯示html字串 並把表情標記 [:s_1023:] 換成圖片
	 * @param context
	 * @param display_has_smile_tv
	 * @param target_spanned
	 */
	public static void showSmileContentInTopicDetailHtml(Context context,
			TextView display_has_smile_tv,//秀的位置
			Spanned target_spanned) {//需要check字串

		// Uses the same theme lookup as above, but runs the Spanned overload on target_spanned,
		// whose existing spans the builder copies.
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.facesize, value, true);
		int size = context.getResources().getDimensionPixelSize(value.resourceId);
		
		SpannableStringBuilder builder = _parseFaceByText(context,
				target_spanned, size);
		display_has_smile_tv.setText(builder);
	}

	/**
	 * 判斷字串內是否含有表情標記
	 * 
	 * @param target_CharSequence
	 * @param context
	 * @return
	 */
	public static boolean is_matcher_face_image(Context context,
			Spanned target_CharSequence) {
		// Returns true as soon as any [:s_N:] tag appears, even one _parseFaceByText would leave
		// as text, such as a prefix other than 10, 20 or 30.
		Matcher matcher = facePattern.matcher(target_CharSequence.toString());

		return matcher.find();
	}




	/**
	 * 图片匹配,先匹配出表情标记，然后在字符串中以图片代替，最后返回一个SpannableStringBuilder
	 *
	 * @param context
	 *            要显示的页面上下文
	 * @param target_CharSequence
	 *            要处理的字符串
	 * @param size
	 *            要显示的尺寸
	 * @return SpannableStringBuilder 替换后的字符串
	 */
	public static SpannableStringBuilder _parseFaceByText(Context context,
														  CharSequence target_CharSequence, int size) {
		// Runs the same steps as the Spanned overload above, and a String argument resolves to
		// this one. A change to the tag mapping has to be made in both.
		SpannableStringBuilder spannableString = new SpannableStringBuilder(
				target_CharSequence);
		Matcher matcher = facePattern.matcher(target_CharSequence.toString());
		while (matcher.find()) {
			String s = matcher.group(1);
			int sql_id_from_google;
			try {
				sql_id_from_google = Integer.valueOf(s);
			} catch (NumberFormatException e) {
				continue;
			}

			// 小於100 時 使用 yangchongtou 表情
			// 其他時 前兩位 10,20,30 分別對應 qq, line, fujia 表情

			int drawing_id = 0;


			//1.先判斷是type_id
			boolean is_from_yangchongtou = false;
			boolean is_from_google = false;
			boolean is_from_line= false;
			boolean is_from_fujia= false;
			int[] face_ImageView_array = null;
			if(sql_id_from_google < 100 ){

				is_from_yangchongtou = true;
				is_from_google = false;
				is_from_line = false;
				is_from_fujia = false;

				face_ImageView_array = yangchongtou_drawing;

			}else{

				String is_second_number = s.substring(0, 2);

				if("10".equals(is_second_number) ){
					is_from_google = true;
					is_from_line = false;
					is_from_fujia = false;
					face_ImageView_array = qq_drawing;
				}else if("20".equals(is_second_number) ){
					is_from_google = false;
					is_from_line = true;
					is_from_fujia = false;
					face_ImageView_array = line_drawing;
				}else if("30".equals(is_second_number) ){
					is_from_google = false;
					is_from_line = false;
					is_from_fujia = true;
					face_ImageView_array = fujia_drawing;
				}else{
					//解析出例外,故寫其他
					is_from_google = false;
					is_from_line = false;
					is_from_fujia = false;
					face_ImageView_array = null;
				}

			}



			if(is_from_yangchongtou == false){

				if(is_from_google == true){

					if(sql_id_from_google < 1000){
						//EX:sql_id_from_google = 101 | 104 | 111
						sql_id_from_google = sql_id_from_google - 100;
					}else if(sql_id_from_google < 10000){
						//EX:sql_id_from_google = 1001 | 1025 | 1011
						sql_id_from_google = sql_id_from_google - 1000;
					}else if(sql_id_from_google < 100000){
						//EX:sql_id_from_google = 10001 | 10005 | 10006
						sql_id_from_google = sql_id_from_google - 10000;
					}

				}else if(is_from_line == true){
					if(sql_id_from_google < 2000){
						//EX:sql_id_from_google = 201 | 204 | 211
						sql_id_from_google = sql_id_from_google - 200;
					}else if(sql_id_from_google < 20000){
						//EX:sql_id_from_google = 2001 | 2025 | 2011
						sql_id_from_google = sql_id_from_google - 2000;
					}else if(sql_id_from_google < 200000){
						//EX:sql_id_from_google = 20001 | 20005 | 20006
						sql_id_from_google = sql_id_from_google - 20000;
					}

				}else if(is_from_fujia == true){
					if(sql_id_from_google < 3000){
						//EX:sql_id_from_google = 301 | 304 | 311
						sql_id_from_google = sql_id_from_google - 300;
					}else if(sql_id_from_google < 30000){
						//EX:sql_id_from_google = 3001 | 3025 | 3011
						sql_id_from_google = sql_id_from_google - 3000;
					}else if(sql_id_from_google < 300000){
						//EX:sql_id_from_google = 30001 | 30005 | 30006
						sql_id_from_google = sql_id_from_google - 30000;
					}

				}
			}

			//表情編號由1開始
			int i = sql_id_from_google - 1;




			try {
				if(face_ImageView_array!=null){
					if (face_ImageView_array.length > i) {
						drawing_id = face_ImageView_array[i];
						Resources res = context.getResources();
						Drawable d = res.getDrawable(drawing_id);
						d.setBounds(0, 0, size, size);
						spannableString.setSpan(new ImageSpan(d),
								matcher.start(), matcher.end(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} catch (Exception e) {
			}
		}

		return spannableString;
	}
}
