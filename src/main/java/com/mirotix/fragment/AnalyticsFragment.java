package com.mirotix.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the sections whose visits the app meant to report; no report is sent here.
 */
public class AnalyticsFragment extends Fragment {
}
