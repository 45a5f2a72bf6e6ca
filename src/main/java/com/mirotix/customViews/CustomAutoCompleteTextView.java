/*
 * Auto-complete field that shows its whole suggestion list when it gains focus, when it is touched
 * while focused, and whenever its text is cleared. Suggestions come either from a plain list or
 * from the keys of a map, and getValue maps a chosen key back to its stored value. After
 * setOtherView has been called, choosing "Other" in any case reveals the given layout, and any
 * other choice hides it.
 */
package com.mirotix.customViews;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, View.OnTouchListener, TextWatcher, AdapterView.OnItemClickListener {

    private LinearLayout linOther;
    private Context context;
    /**
     * setAdapter wraps this list in a new ArrayAdapter each time it runs, so the dropdown shows
     * whatever the list holds at that moment.
     */
    private List<String> values = new ArrayList<>();
    private HashMap<String, String> hashMap = new HashMap<>();
    private boolean isFocused = false;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
        setView(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setView(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView(context);
    }

    private void setView(Context context) {
        this.context = context;
        // A threshold of 0 asks for suggestions without typing. The focus and touch handlers below
        // also force the dropdown open.
        setThreshold(0);
        setOnFocusChangeListener(this);
        setOnTouchListener(this);
        addTextChangedListener(this);
    }

    /**
     * The item click listener is registered only here, so onItemClick never runs before linOther
     * is set.
     */
    public void setOtherView(LinearLayout linOther) {
        this.linOther = linOther;
        setOnItemClickListener(this);
    }

    public void setAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (context, android.R.layout.simple_list_item_1, values);
        setAdapter(adapter);
    }

    public void setValues(List<String> values) {
        this.values = values;
        setAdapter();
    }

    /**
     * Keys are appended to the current list, so calling this after setValues(List), or a second
     * time, keeps the earlier entries. For {"Other":"0","Retail":"7"} the list grows by "Other"
     * and "Retail" in the map's iteration order.
     */
    public void setValues(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
        values.addAll(hashMap.keySet());
        setAdapter();
    }

    /**
     * Returns null when the key was not in the map passed to setValues, including hand-typed text
     * that matches no key.
     */
    public String getValue(String key) {
        return hashMap.get(key);
    }

    public int getSize() {
        return ((values != null) ? values.size() : 0);
    }

    public void clearValues() {
        values.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Zero length means the text was erased, so the full list is shown again.
        // BadTokenException is caught because showing the popup fails when the view's window is
        // not attached or is no longer valid.
        if (getText().toString().length() == 0) {
            setAdapter();
            try {
                showDropDown();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            showDropDown();
            isFocused = true;
        } else {
            isFocused = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isFocused) {
            showDropDown();
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares the field's text after the selection, so "other" and "OTHER" also reveal
        // linOther.
        linOther.setVisibility(getText().toString().equalsIgnoreCase("Other") ?
                View.VISIBLE : View.GONE);
    }
}
