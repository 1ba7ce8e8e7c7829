/*
 * Stand-in for the SlideAndDragListView library (not served by any registry): the buttons a row
 * shows when swiped.
 */
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu buttons of every row, in the order added.
 */
public class Menu {

    /** What a button's listener answers when the row is to stay as it is. */
    static final int ITEM_NOTHING = 0;

    final List<MenuItem> items = new ArrayList<>();

    /**
     * The two options set how rows look while dragged; rows are not dragged in this stand-in.
     */
    public Menu(boolean slideOver, boolean transparentWhileDragging) {
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
