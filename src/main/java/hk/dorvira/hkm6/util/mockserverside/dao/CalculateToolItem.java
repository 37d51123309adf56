/*
 * Plain mutable holder of three int counts and a special flag.
 */
package hk.dorvira.hkm6.util.mockserverside.dao;

public class CalculateToolItem {
    public int selectNum;
    public int bingoNum;
    public int notBingoNum;
    public boolean hasSpecial;
}
