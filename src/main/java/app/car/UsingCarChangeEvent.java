/*
 * Event value reporting whether a car number is now in use; equality compares both the number and
 * the flag.
 */
package app.car;

public final class UsingCarChangeEvent {

  public final int carSn;

  public final boolean using;

  public UsingCarChangeEvent(final int carSn, final boolean using) {
    this.carSn = carSn;
    this.using = using;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!(o instanceof UsingCarChangeEvent))
      return false;
    final UsingCarChangeEvent other = (UsingCarChangeEvent) o;
    if (this.carSn != other.carSn)
      return false;
    if (this.using != other.using)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses Boolean.hashCode's 1231 and 1237 for the flag: carSn 2 with using true hashes to
    // 2*31+1231 = 1293.
    return (this.carSn * 31 + (this.using ? 1231 : 1237));
  }

  @Override
  public final String toString() {
    return ("UsingCarChangeEvent(carSn=" + this.carSn + ", " + "using=" + this.using + ")");
  }
}
