/*
 * Launches the system contact picker as soon as it opens, then reads the picked phone row's number
 * through the content resolver. It keeps the last ten digits in Calldata.number, starts
 * NumberDetailActivity, and finishes itself whatever the result.
 */
package com.garbelix.mobilenumberlocation;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the phone's contact picker and shows the details of the picked number.
 */
public class ContactPickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor.moveToFirst()) {
                // Keeps the digits, and of more than ten the last ten, which drops +91 or a leading 0.
                String digits = cursor.getString(0).replaceAll("[^0-9]", "");
                // For "+91 98765-43210" the digits are 919876543210 (twelve), so substring(2)
                // gives 9876543210; a string of ten digits or fewer is kept whole.
                Calldata.number = digits.substring(Math.max(0, digits.length() - 10));
                startActivity(new Intent(this, NumberDetailActivity.class));
            }
            cursor.close();
        }
        // Runs on every result, so this screen closes after a pick or a cancel alike.
        finish();
    }
}
