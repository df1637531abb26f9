package com.elbevel.app1259102.helper;

/** The app's settings: "ver_c" is its version code. */
public final class Config {
    public static String get(String key) {
        return key.equals("ver_c") ? "1" : null;
    }
}
