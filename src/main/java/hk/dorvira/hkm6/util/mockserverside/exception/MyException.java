/*
 * Checked exception carrying an int error code; show2client is false until assigned, and the
 * message is null because no message is passed up.
 */
package hk.dorvira.hkm6.util.mockserverside.exception;

public class MyException extends Exception {
    public int errorCode;
    public boolean show2client;

    public MyException(int errorCode) {
        this.errorCode = errorCode;
    }

}
