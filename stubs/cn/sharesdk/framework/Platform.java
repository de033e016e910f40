// Stand-in for ShareSDK (Mob's own repository only, not served by any registry; the real one needs the third-party app and a network): a platform with its action numbers and its user data.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();

    public PlatformDb getDb() {
        return db;
    }
}
