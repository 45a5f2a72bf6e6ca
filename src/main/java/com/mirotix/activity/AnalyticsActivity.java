package com.mirotix.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens whose visits the app meant to report; no report is sent here.
 */
public class AnalyticsActivity extends AppCompatActivity {
}
