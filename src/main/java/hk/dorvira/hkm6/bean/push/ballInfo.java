/*
 * Picks one number out of a list of draw positions. getCurBallInfo returns the last nonzero entry
 * with its index, and marks it special only when that entry is the final element of the list. If
 * the list is empty or all zero, the defaults remain: ball_num 0, positon -1, not special.
 */
package hk.dorvira.hkm6.bean.push;

import java.util.List;

public class ballInfo {

    /**
     * 获取位置数据，抓出哪个是特码
     */
    public static ballInfo getCurBallInfo(List<Integer> ball_num){
        ballInfo ballInfo=new ballInfo();
        // Each nonzero entry overwrites the previous one, so the last one wins. [5,12,0] gives
        // ball_num 12 at positon 1, not special, while [5,0,0,7] gives 7 at positon 3, special. A
        // null list throws.
        for (int m = 0; m < ball_num.size(); m++) {
            if (ball_num.get(m)!=0){
                ballInfo.setBall_num(ball_num.get(m));
                ballInfo.setIs_special_ball(false);//不是特码
                if (m==0){
                    ballInfo.setPositon(0);
                }else{
                    ballInfo.setPositon(m);
                }
            }
//            最后一个数据不为0，说明是特码
            if (m==(ball_num.size()-1)&&ball_num.get(m)!=0){
                ballInfo.setBall_num(ball_num.get(m));
                ballInfo.setIs_special_ball(true);//是特码
                ballInfo.setPositon(ball_num.size()-1);
                break;
            }
        }
        return ballInfo;
    }

    /**
     * These defaults are what getCurBallInfo returns when no entry is nonzero.
     */
    int ball_num=0;
    boolean is_special_ball;//是否是特码数字
    int positon=-1;//该数字在列表中的位置

    public int getBall_num() {
        return ball_num;
    }

    public int getPositon() {
        return positon;
    }

    public boolean is_special_ball() {
        return is_special_ball;
    }

    public void setBall_num(int ball_num) {
        this.ball_num = ball_num;
    }

    public void setIs_special_ball(boolean is_special_ball) {
        this.is_special_ball = is_special_ball;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
