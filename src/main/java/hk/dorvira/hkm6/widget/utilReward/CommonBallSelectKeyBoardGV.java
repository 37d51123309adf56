/*
 * Shows a grid of number images for minNum through maxNum and tracks which grid positions the user
 * has picked. Taps, random picks, select-all and clear change two structures. Select_Num_Map is
 * the current selection; it decides each image and the pick limit. List_Select_Num_OutPrint is an
 * ordered list of groups, and new picks go into its last group. After each change getAdapterListDB
 * rebuilds ImageItem, the row list the SimpleAdapter shows, and notifyDataSetChanged redraws the
 * grid. LiZhu opens a new group, the string getters join groups with "x", and an optional listener
 * hears of taps before and after they apply and of random picks.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.RandomUtil;
import hk.dorvira.hkm6.util.ReadHashMap;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//用來放置所有自訂義的控件
public class CommonBallSelectKeyBoardGV extends LinearLayout implements yellow_ballImage {

    /**
     * Callbacks for an outside listener. OnClick and OnClickAfter each get a one-element list
     * holding the tapped grid position, sent before and after the maps change. OnClickRandom gets
     * the list returned by RandomUtil.
     */
    public interface CommonBallSelectKeyBoardGVInterface{
        void OnClick(List<Integer> select_num_map);
        void OnClickAfter(List<Integer> select_num_map);
        void OnClickRandom(List<Integer> random_num_list);
    }

    /**
     * Added as the only child in intView, and given the adapter in intadapter.
     */
    MyGridView ball_info_gv;

    //自訂義界面-顯示的圖片集(後面可以自訂義更改圖片)
    int[] selected_ballImage = yellow_ballImage.yellow_ballImage_2 ;
    /**
     * Both image arrays are indexed by the ball number itself, not by grid position, so they must
     * be longer than maxNum.
     */
    int[] no_selected_ballImage = yellow_ballImage.yellow_grey_ballImage ;

    //自訂義界面-列表顯示最大數量
    int maxNum = 49;
    //自訂義界面-列表顯示最小數量
    int minNum = 0;

    //SelectBall 最多選擇的號碼
    int SelectBallMaxNum = 7;
    //SelectBall 最少選擇的號碼
    int SelectBallMinNum = 1;

    //橫欄顯示數量
    int Column_Num = 10;//橫欄顯示數量


    private Map User_OnclickSelect_Num_Map =  new LinkedHashMap();//用來查看是否是已選擇的 ( 還沒有分別 之前的或是 還沒按其他之前點選的)
    /**
     * Keys and values are both 0-based grid positions. Its size is checked against
     * SelectBallMaxNum on every tap, and getAdapterListDB uses it to pick each image.
     */
    private Map Select_Num_Map =  new LinkedHashMap();
    /**
     * Holds LinkedHashMaps, so each group keeps its click order for the string output. The last
     * map is the group that taps, random picks and select-all write into. init and
     * cleeaAllSelectData seed it with one empty map, because several methods read get(size()-1).
     */
    private List List_Select_Num_OutPrint =  new ArrayList();

    SimpleAdapter simpleAdapter;

    CommonBallSelectKeyBoardGVInterface commonBallSelectKeyBoardGVInterface;

    //筆記本SharedPreferences
    SharedPreferencesUtil sharedPreferencesUtil= SharedPreferencesUtil.getInstance();


    //是否顯示每個號碼間隔次數
    boolean activity_system_setting_haomaxianggechuxiancishu = sharedPreferencesUtil.getBoolean("activity_system_setting_haomaxianggechuxiancishu",false);

    /**
     * Holds one remark per grid position. When it is null, rows get no remark entry; when it is
     * shorter than the grid, the remaining positions show "--".
     */
    List draw_number_interval = new ArrayList();//號碼間隔次數


    /**
     * Filled once in intadapter with minNum..maxNum, so position i holds ball minNum + i.
     */
    List ball_num_list = new ArrayList();

    /**
     * The SimpleAdapter keeps this same list object, so getAdapterListDB clears and refills it in
     * place rather than replacing it.
     */
    ArrayList<HashMap<String, Object>> ImageItem = new ArrayList<HashMap<String, Object>>();

    /**
     * When true, a new pick first clears both the current group and Select_Num_Map, so at most one
     * position stays selected.
     */
    private boolean isSingleSelectMode = false;

    /**
     * Builds one row per ball. Because ball_num_list.get(i) - minNum equals i, the containsKey
     * test checks grid position i. Example: with minNum 1, ball 5 sits at position 4, and it is
     * drawn from selected_ballImage[5] if key 4 is selected.
     */
    private void getAdapterListDB(){
        ImageItem.clear();
        for(int i = 0;i<ball_num_list.size();i++){
            HashMap<String,Object> map = new HashMap<String,Object>();
            if(Select_Num_Map.containsKey((int)ball_num_list.get(i) - minNum)){
                map.put("ball_num_image", selected_ballImage[(int)ball_num_list.get(i)]);
            }else{
                map.put("ball_num_image", no_selected_ballImage[(int)ball_num_list.get(i)]);
            }
            if(draw_number_interval!=null){
                map.put("ball_num_remark",i<draw_number_interval.size()? draw_number_interval.get(i):"--");
            }
            ImageItem.add(map);
        }
    }

    /**
     * The one-argument constructor skips initParams, so the field defaults apply: range 0..49, 10
     * columns, at most 7 picks.
     */
    public CommonBallSelectKeyBoardGV(Context context) {
        super(context);
        init();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonBallSelectKeyBoardGV(Context context, AttributeSet attrs, int defStyleAttr,  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initParams must run before init, because intadapter reads maxNum and minNum to build the
        // list.
        initParams(context,attrs);
        init();
    }

    public CommonBallSelectKeyBoardGV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context,attrs);
        init();
    }

    public CommonBallSelectKeyBoardGV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context,attrs);
        init();
    }

    //初始化自定义参数
    private void initParams(Context context,AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CommonBallSelectKeyBoardGV);
        if(typedArray!=null){
            Column_Num=typedArray.getInt(R.styleable.CommonBallSelectKeyBoardGV_Column_Num,Column_Num);
            // When an attribute is missing, these fallbacks (max 7, min 1) differ from the field
            // defaults (49 and 0). So a view inflated from XML with no range attributes shows
            // balls 1 to 7.
            SelectBallMaxNum=typedArray.getInt(R.styleable.CommonBallSelectKeyBoardGV_SelectBallMaxNum,7);
            SelectBallMinNum=typedArray.getInt(R.styleable.CommonBallSelectKeyBoardGV_SelectBallMinNum,1);
            maxNum=typedArray.getInt(R.styleable.CommonBallSelectKeyBoardGV_maxNum,7);
            minNum=typedArray.getInt(R.styleable.CommonBallSelectKeyBoardGV_minNum,1);
            typedArray.recycle();
        }
    }
    private void init(){
        //初始化一個空 map
        List_Select_Num_OutPrint.add(new LinkedHashMap());
        // The grid view must exist before intadapter attaches the adapter to it.
        intView();
        intadapter();

    }
    private void intView(){
        ball_info_gv = new MyGridView(getContext());
        ball_info_gv.setNumColumns(Column_Num);
        ball_info_gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        LinearLayout.LayoutParams ball_info_gv_Params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        ball_info_gv_Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ball_info_gv_Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ball_info_gv.setLayoutParams(ball_info_gv_Params);
        addView(ball_info_gv);
    }
    private void intadapter(){
        // Clamps the range before building the list. Example: min 9 and max 5 becomes 0..5, and a
        // negative max becomes 0, giving the single ball 0.
        if(minNum > maxNum){
            minNum = 0;
        }
        if(minNum < 0) {
            minNum = 0;
        }
        if(maxNum < 0){
            maxNum = 0;
        }
        for (int i=minNum; i<=maxNum; i++){
            ball_num_list.add(i);
        }
        if(simpleAdapter==null){
            getAdapterListDB();
            simpleAdapter = new SimpleAdapter(getContext(), ImageItem,R.layout.item_grid_ball_select_layout,
                    new String[]{"ball_num_image","ball_num_remark"},
                    new int[] {R.id.ball_num_image,R.id.ball_num_remark}){
                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    // The click listener is attached to the item's inner layout, not through the
                    // GridView. Each view reuse installs a new listener that captures the current
                    // position.
                    View view = super.getView(position, convertView, parent);
                    LinearLayout ball_select_ll  = view.findViewById(R.id.ball_select_ll );
                    ball_select_ll.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Allows a tap when the limit is not yet reached, or when the position
                            // is already selected, so deselecting always works even at the limit.
                            if(Select_Num_Map.size()<SelectBallMaxNum || Select_Num_Map.containsKey(position)){
                                //把 点击的 position返回 做了 OnClick
                                if(commonBallSelectKeyBoardGVInterface!=null){
                                    List select_num_list = new ArrayList();
                                    select_num_list.add(position);
                                    commonBallSelectKeyBoardGVInterface.OnClick(select_num_list);
                                }
                                Map map = (Map)List_Select_Num_OutPrint.get(List_Select_Num_OutPrint.size() -1);
                                // On deselect, the position is removed from every group. Any group
                                // other than the last that becomes empty is dropped, so the string
                                // output gets no blank group between "x" separators.
                                if(Select_Num_Map.containsKey(position)){//如果集合存在就更改图片
                                    for(int i=0;i<List_Select_Num_OutPrint.size();i++){
                                        ((Map)List_Select_Num_OutPrint.get(i)).remove(position);
                                        if(((Map)List_Select_Num_OutPrint.get(i)).size()==0 && i!=List_Select_Num_OutPrint.size()-1){
                                            List_Select_Num_OutPrint.remove(i);
                                        }
                                    }
                                }else{
                                    if(isSingleSelectMode){
                                        //单选模式  时
                                        map.clear();
                                    }
                                    map.put(position,position);
                                }


                                // Select_Num_Map is updated after the group list, so both
                                // containsKey tests above see the state from before this tap.
                                if(Select_Num_Map.containsKey(position)){//如果集合存在就更改图片
                                    Select_Num_Map.remove(position);
                                }else{
                                    if(isSingleSelectMode){
                                        //单选模式  时
                                        Select_Num_Map.clear();
                                    }
                                    Select_Num_Map.put(position,position);
                                }
                                if(commonBallSelectKeyBoardGVInterface!=null){
                                    List select_num_list = new ArrayList();
                                    select_num_list.add(position);
                                    commonBallSelectKeyBoardGVInterface.OnClickAfter(select_num_list);
                                }


                            }else{
                                // Over the limit, the user sees the formatted max count and the
                                // method returns without redrawing.
                                String SelectBallMaxNumError = getContext().getString(R.string.SelectBallMaxNumError);
                                AlertDialogNativeUtil.AlertDialogConnectCommit(getContext(), String.format(SelectBallMaxNumError,SelectBallMaxNum));
                                return;
                            }
                            getAdapterListDB();
                            if(simpleAdapter!=null){
                                simpleAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    return view;
                }
            };
            ball_info_gv.setAdapter(simpleAdapter);//配置适配器
            ball_info_gv.setSelector(new ColorDrawable(0));
        }
    }

    //联串前调用本类来处理   准备再输出的  缓存集合
    public void LiZhu(){
        // If the current group has picks, a new empty group is added and later picks go there. If
        // the current group is empty and is not the only one, it is removed. So a second call
        // right after the first undoes the first.
        Map map = (Map)List_Select_Num_OutPrint.get(List_Select_Num_OutPrint.size()-1);
        if(map.size()>0){//如果不是没选号码 就增加一个 缓存的报选欧洲号码的list
            List_Select_Num_OutPrint.add(new LinkedHashMap());
            return;
        }
        if(List_Select_Num_OutPrint.size()>1 && map.size()==0){
            List_Select_Num_OutPrint.remove(List_Select_Num_OutPrint.size()-1);
        }
    }

    //随机多少个号码
    public void RandomBallNum(int RandomNum){
        //如果所选+要再选的数量 大于 选中号码总数
        if(Select_Num_Map.size() + RandomNum > SelectBallMaxNum){
            String SelectBallMaxNumError = getContext().getString(R.string.SelectBallMaxNumError);
            AlertDialogNativeUtil.AlertDialogConnectCommit(getContext(), String.format(SelectBallMaxNumError,SelectBallMaxNum));
            return;
        }
        List random_num_list = RandomUtil.getRandomList(maxNum-minNum,Select_Num_Map,RandomNum);
        // The random numbers are written only into the current group. Select_Num_Map is not
        // changed here, so the redraw below uses whatever Select_Num_Map holds after OnClickRandom
        // returns.
        Map map = (Map)List_Select_Num_OutPrint.get(List_Select_Num_OutPrint.size()-1);

        for (int i = 0; i < random_num_list.size(); i++) {
            map.put(random_num_list.get(i),random_num_list.get(i));
        }
        if(commonBallSelectKeyBoardGVInterface!=null){
            commonBallSelectKeyBoardGVInterface.OnClickRandom(random_num_list);
        }

        getAdapterListDB();
        if(simpleAdapter!=null){
            simpleAdapter.notifyDataSetChanged();
        }
    }

    //全选
    public void SelectAllData(){
        Map map = (Map)List_Select_Num_OutPrint.get(List_Select_Num_OutPrint.size()-1);
        // Adds only positions not already selected to the current group, so positions picked
        // earlier keep their place in its order.
        for (int a = 0; a< ball_num_list.size(); a++){
            if(!Select_Num_Map.containsKey(a)){
                map.put(a,a);
            }
        }
        Select_Num_Map.clear();
        // Afterwards every position is selected. SelectBallMaxNum is not checked on this path.
        for(int i = 0;i<ball_num_list.size();i++){
            Select_Num_Map.put(i,i);
        }
        getAdapterListDB();
        if(simpleAdapter!=null){
            simpleAdapter.notifyDataSetChanged();
        }
    }




    public void cleeaAllSelectData(){
        Select_Num_Map.clear();
        // Returns to the state right after construction: no selection and a single empty group.
        List_Select_Num_OutPrint.clear();
        List_Select_Num_OutPrint.add(new LinkedHashMap());

        getAdapterListDB();
        if(simpleAdapter!=null){
            simpleAdapter.notifyDataSetChanged();
        }
    }

    public CommonBallSelectKeyBoardGVInterface getCommonBallSelectKeyBoardGVInterface() {
        return commonBallSelectKeyBoardGVInterface;
    }

    public void setCommonBallSelectKeyBoardGVInterface(CommonBallSelectKeyBoardGVInterface commonBallSelectKeyBoardGVInterface) {
        this.commonBallSelectKeyBoardGVInterface = commonBallSelectKeyBoardGVInterface;
    }

    public void refresh() {
        getAdapterListDB();
        if(simpleAdapter!=null){
            simpleAdapter.notifyDataSetChanged();
        }
    }

    public void setBallImage(int[] selected_ballImage) {
        this.selected_ballImage = selected_ballImage;
    }
    public List getDraw_number_interval() {
        return draw_number_interval;
    }

    /**
     * The list passed in is kept only if the stored setting is on; otherwise it is replaced by
     * null and remarks are hidden. The setting is read once when the view is created.
     */
    public void setDraw_number_interval(List draw_number_interval) {
        this.draw_number_interval = draw_number_interval;
        if(!activity_system_setting_haomaxianggechuxiancishu){
            this.draw_number_interval = null;
        }
        getAdapterListDB();
        simpleAdapter.notifyDataSetChanged();
    }

    /**
     * Only the field changes. ball_num_list and the grid were built in intadapter during
     * construction, but RandomBallNum reads the new value.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public List getList_Select_Num_OutPrint() {
        return List_Select_Num_OutPrint;
    }

    /**
     * The list passed in must hold at least one Map, since tap and output code read its last
     * element.
     */
    public void setList_Select_Num_OutPrint(List list_Select_Num_OutPrint) {
        List_Select_Num_OutPrint = list_Select_Num_OutPrint;
    }

    public void setNo_selected_ballImage(int[] no_selected_ballImage) {
        this.no_selected_ballImage = no_selected_ballImage;
    }
    public int getSelectBallMaxNum() {
        return SelectBallMaxNum;
    }

    public void setSelectBallMaxNum(int selectBallMaxNum) {
        SelectBallMaxNum = selectBallMaxNum;
    }

    public int getSelectBallMinNum() {
        return SelectBallMinNum;
    }

    public void setSelectBallMinNum(int selectBallMinNum) {
        SelectBallMinNum = selectBallMinNum;
    }




    //获取没选中的球个数
    public int getNoSelectBallNum() {
        // Counts unpicked positions as the grid size minus the picked count, e.g. 49 balls with 7
        // picked gives 42.
        return ball_num_list.size() - Select_Num_Map.size();
    }

    //获取 选中的 球个数
    public int getSelectBallNum() {
        return Select_Num_Map.size();
    }

    //获取 选中的 球号码
    public List getSelectBallInfoByList(){
        List select_num_list = new ArrayList();
        if(Select_Num_Map.size()>0){
            // The returned entries are grid positions, the keys of Select_Num_Map. With no
            // selection an empty list is returned without calling ReadHashMap.
            ReadHashMap.getIntKeys(Select_Num_Map,select_num_list);
        }
        return select_num_list;
    }
    //組間 X xx,xx,xx  ,x ,   xxx,xxx,xxx
    public String getSelectBallInfoByString() {
        String select_num_info = "";



        // Each group's values are joined with commas, and each group is followed by "x". Example:
        // groups {0,4} then {2} build "1,5x3x", and the final trim gives "1,5x3". A lone empty
        // group gives "x", which is trimmed to "".
        for (int i = 0;i<List_Select_Num_OutPrint.size();i++){
            Map select_num_map =  (Map)List_Select_Num_OutPrint.get(i);
            if(select_num_map.size()>0){
                Iterator iterator = select_num_map.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    // Adds one to each stored 0-based position before writing it.
                    select_num_info = select_num_info + ((int)select_num_map.get(key) + 1) + ",";
                }
                // Cuts the trailing comma just written; this is skipped for empty groups, which
                // contribute only the "x".
                select_num_info = select_num_info.substring(0, select_num_info.lastIndexOf(","));
            }
            select_num_info = select_num_info + "x";
        }

        select_num_info = select_num_info.length()>0?select_num_info.substring(0, select_num_info.lastIndexOf("x")):select_num_info;
        return select_num_info;
    }
    //組間 X xx,xx,xx  ,x ,   xxx,xxx,xxx
    public String getSelectBallInfoByStringKeyboardSortData() {
        String select_num_info = "";
        for (int i = 0;i<List_Select_Num_OutPrint.size();i++){
            Map select_num_map =  (Map)List_Select_Num_OutPrint.get(i);
            if(select_num_map.size()>0){
                Iterator iterator = select_num_map.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    select_num_info = select_num_info + ((int)select_num_map.get(key)) + ",";
                }
                select_num_info = select_num_info.substring(0, select_num_info.lastIndexOf(","));
            }
            select_num_info = select_num_info + "x";
        }

        select_num_info = select_num_info.length()>0?select_num_info.substring(0, select_num_info.lastIndexOf("x")):select_num_info;
        return select_num_info;
    }




    public SimpleAdapter getSimpleAdapter() {
        return simpleAdapter;
    }

    public void setSimpleAdapter(SimpleAdapter simpleAdapter) {
        this.simpleAdapter = simpleAdapter;
    }

    public Map getSelect_Num_Map() {
        // Returns the live map, so changes made by the caller affect the images and the limit
        // checks.
        return Select_Num_Map;
    }

    /**
     * Replaces both the selection and the current group with item; earlier groups stay unchanged.
     * Nothing is redrawn here, so call refresh afterwards to update the images.
     */
    public void setSelect_Num_Map(Map item) {
        Select_Num_Map.clear();
        Select_Num_Map.putAll(item);

        Map map = (Map)List_Select_Num_OutPrint.get(List_Select_Num_OutPrint.size()-1);
        map.clear();
        map.putAll(item);
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        isSingleSelectMode = singleSelectMode;
    }

}
