/*
 * Measures and places child views in wrapped rows, and rebuilds them from a ListAdapter whenever
 * the adapter reports a change. setAdapter registers an observer that calls reloadData, which
 * recreates every tag view, sets its starting selection and attaches the tap handler. onMeasure
 * and onLayout walk the same children with the same wrap rule, so measured rows match laid-out
 * rows. Selection lives only in each view's selected flag, so every reload resets it from the
 * adapter.
 */
package com.velvotix.app.business.taglibiry;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the views of a ListAdapter out as tags, left to right, wrapping into new lines. In
 * FLOW_TAG_CHECKED_MULTI mode a tap selects or deselects a tag and tells the OnTagSelectListener;
 * after each data change the tags an OnInitSelectedPosition adapter names start selected.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Tags cannot be selected.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;

    /**
     * Each tag can be selected and deselected on its own.
     */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Read at tap time, so changing the mode affects existing tags without a reload.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;

    private ListAdapter mAdapter;

    private OnTagSelectListener mOnTagSelectListener;

    /**
     * A single observer instance, so the earlier adapter can be unregistered with the same object.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * Unregisters from the old adapter first, so its changes no longer rebuild this layout. The
     * new adapter must not be null, since it is registered without a check.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        // Builds the tags at once instead of waiting for a first change notification.
        reloadData();
    }

    /**
     * Builds one tag view per adapter item.
     */
    private void reloadData() {
        // Every reload drops all old views, so tap selections are lost unless the adapter's
        // isSelectedPosition reports them.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so the adapter builds a fresh view for each position on
            // every reload.
            final View tagView = mAdapter.getView(i, null, this);
            if (mAdapter instanceof OnInitSelectedPosition) {
                tagView.setSelected(((OnInitSelectedPosition) mAdapter).isSelectedPosition(i));
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the mode is FLOW_TAG_CHECKED_MULTI; mode 0 and any
                    // other value are ignored.
                    if (mTagCheckMode != FLOW_TAG_CHECKED_MULTI) {
                        return;
                    }
                    // The flag flips before the listener is told, so the listener sees the new
                    // state. For example, tapping an unselected tag at position 4 selects it and
                    // calls onItemSelect with [4].
                    tagView.setSelected(!tagView.isSelected());
                    if (mOnTagSelectListener != null) {
                        // The list holds only the tapped position, not every selected one.
                        List<Integer> changed = new ArrayList<Integer>();
                        changed.add(position);
                        if (tagView.isSelected()) {
                            mOnTagSelectListener.onItemSelect(FlowTagLayout.this, changed);
                        } else {
                            mOnTagSelectListener.onItemNoSelect(FlowTagLayout.this, changed);
                        }
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room on one line inside the horizontal padding; a width of 400 with 16 padding on each
        // side leaves 368.
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is 0, so each child may take the whole width left after this view's
            // padding and the child's margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the line already holds a tag and the next would pass maxLineWidth;
            // with an UNSPECIFIED width everything stays on one line. Example with maxLineWidth
            // 368 and tags 150, 150 and 100 wide: 300 fits, but adding 100 makes 400, so the third
            // tag starts line two and height gains line one's height.
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            // usedWidth tracks the widest line, which becomes the wrap-content width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line, which the loop never closes; with no visible children height stays
        // 0.
        height += lineHeight;

        // EXACTLY takes the given size; otherwise the width is the widest line plus padding,
        // capped at the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize applies the height spec: EXACTLY overrides the content height, AT_MOST caps
        // it and UNSPECIFIED keeps it.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge for content in this view's own coordinates, since children are placed
        // relative to it, not to l.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap test as onMeasure, shifted by the left padding, so rows come out as
            // measured when the laid-out width equals the measured one.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while the slot advances by the full width
            // including margins.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Lets children declared in layout XML carry margin attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only MarginLayoutParams pass; other params given to addView are converted by
        // generateLayoutParams(LayoutParams), which the casts in onMeasure and onLayout rely on.
        return p instanceof MarginLayoutParams;
    }
}
