/*
 * Static helpers that test collections, maps and arrays for null-or-empty, and convert between
 * lists and comma-separated strings. Every method is static synchronized, so all calls share one
 * lock on the class and run one at a time. The string parsers strip every space before splitting
 * on commas.
 */
package hk.braderix.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.ArrayJoiner;

public class CollectionUtils {

    /**
     *  #3  禁止实例化该工具类
     */
    private CollectionUtils(){}

    /**
     *  #4  判断集合是否为空
     */
    public static synchronized boolean isEmpty(Collection var){
        // Null and an empty collection both count as empty, so callers need no separate null
        // check.
        return (var == null || var.isEmpty()) ? true : false;
    }

    /**
     *  #1  根据集合list<>生成字符串"1,2,3,4"的形式
     */
    public static synchronized String list2string(List<? extends Object> list){
        // Joins each element's toString with commas and no spaces, e.g. [1, 2, 3] gives "1,2,3"; a
        // null or empty list gives "", and a null element throws NullPointerException.
        StringBuffer sb =  new StringBuffer() ;
        if(!CollectionUtils.isEmpty(list)){
            boolean first = true;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if(first){
                    sb.append("" + iterator.next().toString());
                    first = false;
                }else{
                    sb.append( "," +iterator.next().toString());
                }
            }
        }
        return sb.toString();
    }

    /**
     *  #2  根据字符串"1,2,2,3"生成集合list<>的形式
     */
    public static synchronized List<Integer> string2intList(String str){
        List<Integer> l = new ArrayList<Integer>() ;
        if(!ArrayJoiner.isEmpty(str)){
            // Spaces are removed before splitting, so "1, 2,3" yields [1, 2, 3]; split drops
            // trailing empty tokens, so "1,2," also works, but an inner empty token as in "1,,2"
            // makes parseInt throw NumberFormatException.
            String[] strs = str.replaceAll(" ","").split(",") ;
            Integer[] inums = new Integer[strs.length];
            for (int i = 0; i < strs.length; i++) {
                inums[i] = Integer.parseInt(strs[i]);
            }
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // or remove from a parsed result, while the empty-input result is a growable
            // ArrayList.
            l = Arrays.asList(inums) ;
        }
        return l ;
    }

    /**
     *  #2  根据字符串"1,2,2,3"生成集合list<>的形式
     */
    public static synchronized List<Long> string2longList(String str){
        List<Long> l = new ArrayList<Long>() ;
        if(!ArrayJoiner.isEmpty(str)){
            String[] strs = str.replaceAll(" ","").split(",") ;
            Long[] inums = new Long[strs.length];
            for (int i = 0; i < strs.length; i++) {
                // Parsing matches string2intList, but values beyond int range are accepted here.
                inums[i] = Long.parseLong(strs[i]);
            }
            l = Arrays.asList(inums) ;
        }
        return l ;
    }

    public static synchronized List<String> string2stringList(String str){
        List<String> l = new ArrayList<String>() ;
        if(!ArrayJoiner.isEmpty(str)){
            // Tokens stay strings, so an empty token such as the middle one in "a,,b" survives as
            // "" instead of throwing.
            l = Arrays.asList(str.replaceAll(" ", "").split(",")) ;
        }
        return l ;
    }

    /**
     *  #6 判断List是否为空
     */
    public static synchronized boolean isEmpty(List var){
        // A List argument binds to this overload rather than the Collection one because it is more
        // specific; both give the same answer.
        return (var == null || var.isEmpty()) ? true : false;
    }

    /**
     *  #7 判断字符串数组是否为空
     */
    public static synchronized boolean isEmpty(String[] var){
        return (var == null || var.length==0) ? true : false;
    }

    /**
     *  #8  判断整数组是否为空
     */
    public static synchronized boolean isEmpty(int[] var){
        return (var == null || var.length==0) ? true : false;
    }

    /**
     *  #9  判断长整型数组是否为空
     */
    public static synchronized boolean isEmpty(long[] var){
        return (var == null || var.length==0) ? true : false;
    }
    /**
     *  #10  判断映射是否为空
     */
    public static synchronized boolean isEmpty(Map var){
        return (var == null || var.isEmpty()) ? true : false;
    }
}
