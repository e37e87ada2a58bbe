// Stand-in for Polyv's cloud-class demo app (com.easefun.polyv.cloudclassdemo): holds the viewer's marquee text ("pmd").
package com.easefun.polyv.cloudclassdemo;

public class PolyvCloudClassApp {
    private static String pmd;

    public static void setpmd(String text) {
        pmd = text;
    }

    public static String getpmd() {
        return pmd;
    }
}
