// Stand-in for MobSDK (sign-in/share service, not served): init keeps the application context
// for getContext(); submitPolicyGrantResult takes the user's privacy-policy answer, which nothing here needs.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
