/*
 * Activity that closes itself as soon as it is created; it never sets a layout or shows anything.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class FinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
