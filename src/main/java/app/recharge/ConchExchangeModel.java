/*
 * Immutable value holder for one exchange package: an id, an icon value, a name, a value and an
 * addition. Equality, hashing and the string form are all built field by field over those five
 * values.
 */
package app.recharge;

public final class ConchExchangeModel {
    public final int packageId;
    public final int icon;
    public final String name;
    public final int value;
    public final int addition;

    public ConchExchangeModel(int packageId, int icon, String name, int value, int addition) {
        this.packageId = packageId;
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.addition = addition;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConchExchangeModel)) {
            return false;
        }
        ConchExchangeModel other = (ConchExchangeModel) object;
        // name is compared with equals, so a null name on this object throws NullPointerException,
        // while the four ints are compared directly.
        if (this.packageId != other.packageId || this.icon != other.icon || !this.name.equals(other.name) || this.value != other.value) {
            return false;
        }
        return this.addition == other.addition;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares with the usual 31 multiplier, so two
        // equal models always give the same hash.
        return ((((this.packageId * 31 + this.icon) * 31 + this.name.hashCode()) * 31) + this.value) * 31 + this.addition;
    }

    @Override
    public final String toString() {
        return "ConchExchangeModel(packageId=" + this.packageId + ", icon=" + this.icon + ", name=" + this.name + ", value=" + this.value + ", addition=" + this.addition + ")";
    }
}
