/*
 * Holds one input record as a mutable bean: identifiers, a drawKei, the input text with its type
 * and status, two dates, result flags and many long counters. Each private field has one getter
 * and one setter that read or write it directly. Nothing is validated, defaulted or derived, and
 * no accessor depends on another, so the setters can run in any order. String and Date fields
 * start as null and long fields as 0 until set, so an unset counter reads the same as a real zero.
 */
package hk.dorvira.hkm6.util.mockserverside.dao;

import java.util.Date;

public class Hkm6Input {
    /**
     * id is a String while userId is a primitive long, so userId can never be null and reads 0
     * until setUserId is called.
     */
    private String id;
    private long userId;
    private String installId;
    private String drawKei;
    private String input;
    private String type;
    private String inputType;
    private String status;
    private String remark;
    /**
     * java.util.Date is mutable and the accessors pass the same object in and out without copying,
     * so changing a Date after setting it, or one returned by a getter, changes this record too.
     */
    private Date createdDate;
    private Date modifiedDate;
    /**
     * isBingo and isNotify are plain Strings, not booleans: any text or null is accepted, so
     * callers must compare them with equals against whatever values they agree on.
     */
    private String isBingo;
    private String gameName;
    private String isNotify;
    /**
     * zhu and all the counters below are primitive longs that start at 0; nothing here keeps them
     * non-negative or consistent with each other.
     */
    private long zhu;
    private String bingoDetail;
    /**
     * The ten prizeNZhu counters, prize10Zhu down to prize1Zhu, are independent fields; no code
     * here makes them add up to zhu.
     */
    private long prize10Zhu;
    private long prize9Zhu;
    private long prize8Zhu;
    private long prize7Zhu;
    private long prize6Zhu;
    private long prize5Zhu;
    private long prize4Zhu;
    private long prize3Zhu;
    private long prize2Zhu;
    private long prize1Zhu;

    /**
     * The opt fields come in pairs, an optZhuX next to an optPrizeZhuX, for Zheng, Dui, 1 to 5 and
     * Zu. Each one is set on its own, and no check ties a prize count to its paired count.
     */
    private long optZhuZheng;
    private long optPrizeZhuZheng;
    private long optZhuDui;
    private long optPrizeZhuDui;
    private long optZhu1;
    private long optPrizeZhu1;
    private long optZhu2;
    private long optPrizeZhu2;
    private long optZhu3;
    private long optPrizeZhu3;
    private long optZhu4;
    private long optPrizeZhu4;
    private long optZhu5;
    private long optPrizeZhu5;
    private long optZhuZu;
    private long optPrizeZhuZu;

