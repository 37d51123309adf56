/*
 * Turns bet text from INPUT_TW_paste_item and INPUT_TW_item records into lists of HashMaps for a
 * grid adapter. Each map holds one drawable resource ID under the key "grid_image_item". Each
 * getGridView method splits the input on its separator ("," "x" "/" or ":") and hands each piece
 * to a private helper. The helper parses the numbers and appends one ball image per number, and
 * the caller adds separator images between or after pieces. In the helpers, a bad token is printed
 * and skipped, so it does not stop the rest of the list. getZhu and getZhuAndIsBingoList total bet
 * counts, and the Convert methods pull one string field out of each draw-interval item.
 */
package hk.dorvira.hkm6.util;

import hk.braderix.m6.obj.layout.DrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowShareAdapterConventUtil {

	/**
	 * Splits the input on commas and draws each character of each group as a single-digit yellow
	 * ball. The tcj_tou220x50 image follows every group, including the last. Example: "12,345"
	 * gives ball 1, ball 2, separator, ball 3, ball 4, ball 5, separator.
	 */
	public static List getGridViewTe3WeiList(INPUT_TW_paste_item input_TW_paste_item){
    	
    	List list = new ArrayList();
		String[] tw_second_side_string_split_list = null;
    	try {
    		tw_second_side_string_split_list = input_TW_paste_item.input.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for(int i=0;i < tw_second_side_string_split_list.length;i++){
			
			//分拆每組字串
    		getTe3WeiListFromString(tw_second_side_string_split_list[i],list,input_TW_paste_item);

			//每組之後加上分隔圖片
			Map map = new HashMap();
			map.put("grid_image_item", R.drawable.tcj_tou220x50);
			list.add(map);
		}
    	
    	return list;
	}
	
	/**
	 * Splits "top:bottom" input on ":" and keeps the half chosen by is_top_part. That half is
	 * rendered as "x"-separated groups of comma-separated numbers, drawn with ssq_ballImage_2,
	 * with a tcj_gun image between groups.
	 */
	public static List getGridViewTianDiPengList(INPUT_TW_paste_item input_TW_paste_item,boolean is_top_part){
    	
    	List list = new ArrayList();
    	//以 ":" 分為上下兩部份
    	
    	String top_part = "";
    	String down_part = "";
    	try {
    		String[] string_tp_part = input_TW_paste_item.input.split(":");
    		// top_part is assigned before index 1 is read. So input with no ":" still yields a top
    		// half, while the bottom half stays "". That "" splits to one empty group, which
    		// parses to nothing and gives an empty list.
    		top_part = string_tp_part[0];
    		down_part = string_tp_part[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
    	String input_tow_part = "";
    	if(is_top_part==true){
    		input_tow_part = top_part;
    	}else{
    		input_tow_part = down_part;
    	}

    	String[] TianDiPeng_x_string_split_list = null;
    	try {
    		TianDiPeng_x_string_split_list = input_tow_part.split("x");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for(int i=0;i < TianDiPeng_x_string_split_list.length;i++){
    		
			getGangHaoListFromString(TianDiPeng_x_string_split_list[i],list,input_TW_paste_item);

    		// The gun image goes only between groups, so "1,2x3" yields ball 1, ball 2, gun, ball
    		// 3 with nothing trailing.
    		if(i != TianDiPeng_x_string_split_list.length-1) {
    			//[Customize 說明: x 符號圖片]
    			Map map = new HashMap();
    			map.put("grid_image_item", R.drawable.tcj_gun);
				list.add(map);
    		}
		}
    	
    	return list;
	}
	
	/**
	 * Uses the same group-and-gun layout as the half chosen in getGridViewTianDiPengList, but over
	 * the whole input.
	 */
	public static List getGridViewGanghaoList(INPUT_TW_paste_item input_TW_paste_item){
    	
    	List list = new ArrayList();

		String[] zs_hs_js_string_split_list = null;
    	try {
    		zs_hs_js_string_split_list = input_TW_paste_item.input.split("x");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for(int i=0;i<zs_hs_js_string_split_list.length;i++){
			getGangHaoListFromString(zs_hs_js_string_split_list[i],list,input_TW_paste_item);

			if(i != zs_hs_js_string_split_list.length-1) {
    			Map map = new HashMap();
    			map.put("grid_image_item", R.drawable.tcj_gun);
				list.add(map);
    		}
		}

    	return list;
	}
	
	/**
	 * Works like getGridViewGanghaoList but takes an INPUT_TW_item and uses the
	 * grid_separator_x_34xing separator. Its balls are single-ball images that turn grey for
	 * unmatched numbers once is_bingo is set.
	 */
	public static List getGridView34XingList(INPUT_TW_item input_TW_item){
    	
    	List list = new ArrayList();

		String[] xing_34_string_split_list = null;
    	try {
    		xing_34_string_split_list = input_TW_item.input.split("x");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for(int i=0;i<xing_34_string_split_list.length;i++){
			getList34XingFromString(xing_34_string_split_list[i],list,input_TW_item);

			if(i != xing_34_string_split_list.length-1) {
    			Map map = new HashMap();
    			map.put("grid_image_item", R.drawable.grid_separator_x_34xing);
				list.add(map);
    		}
		}
    	
    	return list;
	}
	
	/**
	 * Splits on "x" and draws every comma-separated number from yellow_ballImage_2, with a tcj_gun
	 * image between groups only.
	 */
	public static List getGridViewMinjianList(INPUT_TW_paste_item input_TW_paste_item){
    	
    	List list = new ArrayList();
		String[] tw_second_side_string_split_x_list = null;
		try {
			tw_second_side_string_split_x_list = input_TW_paste_item.input.split("x");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for(int i=0;i<tw_second_side_string_split_x_list.length;i++){
			//將每個字串 都各自以逗號分開
			getListFromString(tw_second_side_string_split_x_list[i],list,input_TW_paste_item);

			if(i != tw_second_side_string_split_x_list.length-1) {
    			Map map = new HashMap();
    			map.put("grid_image_item", R.drawable.tcj_gun);
				list.add(map);
    		}
		}

    	return list;
	}
	
	/**
	 * Draws a plain comma list as one yellow_ballImage_2 ball per number, with no separators. A
	 * non-numeric token, or one past the array's end, is caught below and skipped.
	 */
	public static List getGridViewCommonList(INPUT_TW_paste_item input_TW_paste_item){
    	
    	List list = new ArrayList();
		String[] tw_second_side_string_split_list = null;
		try {
			tw_second_side_string_split_list = input_TW_paste_item.input.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(tw_second_side_string_split_list!=null && !tw_second_side_string_split_list.equals("") )
    	{
	        
	        Map map = null;
	        for (int i = 0; i < tw_second_side_string_split_list.length; i++) {
	        	int image_yellow_ball_id = 0;
				try {
					image_yellow_ball_id = Integer.valueOf(tw_second_side_string_split_list[i]);
					map = new HashMap();
					map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[image_yellow_ball_id]);
					list.add(map);
				} catch (Exception e) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯");
				}

			}
    	}
    	
    	return list;
	}
	
	/**
	 * Splits on "/" and draws the numbers of every part as yellow balls first. If
	 * is_show_special_ball is set and something was drawn, it appends the last yellow_ballImage_2
	 * image, then draws part two again with red_ballImage_2. Example: "1,2/3" with the flag gives
	 * yellow 1, 2, 3, the last yellow image, then red 3.
	 */
	public static List getGridViewWeiLiCaiList(INPUT_TW_paste_item input_TW_paste_item,boolean is_show_special_ball){
    	
    	List list = new ArrayList();
    	String[] wei_teSplit_list = null;
    	try {
    		wei_teSplit_list = input_TW_paste_item.input.split("/");
		} catch (Exception e) {
			e.printStackTrace();
		}

		for(int i=0;i < wei_teSplit_list.length;i++){

			//分拆每組字串
			getListFromString(wei_teSplit_list[i],list,input_TW_paste_item);
		}
    	
    	//再加一黃色 表示該玩法最後有1組特別號碼  
    	if(list.size()>0 && is_show_special_ball==true){
    		Map map = new HashMap();
    		//[Customize 說明: 特 圖片]
        	map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[yellow_ballImage.yellow_ballImage_2.length-1]);
			list.add(map);
    	}
    	
    	// Only index 1 gets the red pass; parts after it appear in yellow only.
    	if(wei_teSplit_list.length>1){
    		//[Customize 說明: 第二部份字串]
    		getListRedTeBieHaoMaFromString(wei_teSplit_list[1],list,input_TW_paste_item);
    	}
    	
    	return list;
	}
	
	/**
	 * Parses one comma-separated group and picks the normal or grey single-ball image for each
	 * number. While is_bingo is "", every ball is normal. Otherwise a ball stays normal only when
	 * ReadHashMap.isThere finds its raw token in bingo_detail, so "05" is looked up as "05", not
	 * 5.
	 */
	private static void getList34XingFromString(String xing_string, List list,INPUT_TW_item input_TW_item){

		String[] attr_split_list = null;
		//分拆每組字串
		try {
			attr_split_list = xing_string.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	if(attr_split_list!= null && !attr_split_list.equals("") )
    	{
	        Map map = null;
	        for (int j = 0; j < attr_split_list.length; j++) {
	        	int image_yellow_single_image_ball_id = 0;
        	try {
				// The parsed value is used directly as the array index, so a number past the image
				// array's end throws inside this try and is skipped.
				image_yellow_single_image_ball_id = Integer.valueOf(attr_split_list[j]);
				map = new HashMap();
				//已開獎時 未中的號碼會使用灰色顯示
				if(input_TW_item.is_bingo.equals("")){
					map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[image_yellow_single_image_ball_id]);
				}else{
					if(ReadHashMap.isThere(input_TW_item.bingo_detail,attr_split_list[j]) ){
						map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[image_yellow_single_image_ball_id]);
					}else{
						map.put("grid_image_item", yellow_ballImage.yellow_grey_single_ballImage[image_yellow_single_image_ball_id]);
					}
				}
				list.add(map);

			} catch (Exception e) {
				System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯"+e.toString());
			}
			
		}
    	}
	}
	
	/**
	 * Appends one ssq_ballImage_2 ball per comma-separated number to the caller's list, in input
	 * order. An empty or non-numeric token is skipped by the catch.
	 */
	private static void getGangHaoListFromString(String attr_string, List list,INPUT_TW_paste_item input_TW_paste_item){
		
		String[] attr_split_list = null;
		//分拆每組字串
		try {
			attr_split_list =attr_string.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	if(attr_split_list!= null && !attr_split_list.equals("") )
    	{
	        Map map = null;
	        for (int j = 0; j < attr_split_list.length; j++) {
	        	int image_ssq_ball_id = 0;
	        	//未解析或會爆錯
				try {
					image_ssq_ball_id = Integer.valueOf(attr_split_list[j]);
					map = new HashMap();
					map.put("grid_image_item", ssq_ballImage.ssq_ballImage_2[image_ssq_ball_id]);
					list.add(map);
				} catch (Exception e) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯");
				}

			}
    	}
	}
	
	/**
	 * Appends one yellow_ballImage_2 ball per comma-separated number; getGridViewMinjianList and
	 * getGridViewWeiLiCaiList both use it.
	 */
	private static void getListFromString(String attr_string, List list,INPUT_TW_paste_item input_TW_paste_item){
		
			String[] attr_split_list = null;
			//分拆每組字串
			try {
				attr_split_list = attr_string.split(",");
			} catch (Exception e) {
				e.printStackTrace();
			}

		if(attr_split_list!= null && !attr_split_list.equals("") )
    	{	        
	        Map map = null;
	        for (int j = 0; j < attr_split_list.length; j++) {
	        	int image_yellow_ball_id = 0;
	        	try {
	        		image_yellow_ball_id = Integer.valueOf(attr_split_list[j]);
					map = new HashMap();
					map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[image_yellow_ball_id]);
					list.add(map);
				} catch (Exception e) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯"+e.toString());
				}

			}
    	}

	}
	/**
	 * Reads the group one character at a time, so "345" becomes balls 3, 4 and 5 rather than one
	 * number. A non-digit character fails Integer.valueOf and is skipped.
	 */
	private static void getTe3WeiListFromString(String attr_string, List list,INPUT_TW_paste_item input_TW_paste_item){
		
			char[] attr_split_list = null;
			//分拆每組字串
			try {
				attr_split_list = attr_string.toCharArray();
			} catch (Exception e) {
				e.printStackTrace();
			}

		if(attr_split_list!= null && !attr_split_list.equals("") )
    	{
	        Map map = null;
	        for (int j = 0; j < attr_split_list.length; j++) {
	        	int image_yellow_ball_id = 0;
	        	try {
		            String ball_id_string = String.valueOf(attr_split_list[j]);
		        	
		            image_yellow_ball_id = Integer.valueOf(ball_id_string);
					map = new HashMap();
					map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[image_yellow_ball_id]);
					list.add(map);
				} catch (Exception e) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯"+e.toString());
				}

			}
    	}

	}
	/**
	 * Parses the same way as getListFromString but uses red_ballImage_2 images;
	 * getGridViewWeiLiCaiList calls it for the second "/" part.
	 */
	private static void getListRedTeBieHaoMaFromString(String attr_string, List list,INPUT_TW_paste_item input_TW_paste_item){
		
			String[] attr_split_list = null;
			//分拆每組字串
			try {
				attr_split_list = attr_string.split(",");
			} catch (Exception e) {
				e.printStackTrace();
			}

		if(attr_split_list!= null && !attr_split_list.equals("") )
    	{
	        Map map = null;
	        for (int j = 0; j < attr_split_list.length; j++) {
	        	int image_red_ball_id = 0;
	        	try {
					image_red_ball_id = Integer.valueOf(attr_split_list[j]);
					map = new HashMap();
					map.put("grid_image_item", red_ballImage.red_ballImage_2[image_red_ball_id]);
					list.add(map);
				} catch (Exception e) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯"+e.toString());
				}

			}
    	}

	}
	
	/**
	 * Sums opt_zhu_1 to opt_zhu_4 across all items. A field that is not a decimal integer throws
	 * NumberFormatException out of this method, since nothing here catches it. Example: items with
	 * "1","0","2","0" and "3","0","0","0" give 6.
	 */
	public static int getZhu(List<INPUT_TW_paste_item> show_bet_zhu_list){
		int total_bet_count = 0;
		for (int i = 0; i < show_bet_zhu_list.size(); i++) {

			INPUT_TW_paste_item bean_input_TW_paste_item = show_bet_zhu_list.get(i);
			
			int opt_zhu_1_int = Integer.valueOf(bean_input_TW_paste_item.opt_zhu_1);
			int opt_zhu_2_int = Integer.valueOf(bean_input_TW_paste_item.opt_zhu_2);
			int opt_zhu_3_int = Integer.valueOf(bean_input_TW_paste_item.opt_zhu_3);
			int opt_zhu_4_int = Integer.valueOf(bean_input_TW_paste_item.opt_zhu_4);
			
			total_bet_count = total_bet_count + opt_zhu_1_int + opt_zhu_2_int + opt_zhu_3_int + opt_zhu_4_int;
		}

		return total_bet_count;
	}
	

	/**
	 * Sums zhu plus eight option counts for every item. Each item whose is_bingo equals "Y" is
	 * also appended to the caller's bingo_list, which is added to but not cleared. Unparsable
	 * counts throw out of the method, as in getZhu.
	 */
	public static int getZhuAndIsBingoList(List<INPUT_TW_item> show_bet_zhu_list,List bingo_list){
		int total_bet_count = 0;
		for (int i = 0; i < show_bet_zhu_list.size(); i++) {
			INPUT_TW_item bean_TW_input = show_bet_zhu_list.get(i);
			
			int zhu = Integer.valueOf(bean_TW_input.zhu);
			int opt_zhu_1_int = Integer.valueOf(bean_TW_input.opt_zhu_1);
			int opt_zhu_2_int = Integer.valueOf(bean_TW_input.opt_zhu_2);
			int opt_zhu_3_int = Integer.valueOf(bean_TW_input.opt_zhu_3);
			int opt_zhu_4_int = Integer.valueOf(bean_TW_input.opt_zhu_4);
			int opt_zhu_5_int = Integer.valueOf(bean_TW_input.opt_zhu_5);
			int opt_zhu_zheng_int = Integer.valueOf(bean_TW_input.opt_zhu_zheng);
			int opt_zhu_zu_int = Integer.valueOf(bean_TW_input.opt_zhu_zu);
			int opt_zhu_dui_int = Integer.valueOf(bean_TW_input.opt_zhu_dui);
			
			total_bet_count = total_bet_count + zhu + opt_zhu_1_int + opt_zhu_2_int + opt_zhu_3_int + opt_zhu_4_int
					+ opt_zhu_5_int+opt_zhu_zheng_int+opt_zhu_zu_int+opt_zhu_dui_int;
			
			
			if(bean_TW_input.is_bingo .equals("Y")){
				//如果中過獎 則放入中過獎List中
				bingo_list.add(bean_TW_input);
			}
		}

		return total_bet_count;
	}



	/**
	 * Copies special_excluded from each DrawNumberIntervalItem into a new list of the same size
	 * and order. An element of another type throws ClassCastException.
	 */
	public static List ConvertDrawNumberHkIntervalList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			DrawNumberIntervalItem drawNumberIntervalItem = (DrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.special_excluded;
			list_output.add(string_output);
		}
		return list_output;
	}

	/**
	 * This Convert method and the five after it cast every element to LottoDrawNumberIntervalItem
	 * and collect one field in input order; this one takes hundred.
	 */
	public static List ConvertDrawNumberIntervalBaiList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.hundred;
			list_output.add(string_output);
		}
		return list_output;
	}
	
	public static List ConvertDrawNumberIntervalGeList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.one;
			list_output.add(string_output);
		}
		return list_output;
	}
	
	
	/**
	 * Reads the same field as ConvertDrawNumberHkIntervalList, but from
	 * LottoDrawNumberIntervalItem elements.
	 */
	public static List ConvertDrawNumberIntervalList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.special_excluded;
			list_output.add(string_output);
		}
		return list_output;
	}

	public static List ConvertDrawNumberIntervalQianList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.thousand;
			list_output.add(string_output);
		}
		return list_output;
	}
	
	public static List ConvertDrawNumberIntervalSection2List(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.section2;
			list_output.add(string_output);
		}
		return list_output;
	}

	public static List ConvertDrawNumberIntervalShiList(List getDrawNumberInterval_reponse_item_list){
		
		List list_output = new ArrayList();
		for (int i = 0; i < getDrawNumberInterval_reponse_item_list.size(); i++) {
			LottoDrawNumberIntervalItem drawNumberIntervalItem = (LottoDrawNumberIntervalItem)getDrawNumberInterval_reponse_item_list.get(i);
			String string_output = drawNumberIntervalItem.ten;
			list_output.add(string_output);
		}
		return list_output;
	}
}
