// Plain stand-in for the video SDK's NetworkUtils (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.debugtool2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {
    /** The active network's type name (e.g. "WIFI", "MOBILE"), or "NONE". */
    public static String getNetType(Context context) {
        if (context == null) return "NONE";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** The first non-loopback IPv4 address, or "" without a network. */
    public static String getIPAddress(Context context, String netType) {
        if ("NONE".equals(netType)) return "";
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
