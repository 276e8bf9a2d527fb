/*
 * Holds the shared REST base address and the analytics key.
 */
package com.prilalia.fertilizerremoval;

public class Constants {

    public final static String BASE_URL = "http://app-backend.example/api/";

    static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
}
