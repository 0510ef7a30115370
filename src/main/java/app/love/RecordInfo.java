/*
 * Plain mutable holder of a title with start, end and level integers.
 */
package app.love;

public final class RecordInfo {
  public String title;

  public int start;

  public int end;

  public int level;
}
