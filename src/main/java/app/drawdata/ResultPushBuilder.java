/*
 * Turns one DrawData into a filled Hkm6ResultPushObj. buildPushObj orders the numbers and maps
 * each one through the wx map and the animal table. It then sets status and timing strings and the
 * sum, and reads date, kei and week for the draw type from the "DXAX" preference JSON. The wx map
 * and animal table are instance state, so one builder reuses them across builds. Order inside
 * buildPushObj matters, because later steps read fields that earlier steps wrote.
 */
package app.drawdata;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import drawdata.DrawData;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one result push from a DrawData. The animal table and wx map are loaded when the object
 * is built, and again on use if still missing, while draw date, kei and week re-read the "DXAX"
 * preference on every build.
 */
public class ResultPushBuilder {
	
	/**
	 * Keeps the start value last passed to buildAnimalTable.
	 */
	private int animal = 0;
	/**
	 * Indexed directly by draw number; after buildAnimalTable, slots 1 to 49 are filled and slot 0
	 * stays 0.
	 */
	private int[] animalTable;
	/**
	 * Maps each number, as a string, to the 1-based position of the '#'-separated group it appears
	 * in.
	 */
	Map wxMap;
	
	
	/**
	 * Both loads return early when the "DXAX" preference is absent, leaving the fields null until
	 * a later lazy reload succeeds.
	 */
	public ResultPushBuilder() {
		if(wxMap == null) loadWxMap();
		if(animalTable == null) loadNextAnimal();
	}
	
	private void loadNextAnimal(){
		if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
			return;
		}
		final String dxaxJsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
		Gson gson = new Gson();

		DXAX_POJO DXAX_Obj = gson.fromJson(dxaxJsonStr, DXAX_POJO.class);
		
