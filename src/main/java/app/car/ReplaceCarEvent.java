/*
 * Event value carrying one car number; two events are equal exactly when their carSn values match.
 */
package app.car;

import app.border.LifecycleHelper;

public final class ReplaceCarEvent {

  public final int carSn;

  public ReplaceCarEvent(final int carSn) {
    this.carSn = carSn;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!(o instanceof ReplaceCarEvent))
      return false;
    final ReplaceCarEvent other = (ReplaceCarEvent) o;
    if (this.carSn != other.carSn)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The number itself is the hash, consistent with equals comparing only carSn.
    return (this.carSn);
  }

  @Override
  public final String toString() {
    return LifecycleHelper.joinInt(this.carSn, "ReplaceCarEvent(carSn=", ")");
  }
}
