/*
 * Wraps a single text view; the two-argument constructor accepts a RecyclerView root and discards
 * it.
 */
package app.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅有一个文字
 */
public final class TextOnlyBinding {

  public final TextView textView;

  public TextOnlyBinding(TextView textView) {
    this.textView = textView;
  }

  public TextOnlyBinding(RecyclerView rootView,
                         TextView textView) {
    this.textView = textView;
  }

}
