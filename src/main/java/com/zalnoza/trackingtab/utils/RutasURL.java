package com.zalnoza.trackingtab.utils;

public class RutasURL {

    public static final String PUERTO_HOST = "";
    public static final String IP = "cargo-tracking.example/";
    /**
     * Ends with "/" so that a guide number appended after it forms the final path segment.
     * The system property trackingtab.servidor, when set (e.g. http://127.0.0.1:8089/), takes
     * the place of "https://" + IP.
     */
    public static final String GET_RESULT =
            System.getProperty("trackingtab.servidor", "https://" + IP) + "api/trackings/";
}
