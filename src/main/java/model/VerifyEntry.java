package model;

/** An activation code of the server's list, and the expiry it gives. */
public class VerifyEntry {

    private String code;
    private String expireTime;

    public String getCode() {
        return code;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
