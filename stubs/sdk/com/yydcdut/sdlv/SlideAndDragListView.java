/*
 * Stand-in for the SlideAndDragListView library (not served by any registry): a list whose rows
 * show menu buttons when swiped. Each row view of the adapter sits in a container that shows the
 * button strip of the swiped side; rows are not dragged.
 */
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows show the Menu's buttons of one side when swiped: swiping a row left shows
 * its right-side buttons (direction -1), swiping right its left-side buttons (direction 1);
 * swiping the other way closes them again. Button taps, row taps, long taps and scrolls go to the
 * listeners set.
 */
public class SlideAndDragListView extends ListView {

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnListItemLongClickListener {
        void onListItemLongClick(View view, int position);
    }

    public interface OnMenuItemClickListener {
        /**
         * @return anything but 0 closes the row's buttons
         */
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnListScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private final int touchSlop;
    private Menu menu;
    private OnMenuItemClickListener onMenuItemClickListener;

    private float downX;
    private float downY;
    private boolean swiping;
    /** The row whose buttons show, and which side. */
    private int openPosition = INVALID_POSITION;
    private int openDirection;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new RowAdapter(adapter));
    }

    public void setOnListItemClickListener(final OnListItemClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onListItemClick(((Row) view).content, position);
            }
        });
    }

    public void setOnListItemLongClickListener(final OnListItemLongClickListener listener) {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onListItemLongClick(((Row) view).content, position);
                return true;
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnListScrollListener(final OnListScrollListener listener) {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipe(ev) || super.onTouchEvent(ev);
    }

    /**
     * Follows a sideways swipe that starts on a row; true while the gesture is such a swipe.
     */
    private boolean swipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping) {
                    return true;
                }
                float dx = ev.getX() - downX;
                int position = pointToPosition((int) downX, (int) downY);
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && position != INVALID_POSITION) {
                    swiping = true;
                    // The list drops the press it was following, so no row tap or long tap follows.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    int direction = dx < 0 ? MenuItem.DIRECTION_RIGHT : MenuItem.DIRECTION_LEFT;
                    if (position == openPosition && direction == -openDirection) {
                        open(INVALID_POSITION, 0);
                    } else {
                        open(position, direction);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Shows the buttons of that side on the row at position, and closes any other row.
     */
    private void open(int position, int direction) {
        openPosition = position;
        openDirection = direction;
        for (int i = 0; i < getChildCount(); i++) {
            Row row = (Row) getChildAt(i);
            row.show(row.position == position ? direction : 0);
        }
    }

    /**
     * A row: the adapter's view between the left and the right button strip.
     */
    private class Row extends LinearLayout {

        private final LinearLayout leftStrip;
        private final LinearLayout rightStrip;
        private View content;
        private int position;

        Row(Context context) {
            super(context);
            leftStrip = strip(MenuItem.DIRECTION_LEFT);
            rightStrip = strip(MenuItem.DIRECTION_RIGHT);
            addView(leftStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(rightStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private LinearLayout strip(final int direction) {
            LinearLayout strip = new LinearLayout(getContext());
            strip.setVisibility(GONE);
            int buttonPosition = 0;
            for (MenuItem item : menu.items) {
                if (item.direction != direction) {
                    continue;
                }
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
                // A drawable draws in one view only: each button gets its own copy.
                Drawable.ConstantState state = item.background.getConstantState();
                button.setBackground(state != null ? state.newDrawable() : item.background);
                final int index = buttonPosition++;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any answer but ITEM_NOTHING only closes the buttons here; the library
                        // also has answers that animate the row away, which this stub treats as a
                        // plain close.
                        if (onMenuItemClickListener.onMenuItemClick(v, position, index, direction) != Menu.ITEM_NOTHING) {
                            open(INVALID_POSITION, 0);
                        }
                    }
                });
                strip.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            return strip;
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addView(view, 1, new LayoutParams(0, params != null ? params.height : LayoutParams.WRAP_CONTENT, 1));
        }

        /** Shows the strip of that side (1 left, -1 right), none for 0. */
        void show(int direction) {
            leftStrip.setVisibility(direction == MenuItem.DIRECTION_LEFT ? VISIBLE : GONE);
            rightStrip.setVisibility(direction == MenuItem.DIRECTION_RIGHT ? VISIBLE : GONE);
        }
    }

    /**
     * The given adapter, with each of its row views put in a Row.
     */
    private class RowAdapter implements ListAdapter {

        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            row.position = position;
            row.setContent(adapter.getView(position, row.content, parent));
            row.show(position == openPosition ? openDirection : 0);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
