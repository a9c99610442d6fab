/*
 * Callbacks for a drag-and-drop gesture: pick and drop report int-array locations, and drag
 * reports float x and y coordinates.
 */
package com.solvirix.scientificstudy.widget;

public interface DragNDropListeners {
    public void onPick (int[] location);
    public void onDrop (int[] picked, int[] dropped);
    public void onDrag (float x, float y);
}
