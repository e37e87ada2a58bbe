/*
 * Shows a sample radar chart. onCreate inflates the layout, then gives the XRadarView fixed
 * titles, values and colours and sets its layer count and drawing flags.
 */
package com.banking.certification.utils;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.banking.certification.R;
import com.banking.certification.httpinfo.DataCenterInfo;

public class DemoActivity extends AppCompatActivity {
    XRadarView xRadarView1;
    /**
     * Six axes. The empty strings leave every other axis unlabelled, so only three question types
     * are named.
     */
    String[] titles = {
            "","判断题","","单选题","","多选题",
    };
    /**
     * Parallel to titles: index 1, 判断题, gets 0.2.
     */
    double[] percents = new double[]{ 0.9, 0.2, 0.5,0.2, 0.9,0.9 };
    /**
     * Colours come in pairs, so each labelled axis shares its colour with the blank axis before
     * it.
     */
    int[ ] colors = new int[] {
            Color.parseColor("#A00000ff"),Color.parseColor("#A00000ff"),
            Color.parseColor("#A000FFFF"),Color.parseColor("#A000FFFF"),
            Color.parseColor("#A000FF00"),Color.parseColor("#A000FF00"),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataCenterInfo dataCenterInfo = (DataCenterInfo) getIntent().getSerializableExtra("dataCenterInfo");



        setContentView(R.layout.activity_demo);
        // The setters must run after setContentView, or findViewById finds no view.
        xRadarView1 = findViewById(R.id.radarView1);
        xRadarView1.setTitles(titles);
        xRadarView1.setPercents(percents);
        xRadarView1.setColors(colors);
        xRadarView1.setLayerCount(3);

        xRadarView1.setEnabledPolygon(true);
        xRadarView1.setEnabledBorder(false);
        xRadarView1.setEnabledShowPoint(false);
    }
}
