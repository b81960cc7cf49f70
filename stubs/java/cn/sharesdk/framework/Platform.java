// Stand-in for ShareSDK's Platform (sign-in/share service, not served). No WeChat client is
// installed here and this stand-in talks to none, so isClientValid answers false and a sign-in
// (showUser) reports that through the listener's onError.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Receives the answer of isClientValid. */
    public interface ClientValidCallback {
        void onResult(boolean valid);
    }

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void isClientValid(ClientValidCallback callback) {
        callback.onResult(false);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Single sign-on through the client: there is no client here, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " client is not installed"));
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
