package com.mirotix.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.sqlite.DatabaseHelper;

/**
 * Lists the levels stored in the local LEVEL table, the values the Level field offers.
 */
public class LevelActivity extends AnalyticsActivity {

    @BindView(R.id.list_level)
    ListView listLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.levels));

        listLevel.setAdapter(new ArrayAdapter<>(this, R.layout.row_country_code, new DatabaseHelper(this).getList("LEVEL")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