    /**
     * The getters below are ordered alphabetically rather than by field order, and each returns
     * the stored value unchanged.
     */
    public String getBingoDetail() {
        return bingoDetail;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDrawKei() {
        return drawKei;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public String getInput() {
        return input;
    }

    public String getInputType() {
        return inputType;
    }

    public String getInstallId() {
        return installId;
    }

    public String getIsBingo() {
        return isBingo;
    }

    public String getIsNotify() {
        return isNotify;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public long getOptPrizeZhu1() {
        return optPrizeZhu1;
    }

    public long getOptPrizeZhu2() {
        return optPrizeZhu2;
    }

    public long getOptPrizeZhu3() {
        return optPrizeZhu3;
    }

    public long getOptPrizeZhu4() {
        return optPrizeZhu4;
    }

    public long getOptPrizeZhu5() {
        return optPrizeZhu5;
    }

    public long getOptPrizeZhuDui() {
        return optPrizeZhuDui;
    }

    public long getOptPrizeZhuZheng() {
        return optPrizeZhuZheng;
    }

    public long getOptPrizeZhuZu() {
        return optPrizeZhuZu;
    }

    public long getOptZhu1() {
        return optZhu1;
    }

    public long getOptZhu2() {
        return optZhu2;
    }

    public long getOptZhu3() {
        return optZhu3;
    }

    public long getOptZhu4() {
        return optZhu4;
    }

    public long getOptZhu5() {
        return optZhu5;
    }

    public long getOptZhuDui() {
        return optZhuDui;
    }

    public long getOptZhuZheng() {
        return optZhuZheng;
    }

    public long getOptZhuZu() {
        return optZhuZu;
    }

    public long getPrize10Zhu() {
        return prize10Zhu;
    }

    public long getPrize1Zhu() {
        return prize1Zhu;
    }

    public long getPrize2Zhu() {
        return prize2Zhu;
    }

    public long getPrize3Zhu() {
        return prize3Zhu;
    }

    public long getPrize4Zhu() {
        return prize4Zhu;
    }

    public long getPrize5Zhu() {
        return prize5Zhu;
    }

    public long getPrize6Zhu() {
        return prize6Zhu;
    }

    public long getPrize7Zhu() {
        return prize7Zhu;
    }

    public long getPrize8Zhu() {
        return prize8Zhu;
    }

    public long getPrize9Zhu() {
        return prize9Zhu;
    }

    public long getZhu() {
        return zhu;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Each setter stores its argument as given, including null and negative values, with no side
     * effects on other fields.
     */
    public void setBingoDetail(String bingoDetail) {
        this.bingoDetail = bingoDetail;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setDrawKei(String drawKei) {
        this.drawKei = drawKei;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setIsBingo(String isBingo) {
        this.isBingo = isBingo;
    }

    public void setIsNotify(String isNotify) {
        this.isNotify = isNotify;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOptPrizeZhu1(long optPrizeZhu1) {
        this.optPrizeZhu1 = optPrizeZhu1;
    }

    public void setOptPrizeZhu2(long optPrizeZhu2) {
        this.optPrizeZhu2 = optPrizeZhu2;
    }

    public void setOptPrizeZhu3(long optPrizeZhu3) {
        this.optPrizeZhu3 = optPrizeZhu3;
    }

    public void setOptPrizeZhu4(long optPrizeZhu4) {
        this.optPrizeZhu4 = optPrizeZhu4;
    }

    public void setOptPrizeZhu5(long optPrizeZhu5) {
        this.optPrizeZhu5 = optPrizeZhu5;
    }

    public void setOptPrizeZhuDui(long optPrizeZhuDui) {
        this.optPrizeZhuDui = optPrizeZhuDui;
    }

    public void setOptPrizeZhuZheng(long optPrizeZhuZheng) {
        this.optPrizeZhuZheng = optPrizeZhuZheng;
    }

    public void setOptPrizeZhuZu(long optPrizeZhuZu) {
        this.optPrizeZhuZu = optPrizeZhuZu;
    }

    public void setOptZhu1(long optZhu1) {
        this.optZhu1 = optZhu1;
    }

    public void setOptZhu2(long optZhu2) {
        this.optZhu2 = optZhu2;
    }

    public void setOptZhu3(long optZhu3) {
        this.optZhu3 = optZhu3;
    }

    public void setOptZhu4(long optZhu4) {
        this.optZhu4 = optZhu4;
    }

    public void setOptZhu5(long optZhu5) {
        this.optZhu5 = optZhu5;
    }

    public void setOptZhuDui(long optZhuDui) {
        this.optZhuDui = optZhuDui;
    }

    public void setOptZhuZheng(long optZhuZheng) {
        this.optZhuZheng = optZhuZheng;
    }

    public void setOptZhuZu(long optZhuZu) {
        this.optZhuZu = optZhuZu;
    }

    public void setPrize10Zhu(long prize10Zhu) {
        this.prize10Zhu = prize10Zhu;
    }

    public void setPrize1Zhu(long prize1Zhu) {
        this.prize1Zhu = prize1Zhu;
    }

    public void setPrize2Zhu(long prize2Zhu) {
        this.prize2Zhu = prize2Zhu;
    }

    public void setPrize3Zhu(long prize3Zhu) {
        this.prize3Zhu = prize3Zhu;
    }

    public void setPrize4Zhu(long prize4Zhu) {
        this.prize4Zhu = prize4Zhu;
    }

    public void setPrize5Zhu(long prize5Zhu) {
        this.prize5Zhu = prize5Zhu;
    }

    public void setPrize6Zhu(long prize6Zhu) {
        this.prize6Zhu = prize6Zhu;
    }

    public void setPrize7Zhu(long prize7Zhu) {
        this.prize7Zhu = prize7Zhu;
    }

    public void setPrize8Zhu(long prize8Zhu) {
        this.prize8Zhu = prize8Zhu;
    }

    public void setPrize9Zhu(long prize9Zhu) {
        this.prize9Zhu = prize9Zhu;
    }

    public void setZhu(long zhu) {
        this.zhu = zhu;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
