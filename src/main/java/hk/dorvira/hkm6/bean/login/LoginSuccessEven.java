package hk.dorvira.hkm6.bean.login;

/**
 * Posted when a login has gone through; the login screen closes on it.
 */
public class LoginSuccessEven {
    String state;

    public LoginSuccessEven(String state) {
        this.state = state;
    }
}
