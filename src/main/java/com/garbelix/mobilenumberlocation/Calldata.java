/*
 * Static fields that one screen writes before starting the next, which reads them; each keeps its
 * last written value.
 */
package com.garbelix.mobilenumberlocation;

/**
 * Values handed from one screen to the next in static fields.
 */
public class Calldata {
    public static String adid = "YOUR_AD_UNIT_ID";
    public static String url = "https://mobileinfo.p.rapidapi.com/";
    public static String number;
    public static double lati, longi;
    public static String mapname;
}
