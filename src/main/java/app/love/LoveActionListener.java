/*
 * Callback that receives an item action named by a string, plus the item's index.
 */
package app.love;

public interface LoveActionListener {
    void onItemAction(String str, int index);
}
