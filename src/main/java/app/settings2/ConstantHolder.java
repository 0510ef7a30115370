/*
 * Final class exposing one eagerly created shared instance through INSTANCE.
 */
package app.settings2;

public final class ConstantHolder {

    public static final ConstantHolder INSTANCE = new ConstantHolder();
}
