/*
 * Callback that receives an int's previous and new values when it changes.
 */
package app.recharge;

public interface SelectionListener {
  void onValueChanged(int oldValue, int newValue);
}
