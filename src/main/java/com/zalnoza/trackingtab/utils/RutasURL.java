package com.zalnoza.trackingtab.utils;

public class RutasURL {

    public static final String PUERTO_HOST = "";
    public static final String IP = "cargo-tracking.example/";
    /**
     * Ends with "/" so that a guide number appended after it forms the final path segment.
     */
    public static final String GET_RESULT = "https://" + IP + "api/trackings/";
}
