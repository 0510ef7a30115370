/*
 * Read side of a protobuf lite message holding a repeated CategoryHistory field, readable as a
 * whole list, by zero-based index, or as a count.
 */
package com.welvidor.natives.ivp;

import com.google.protobuf.MessageLiteOrBuilder;
import com.welvidor.natives.emotion.EmotionHistoryPrefs;

public interface EmotionHistoryPrefsOrBuilder extends
    MessageLiteOrBuilder {

  java.util.List<EmotionHistoryPrefs.CategoryHistory>
      getCategoryHistoryList();
  EmotionHistoryPrefs.CategoryHistory getCategoryHistory(int index);
  int getCategoryHistoryCount();
}
