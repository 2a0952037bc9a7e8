/*
 * Reads the mobile field when search is pressed and stores it in Calldata.number, then starts
 * NumberDetailActivity; an empty field gets a toast and no new screen.
 */
package com.garbelix.mobilenumberlocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes a typed number and opens its details.
 */
public class EnterNumberActivity extends AppCompatActivity {
    private EditText mobile;
    private Button search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_number);
        mobile=findViewById(R.id.mobile);
        search=findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a wholly empty field is refused; a space or a non-digit passes on.
                if(mobile.getText().toString().equals("")){
                    Toast.makeText(EnterNumberActivity.this, "Please enter a mobile number", Toast.LENGTH_SHORT).show();
                }else {
                    // Stored as typed, without the digit filtering and last-ten trimming that
                    // ContactPickActivity applies.
                    Calldata.number=mobile.getText().toString();
                    startActivity(new Intent(EnterNumberActivity.this,NumberDetailActivity.class));
                }
            }
        });
    }
}
