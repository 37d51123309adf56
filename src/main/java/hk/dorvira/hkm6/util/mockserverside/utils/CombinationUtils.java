/*
 * Exact combination counts with BigInteger: nCr divides full factorials, and bingoNotBingoMultiple
 * multiplies two nCr results after rejecting invalid counts.
 */
package hk.dorvira.hkm6.util.mockserverside.utils;

import java.math.BigInteger;

public class CombinationUtils {

    public CombinationUtils() {
    }

    /**
     * Returns 1 for n of 0 or below, since the loop does not run.
     */
    private BigInteger factorial(int n) {
        BigInteger B = BigInteger.ONE;
        for (int i = 1; i <= n; i++) {
            B = B.multiply(BigInteger.valueOf(i));
        }
        return B;
    }

    // nCr = n!/(n-r)!r!
    public BigInteger nCr(int n, int r) {
        // Example: nCr(5,2) = 120 / (6 * 2) = 10; when r > n, (n-r)! is 1 and the truncating
        // division gives 0, e.g. nCr(2,3) = 2 / 6 = 0.
        BigInteger nfa = factorial(n);
        BigInteger nra = factorial(n - r);
        BigInteger ra = factorial(r);
        BigInteger start = nra.multiply(ra);
        BigInteger res = nfa.divide(start);
        return res;
    }

    public BigInteger bingoNotBingoMultiple(int bingoSize, int notBingoSize, int calbingoSize, int selectSize) {
        BigInteger bankerPingMaNcr = new BigInteger("0");
        NCR bingoNcr = new NCR(bingoSize, calbingoSize);
        NCR notBingoNcr = new NCR(notBingoSize, selectSize - calbingoSize);

        // Returns 0 without calling nCr when either pair has a negative value or asks for more
        // items than it holds.
        if (bingoNcr.n < 0 || bingoNcr.r < 0 || notBingoNcr.n < 0 || notBingoNcr.r < 0) {
            return bankerPingMaNcr;
        }
        if (bingoNcr.n < bingoNcr.r || notBingoNcr.n < notBingoNcr.r) {
            return bankerPingMaNcr;
        }
        BigInteger tmp1 = nCr(bingoNcr.n, bingoNcr.r);
        BigInteger tmp2 = nCr(notBingoNcr.n, notBingoNcr.r);
        bankerPingMaNcr = tmp1.multiply(tmp2);
        return bankerPingMaNcr;
    }


}
