/*
 * Wraps a value that take() returns on its first call and null on each call after that, for as
 * long as taken stays true.
 */
package app.lazy2;

public final class OneShot<T> {
  public final T value;
  public boolean taken;

  public OneShot(T obj) {
    this.value = obj;
  }

  public final T take() {
    if (this.taken) {
      return null;
    }
    this.taken = true;
    return this.value;
  }
}
