/*
 * Opens a map web page for the coordinates last stored in Calldata.lati and Calldata.longi.
 */
package com.garbelix.mobilenumberlocation;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a map centred on Calldata.lati and Calldata.longi.
 */
public class MapsActivity extends AppCompatActivity {
    private WebView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        map=findViewById(R.id.map);
        map.getSettings().setJavaScriptEnabled(true);
        // Keeps the map's own links inside this view.
        map.setWebViewClient(new WebViewClient());
        // The doubles are joined as text, so 28.6139 and 77.209 give q=28.6139,77.209; fields
        // never set give 0.0,0.0.
        map.loadUrl("https://maps.google.com/maps?q="+Calldata.lati+","+Calldata.longi);
    }
}