		// The setting value is parsed with Integer.valueOf, so a non-numeric value throws
		// NumberFormatException.
		buildAnimalTable( Integer.valueOf(DXAX_Obj.setting.get("next_drawing_animal")));
	}
	
	private void loadWxMap() {
		if(!SharedPreferencesUtil.getInstance().exists("DXAX")) return;
		
		final String dxaxJsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
		final Gson gson = new Gson();

		final DXAX_POJO dxaxObj = gson.fromJson(dxaxJsonStr, DXAX_POJO.class);
		String wxString = dxaxObj.setting.get("next_drawing_wx");
		// Stripping the labels leaves groups split by '#' and numbers split by ','. For example,
		// "wx_1:1,2#wx_2:3" becomes "1,2#3", giving {"1"→1, "2"→1, "3"→2}. The group's position,
		// not its label, sets the value.
		wxString = wxString.replace("wx_1:", "").replace("wx_2:", "").replace("wx_3:", "").replace("wx_4:", "").replace("wx_5:", "");
		String wxArray[] = wxString.split("#");
		for(int i = 0; i < wxArray.length; i++) {
			String tmpArray[] = wxArray[i].split(",");
			for(int j = 0; j < tmpArray.length; j++) {
				final String key = tmpArray[j];
				final int value = i+1;
				if(wxMap == null) wxMap = new HashMap();
				
				// If a number appears in two groups, the later group overwrites the earlier one.
				wxMap.put(key, value);
			}
		}
	}
	
	/**
	 * Counts down from the start value and wraps 1 to 12, repeating every 12 slots. With animal=3,
	 * slots 1..5 get 3,2,1,12,11 and slot 13 gets 3 again.
	 */
	private void buildAnimalTable(int animal) {
		this.animal = animal;
		// Size 50 limits animalOf to numbers 0 to 49; any other number throws
		// ArrayIndexOutOfBoundsException.
		animalTable = new int[50];
		for(int i = 1; i < animalTable.length; i++) {
			animalTable[i] = animal;
			if(--animal<=0) animal = 12;
		}
	}
	
	private List animalsOf(List unsort_result) {
		final List animals = new ArrayList();
		for(int i = 0; i < unsort_result.size(); i++) {
			final int number = (int) unsort_result.get(i);
			// Retries the load on each number while the table is still null, so a preference
			// written after construction is picked up.
			if(animalTable==null) loadNextAnimal();
			animals.add(animalOf(number));
		}
		return animals;
	}
	
	private List wxOf(List unsort_result) {
		final List wxList = new ArrayList();
		for(int i = 0; i < unsort_result.size(); i++) {
			final int number = (int) unsort_result.get(i);
			
			if(wxMap==null) loadWxMap();
			// Values are the stringified group index; a number in no group yields "0".
			if(wxMap.containsKey(String.valueOf(number)))
				wxList.add(String.valueOf(wxMap.get(String.valueOf(number))));
			else
				wxList.add("0");
		}
		return wxList;
	}
	
    /**
     * LIU_HE_CHAI reads lhc_result and FANTASY_5 reads ttl_result; any other type is looked up in
     * tw_lot_result by its type string. Only JsonSyntaxException is caught, and then null is
     * returned.
     */
    private String getDrawWeek(String type) {
 				
    	try {
			if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
				return null;
			}		
	    	final String dxaxJsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
	    	final Gson gson = new Gson();
	
	    	DXAX_POJO dxaxObj = gson.fromJson(dxaxJsonStr, DXAX_POJO.class);
 
	    	if(type.equals("LIU_HE_CHAI")) {
	    		return dxaxObj.lhc_result.draw_date_week;
	    	} else if(type.equals("FANTASY_5")) {
	    		return dxaxObj.ttl_result.next_draw_date_week;
	    	} else {
	    		return dxaxObj.tw_lot_result.get(type).next_draw_date_week;
	    	}
    	} catch(JsonSyntaxException e) {
    		System.out.println("getDrawDataWeek Exception" + e.toString());
    		e.printStackTrace();
    	}
    	
		return null;
    }
    
    /**
     * LIU_HE_CHAI uses the unprefixed "next_draw_date" key, and each other listed type uses
     * "<TYPE>_next_draw_date". Types not listed get null.
     */
    private String getDrawDate(String type) {
		try {	
	    	if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
				return null;
			}		
	    	final String dxaxJsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
	    	final Gson gson = new Gson();
	
	    	DXAX_POJO dxaxObj = gson.fromJson(dxaxJsonStr, DXAX_POJO.class);
	    	if(type == null) {
	    		return null;
	    	}
	    	if(type.equals("LIU_HE_CHAI")) {
	    		return dxaxObj.setting.get("next_draw_date");
	    	} else if(type.equals("JIN_QI_539")) {
	    		return dxaxObj.setting.get("JIN_QI_539"+"_next_draw_date");
	    	} else if(type.equals("WEI_LI_CHAI")) {
	    		return dxaxObj.setting.get("WEI_LI_CHAI"+"_next_draw_date");
	    	} else if(type.equals("DA_FU_CHAI_NEW")) {
	    		return dxaxObj.setting.get("DA_FU_CHAI_NEW"+"_next_draw_date");
	    	} else if(type.equals("DA_LE_TOU")) {
	    		return dxaxObj.setting.get("DA_LE_TOU"+"_next_draw_date");
	    	} else if(type.equals("STAR_3")){
	    		return dxaxObj.setting.get("STAR_3"+"_next_draw_date");
	    	} else if(type.equals("STAR_4")){
	    		return dxaxObj.setting.get("STAR_4"+"_next_draw_date");
	    	} else if(type.equals("WIN_WIN")){
	    		return dxaxObj.setting.get("WIN_WIN"+"_next_draw_date");
	    	} else if(type.equals("FANTASY_5")){
	    		return dxaxObj.setting.get("FANTASY_5"+"_next_draw_date");
	    	} else {
	    		return null;
	    	}
		} catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
    }
    
    /**
     * Uses the same key scheme as getDrawDate with the "_next_draw_kei" suffix, so adding a type
     * means adding a branch to both methods.
     */
    private String getDrawKei(String type) {
		try {	
	    	if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
				return null;
			}		
	    	final String dxaxJsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
	    	final Gson gson = new Gson();
	
	    	DXAX_POJO dxaxObj = gson.fromJson(dxaxJsonStr, DXAX_POJO.class);
	    	if(type == null) {
	    		return null;
	    	}
	    	if(type.equals("LIU_HE_CHAI")) {
	    		return dxaxObj.setting.get("next_draw_kei");
	    	} else if(type.equals("JIN_QI_539")) {
	    		return dxaxObj.setting.get("JIN_QI_539"+"_next_draw_kei");
	    	} else if(type.equals("DA_LE_TOU")) {
	    		return dxaxObj.setting.get("DA_LE_TOU"+"_next_draw_kei");
	    	} else if(type.equals("WEI_LI_CHAI")) {
	    		return dxaxObj.setting.get("WEI_LI_CHAI"+"_next_draw_kei");
	    	} else if(type.equals("DA_FU_CHAI_NEW")) {
	    		return dxaxObj.setting.get("DA_FU_CHAI_NEW"+"_next_draw_kei");
	    	} else if(type.equals("STAR_3")){
	    		return dxaxObj.setting.get("STAR_3"+"_next_draw_kei");
	    	} else if(type.equals("STAR_4")){
	    		return dxaxObj.setting.get("STAR_4"+"_next_draw_kei");
	    	} else if(type.equals("WIN_WIN")){
	    		return dxaxObj.setting.get("WIN_WIN"+"_next_draw_kei");
	    	} else if(type.equals("FANTASY_5")){
	    		return dxaxObj.setting.get("FANTASY_5"+"_next_draw_kei");
	    	} else {
	    		return null;
	    	}
		} catch(JsonSyntaxException e) {
    		System.out.println("getDrawKei JsonSyntaxException" + e.toString());
			e.printStackTrace();			
		}
		return null;
    }
    
   
	/**
	 * Returns a copy of the numbers. When time to draw is -1, the copy is sorted, and for types
	 * outside the five listed, the last drawn number is moved to the end. Example: [12,5,30,7] as
	 * LIU_HE_CHAI, finished, sorts to [5,7,12,30], drops the 7 and appends it again, giving
	 * [5,12,30,7]. While drawing, the drawn order is kept.
	 */
	public List sortedNumbers(DrawData dd){
		final List result = new ArrayList();
		for(Integer e : (List<Integer>) dd.getNumbers()){
			result.add(e.intValue());
		}
		if(dd.getTimeToDraw() == -1)Collections.sort(result);
		String type = dd.getType();	
		if(!type.equals("FANTASY_5") && !type.equals("WIN_WIN") && !type.equals("JIN_QI_539") && !type.equals("STAR_3") && !type.equals("STAR_4")) {
			if(dd.getTimeToDraw() == -1) {
				for(int i = 0; i < result.size(); i++) {
					int index = dd.getNumbers().size()-1 < 0 ? 0 : dd.getNumbers().size()-1;
					if((int)result.get(i) == (int) dd.getNumbers().get(index)) {//pilih last dalam unsort_result
						result.remove(i);
					}
				}
				result.add(dd.getNumbers().get(dd.getNumbers().size()-1));
			}
	 	} 
		// STAR_3 always returns the DrawData's own list rather than the copy; STAR_4 does so only
		// once finished.
		if(type.equals("STAR_3") || (type.equals("STAR_4") && dd.getTimeToDraw() == -1)){
			return dd.getNumbers();
		}
		return result;
	}
	
	/**
	 * Does the same as sortedNumbers but sorts unconditionally, and its exclusion list leaves out
	 * WIN_WIN. Callers use it to order a list that sortedNumbers left in drawn order.
	 */
	public List orderNumbers(List unSortedNumber, String type) {
		final List result = new ArrayList();
		for(Integer e : (List<Integer>) unSortedNumber) {
			result.add(e.intValue());
		}
		Collections.sort(result);
		if(!type.equals("FANTASY_5") && !type.equals("JIN_QI_539") && !type.equals("STAR_3") && !type.equals("STAR_4")) {
			for(int i = 0; i < result.size(); i++) {
				int index=unSortedNumber.size()-1<0?0:unSortedNumber.size()-1;
				if((int)result.get(i) == (int) unSortedNumber.get(index))//pilih last dalam unsort_result
					result.remove(i);
			}
			result.add(unSortedNumber.get(unSortedNumber.size() - 1));
		}
		if(type.equals("STAR_3") || type.equals("STAR_4")) {
			return unSortedNumber;
		}
		return result;
	}
	
	public int animalOf(int num){
		return animalTable[num];
	}
	
	public Hkm6ResultPushObj buildPushObj(DrawData drawData) {
		// One timestamp feeds both last_update and timestamp, so the two always agree.
		final long timestamp = System.currentTimeMillis();
		final Hkm6ResultPushObj h421rpo = new Hkm6ResultPushObj();
		
		// Must be set first, because the tw lists and te3wei read sort_result.
		h421rpo.sort_result = sortedNumbers(drawData);
		
		h421rpo.unsort_result = drawData.getNumbers();
		h421rpo.unsort_wx = wxOf(h421rpo.unsort_result);
		
		h421rpo.sort_wx = wxOf(h421rpo.sort_result);
		
		h421rpo.sort_xiao = animalsOf(h421rpo.sort_result);
		h421rpo.unsort_xiao = animalsOf(h421rpo.unsort_result);
		
		// A time to draw of -1 marks a finished draw here, in sortedNumbers and in getIsNew.
		h421rpo.status = statusOf(drawData.getTimeToDraw());
		h421rpo.time2draw = formatMinutes(drawData.getTimeToDraw());
		h421rpo.time2draw_sec = formatSeconds(drawData.getTimeToDraw());
		h421rpo.score = sumList(drawData.getNumbers());
		h421rpo.last_update = formatHourMinute(timestamp);
		h421rpo.timestamp = String.valueOf(timestamp);

		h421rpo.draw_date = getDrawDate(drawData.getType());
		h421rpo.draw_kei = getDrawKei(drawData.getType());
		h421rpo.draw_date_week = getDrawWeek(drawData.getType());
		
		// unsort_tw must be filled before sortedTwList, which copies it.
		h421rpo.unsort_tw = unsortedTwList(drawData,h421rpo);//尾數(非排序)
		h421rpo.sort_tw = this.sortedTwList(drawData,h421rpo);//尾數(排序)
		h421rpo.te3wei = this.computeTe3wei(drawData,h421rpo);//特3尾

		h421rpo.seq = String.valueOf(drawData.getSeq());
		h421rpo.is_new = getIsNew(drawData);
		
		return h421rpo;
	}
	
	private String statusOf(int time2draw) {
		if(time2draw == -1) return "FINISHED";
		else return "DRAWING";
	}
	
	/**
	 * Applies only to LIU_HE_CHAI with at least six non-zero numbers. It joins the last digits of
	 * positions 2, 3 and 4 of the ordered list, so [5,12,23,34,45,6,7] gives "345". If an
	 * exception occurs, the digits not yet read stay empty strings; other types get "".
	 */
	private String computeTe3wei(DrawData drawData, Hkm6ResultPushObj h421rpo) {

		int count=0;//num not zero
		for(int i = 0; i < h421rpo.sort_result.size(); i++) {
			if(h421rpo.sort_result.get(i)!=0)
				count++;
		}
		
		String te3wei="";
		if(drawData.getType().equals("LIU_HE_CHAI") && count >= 6) {
			
			String wei3="";
			String wei4="";
			String wei5="";
			try{
				List rs=null;
				if(drawData.getTimeToDraw()==-1) {
					rs=h421rpo.sort_result;
				} else {
					// While drawing, sort_result is still in drawn order, so it is reordered here
					// before positions are read.
					rs = orderNumbers(h421rpo.sort_result, drawData.getType());
				}
				wei3=String.valueOf(((int) rs.get(2))%10);
				wei4=String.valueOf(((int) rs.get(3))%10);
				wei5=String.valueOf(((int) rs.get(4))%10);
			}catch(Exception e) {
				e.printStackTrace();
			}
			te3wei=wei3+wei4+wei5;
			
		}
		return te3wei;
	}

	/**
	 * Returns the plain sum as a string, for example [1,2,3] gives "6".
	 */
	private String sumList(List unsort_result) {
		int sum = 0;
		for(int i = 0; i < unsort_result.size(); i++) {
			int point = (int) unsort_result.get(i);
			sum += point;
		}
		return String.valueOf(sum);
	}
	
	/**
	 * Formats as 24-hour "HH:mm" in the JVM's default time zone.
	 */
	private String formatHourMinute(Long milliseconds) {
		DateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(new Timestamp(milliseconds));
	}
	
	/**
	 * Values above 60 become "0"; anything else, including -1, passes through unchanged.
	 */
	private String formatMinutes(int sec) {
		if(sec>60) return String.valueOf(0);
		else return String.valueOf(sec);
	}
	
	/**
	 * Values 1 to 9 are multiplied by 60, so 3 gives "180"; all other values pass through.
	 */
	private String formatSeconds(int min){
		if(min>0 && min<10) return String.valueOf(60*min);
		else return String.valueOf(min);
	}
	
	/**
	 * For LIU_HE_CHAI with at least six non-zero numbers, each adjacent pair of the ordered list
	 * yields last digit of the first times 10 plus last digit of the second. There are size−2
	 * pairs: seven numbers [5,12,23,34,45,6,7] give 52,23,34,45,56. Since the value is an int, 10
	 * then 3 gives "3", not "03". Otherwise the result is five empty strings.
	 */
	private List unsortedTwList(DrawData drawData,Hkm6ResultPushObj h421rpo) {
		final List twList = new ArrayList();	
		
		int count=0;//num not zero
		for(int i = 0; i < h421rpo.sort_result.size(); i++) {
			if(h421rpo.sort_result.get(i)!=0)
				count++;
		}
		
		if(drawData.getType().equals("LIU_HE_CHAI") && count >= 6) {
			List rs=null;
			if(drawData.getTimeToDraw()==-1) {
				rs=h421rpo.sort_result;
			} else {
				rs = orderNumbers(h421rpo.sort_result, drawData.getType());
			}		
			for(int i = 0; i < rs.size()-2; i++) {
				int i1;
				if(i < rs.size()){
					i1 = i;
				} else {
					i1 = rs.size()-1;
				}
				i1 = i1 >= 0 ? i1 : 0;
				int i2;
				if(i+1 < rs.size()){
					i2 = i+1;
				} else {
					i2 = rs.size()-1;
				}
				i2 = i2 >= 0 ? i2 : 0;
				int tw1=((int) rs.get(i1))%10;
				int tw2=((int) rs.get(i2))%10;
				tw1=tw1*10;
				int tw=tw1+tw2;
				twList.add(String.valueOf(tw));
			}
		} else {
			for(int i = 0; i < 5; i++) {
				twList.add("");
			}
		}
		return twList;
	}
	
	private List sortedTwList(DrawData drawData,Hkm6ResultPushObj h421rpo) {
 
		final List twList = new ArrayList();
		
		int count=0;//num not zero
		for(int i = 0; i < h421rpo.sort_result.size(); i++) {
			if(h421rpo.sort_result.get(i)!=0)
				count++;
		}
		
		// Sorts a copy of unsort_tw by numeric value, so "3" sorts before "23". For example,
		// 52,23,34,45,56 becomes 23,34,45,52,56.
		if(drawData.getType().equals("LIU_HE_CHAI") && count >= 6) {
			for(int i = 0; i < h421rpo.unsort_tw.size(); i++) {
				twList.add((String) h421rpo.unsort_tw.get(i));
			}
			
			Collections.sort( twList, new Comparator() {  
			
				@Override
				public int compare(Object o1, Object o2) {
				
			        String obj1=(String) o1;
					String obj2=(String) o2;
					
			        return compareNumeric(obj1, obj2);
			
			    }
			
			    private int compareNumeric(String s1, String s2) {
			
			    	Integer int1 = 0;
					Integer int2 = 0; 
					
					try {
						// If parsing fails, the value not yet assigned stays 0 for the comparison.
						int1 = Integer.valueOf(s1);
						int2 = Integer.valueOf(s2);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}  
					
					return int1.compareTo(int2);
			
				}
			
			}); 
		} else {
			for(int i = 0; i < 5; i++) {
				twList.add("");
			}
		}
		return twList;
	}
	
	
	private String getIsNew(DrawData drawData) {
		// "Y" only for a finished draw, meaning time to draw is -1.
		return drawData.getTimeToDraw() == -1 ? "Y" : "N";
	}
	
}
