/*
 * Stand-in for the SlideAndDragListView library (not served by any registry): one menu button.
 */
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

/**
 * One button of a row's menu, made with Builder. Direction 1 puts it on the row's left side
 * (shown by swiping the row right), -1 on its right side (shown by swiping left).
 */
public class MenuItem {

    static final int DIRECTION_LEFT = 1;
    static final int DIRECTION_RIGHT = -1;

    final int width;
    final Drawable background;
    final String text;
    final int direction;
    final int textColor;
    final int textSize;

    private MenuItem(Builder builder) {
        width = builder.width;
        background = builder.background;
        text = builder.text;
        direction = builder.direction;
        textColor = builder.textColor;
        textSize = builder.textSize;
    }

    public static class Builder {

        private int width;
        private Drawable background;
        private String text;
        private int direction = DIRECTION_LEFT;
        private int textColor;
        private int textSize;

        /** In pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** In pixels. */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public MenuItem build() {
            return new MenuItem(this);
        }
    }
}
