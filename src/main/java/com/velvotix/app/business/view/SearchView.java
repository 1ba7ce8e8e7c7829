/*
 * A LinearLayout that inflates R.layout.view_search into itself. It wires three input paths on the
 * EditText and one on the tips list. Both adapters and the listener come from setters, and every
 * path works when they are unset. Typing into an empty box hides the tips; typing otherwise asks
 * the listener to refresh and then shows the auto-complete adapter. The search key and a tapped
 * tip both end in notifyStartSearching.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.business.R;

/**
 * Search box of the order screens (the EditText "search") with a tips list under it: the hint
 * list when the empty box is tapped, the auto-complete list while typing. The keyboard's search
 * key or a tapped tip hands the text to the SearchViewListener.
 */
public class SearchView extends LinearLayout {

    public interface SearchViewListener {
        /**
         * The text changed: refresh the auto-complete data.
         */
        void onRefreshAutoComplete(String text);

        /**
         * Search for the text.
         */
        void onSearch(String text);
    }

    private EditText etInput;
    private ListView lvTips;

    private SearchViewListener mListener;
    private ArrayAdapter<String> mHintAdapter;
    private ArrayAdapter<String> mAutoCompleteAdapter;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the layout's views as its children, so
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        etInput = (EditText) findViewById(R.id.search);
        lvTips = (ListView) findViewById(R.id.search_tips);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by hand or with clearEditText, hides the tips and makes no
                // refresh call.
                if (s.length() == 0) {
                    lvTips.setVisibility(GONE);
                    return;
                }
                // The listener runs before the list is shown, so data it puts into the
                // auto-complete adapter right away shows at once.
                if (mListener != null) {
                    mListener.onRefreshAutoComplete(s.toString());
                }
                showTips(mAutoCompleteAdapter);
            }
        });
        etInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a box that already has text leaves the tips as they are.
                if (etInput.length() == 0) {
                    showTips(mHintAdapter);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter press. Checking for
                // ACTION_DOWN keeps the key's up event from starting a second search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    notifyStartSearching(etInput.getText().toString());
                    // Returning true consumes the action so the keyboard does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text comes from whichever adapter is showing, hint or auto-complete.
                String text = parent.getAdapter().getItem(position).toString();
                // setText fires the TextWatcher, which calls onRefreshAutoComplete and shows the
                // auto-complete tips again; notifyStartSearching then hides them.
                etInput.setText(text);
                // Moves the cursor to the end of the chosen text.
                etInput.setSelection(text.length());
                notifyStartSearching(text);
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        mHintAdapter = adapter;
    }

    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        mAutoCompleteAdapter = adapter;
    }

    public void clearEditText() {
        // This goes through the TextWatcher, so the tips are hidden as well.
        etInput.setText("");
    }

    private void showTips(ArrayAdapter<String> adapter) {
        // With no adapter set, the tips stay as they are.
        if (adapter == null) {
            return;
        }
        // The adapter is set only when it changes, so typing does not call setAdapter on every
        // keystroke.
        if (lvTips.getAdapter() != adapter) {
            lvTips.setAdapter(adapter);
        }
        lvTips.setVisibility(VISIBLE);
    }

    /**
     * Hides the tips and the keyboard, then hands the text to the listener.
     */
    private void notifyStartSearching(String text) {
        lvTips.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit box's window token. Flags 0 hide the keyboard however it was opened.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        if (mListener != null) {
            // onSearch gets the text as it stands, including empty or blank text.
            mListener.onSearch(text);
        }
    }
}
