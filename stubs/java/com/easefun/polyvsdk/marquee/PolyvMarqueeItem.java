// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): what the marquee over the video shows.
package com.easefun.polyvsdk.marquee;

/** Text, size, colour and opacity are shown; the animation styling (style, timings, stroke) is accepted but not drawn by the stand-in. */
public class PolyvMarqueeItem {
    private String text = "";
    private int size = 16;
    private int color = 0xFFFFFFFF;
    private int textAlpha = 100;

    public String getText() {
        return text;
    }

    /** sp */
    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    /** 0..100 (percent opacity) */
    public int getTextAlpha() {
        return textAlpha;
    }

    public PolyvMarqueeItem setText(String text) {
        this.text = text;
        return this;
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public PolyvMarqueeItem setStyle(int style) {
        return this;
    }

    public PolyvMarqueeItem setDuration(int ms) {
        return this;
    }

    public PolyvMarqueeItem setInterval(int ms) {
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int ms) {
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int ms) {
        return this;
    }

    public PolyvMarqueeItem setReappearTime(int ms) {
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int width) {
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int color) {
        return this;
    }

    public PolyvMarqueeItem setStrokeAlpha(int alpha) {
        return this;
    }
}
