package app.lazy2;

public final class OneShot {
  public final Object value;
  public boolean taken;

  public OneShot(Object obj) {
    this.value = obj;
  }

  /**
   * Returns the value on the first call only; every later call returns null. A null value also
   * comes back as null on the first call.
   */
  public final Object take() {
    if (this.taken) {
      return null;
    }
    this.taken = true;
    return this.value;
  }
}
