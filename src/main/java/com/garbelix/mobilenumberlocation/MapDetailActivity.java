/*
 * Shows the HTML text a previous screen put in Calldata.mapname.
 */
package com.garbelix.mobilenumberlocation;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page in Calldata.mapname, whose image is read from the assets.
 */
public class MapDetailActivity extends AppCompatActivity {
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
        web=findViewById(R.id.web);
        // The asset base lets a relative src such as 'hill.jpg' load from the app's assets;
        // mapname must be set before this screen opens.
        web.loadDataWithBaseURL("file:///android_asset/", Calldata.mapname, "text/html", "utf-8", null);
    }
}
