/*
 * Looks up details for the number in Calldata.number by posting it as JSON to Calldata.url on a
 * background task. It shows a blocking progress dialog while the request runs. doInBackground
 * writes the parsed values into string fields, and onPostExecute copies them into the labels on
 * the main thread. The plan button reads latitude and longitude back from those labels, stores
 * them on Calldata and opens MapsActivity. That navigation goes through the same gate as the other
 * screens: a loaded interstitial is shown first, and its close callback starts the stored intent.
 */
package com.garbelix.mobilenumberlocation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberDetailActivity extends AppCompatActivity {
    private TextView lat,longi,circle,operat,
    circlecode,opecode,opcompany,number,plan;
    /**
     * Written by doInBackground and read by onPostExecute; they start empty, so an empty lats
     * means the request failed or lat could not be read.
     */
    private String lats="",longis="",circles="",operats="",circlecodes="",opecodes="",opcompanys="",numbers="";
    GGInterstitialAd ggInterstitialAd;
    Intent intent;
    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_detail);
        adlod();
        lat=findViewById(R.id.lat);
        longi=findViewById(R.id.longi);
        circle=findViewById(R.id.circle);
        operat=findViewById(R.id.operat);
        circlecode=findViewById(R.id.circlecode);
        opecode=findViewById(R.id.opecode);
        opcompany=findViewById(R.id.opcompany);
        number=findViewById(R.id.number);
        plan=findViewById(R.id.plan);
        plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are filled only on success, so a latitude label that is empty once spaces
                // are removed means there is no location to map.
                if(lat.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(NumberDetailActivity.this, "Data not available for this number pleas check number or enter another indian number ", Toast.LENGTH_SHORT).show();
                }else {
                    // Double.valueOf parses the label text, e.g. "28.61" gives 28.61; the
                    // coordinates travel through Calldata rather than as intent extras.
                    Calldata.lati = Double.valueOf(lat.getText().toString());
                    Calldata.longi = Double.valueOf(longi.getText().toString());
                    intent = new Intent(NumberDetailActivity.this, MapsActivity.class);
                    if (ggInterstitialAd.isAdLoaded()) {
                        ggInterstitialAd.show();
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });


        // Started after all views are bound, since onPostExecute writes into them.
        getData();
    }
    void adlod(){
        ggInterstitialAd = new GGInterstitialAd(this, Calldata.adid);
        GGInterstitialEventsListener listener = new GGInterstitialEventsListener() {

            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS","Ad Left Application");

            }

            @Override
            public void onAdClosed() {
                ggInterstitialAd.loadAd();
                startActivity(intent);
                Log.d("GGADS","Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ggInterstitialAd.destroy();
        // getData in onCreate always assigns dialog, so it is non-null here; dismissing it keeps
        // the dialog window from outliving the activity.
        dialog.dismiss();
    }

    void getData(){
        dialog=new ProgressDialog(this);
        dialog.setMessage("Fetching Data Please Wait");
        // Not cancelable, so the screen stays blocked until onPostExecute or onDestroy dismisses the dialog.
        dialog.setCancelable(false);
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The task can finish after the activity is gone; onDestroy has then already
                // dismissed the dialog, and the views must not be updated.
                if(isDestroyed()) return;
                dialog.dismiss();
                // Success is judged by lat alone. The keys are read in order, so a missing lat
                // leaves all eight fields empty, while a missing lon leaves lat set and every
                // later field empty.
                if(lats.equals("")){
                    Toast.makeText(NumberDetailActivity.this, "Data not available for this number pleas check number or enter another indian number ", Toast.LENGTH_SHORT).show();
                }else {
                    lat.setText(lats);
                    longi.setText(longis);
                    circle.setText(circles);
                    operat.setText(operats);
                    circlecode.setText(circlecodes);
                    opecode.setText(opecodes);
                    opcompany.setText(opcompanys);
                    number.setText(numbers);
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread, so the blocking execute call is allowed; a new client
                // is built for each lookup.
                OkHttpClient client = new OkHttpClient();

                MediaType mediaType = MediaType.parse("application/json");
                // The number is concatenated without quotes, so it becomes a JSON number: a value
                // of 9876543210 gives {"mobile": 9876543210}.
                RequestBody body = RequestBody.create(mediaType, "{\"mobile\": "+Calldata.number+"}");
                Request request = new Request.Builder()
                        .url(Calldata.url)
                        .post(body)
                        .addHeader("x-rapidapi-host", "mobileinfo.p.rapidapi.com")
                        .addHeader("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
                        .addHeader("content-type", "application/json")
                        .addHeader("accept", "application/json")
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    // Logs the body object's toString, not its content; the content is read once
                    // on the next line, because an OkHttp response body can be consumed only once.
                    Log.d("DATA",response.body().toString());
                    String apidata=response.body().string();
                    // getString throws JSONException when a key is absent, which skips every
                    // assignment after it.
                    JSONObject jsonObject=new JSONObject(apidata);
                    Log.d("DATA1",jsonObject.getString("lat"));
                    lats=jsonObject.getString("lat");
                    longis=jsonObject.getString("lon");
                    circles=jsonObject.getString("circle");
                    operats=jsonObject.getString("operator");
                    circlecodes=jsonObject.getString("circle_code");
                    opecodes=jsonObject.getString("operator_code");
                    opcompanys=jsonObject.getString("operator_company");
                    numbers=jsonObject.getString("mobile");

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
// AsyncTask<Void,Void,Void> needs a return value; results are passed through the fields instead.
return null;
            }
        }.execute();
    }
}
