/*
 * Immutable pair of int numerator and denominator, compared by value. equals and hashCode use both
 * fields exactly as stored, with no reduction and no check for a zero denominator, so Fraction(1,
 * 2) and Fraction(2, 4) are unequal.
 */
package com.welvidor.ivp.core.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Fraction {
    public final int numerator;
    public final int denominator;

    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public final int getNumerator() {
        return this.numerator;
    }

    public final int getDenominator() {
        return this.denominator;
    }

    @NotNull
    public final Fraction copy(int numerator, int denominator) {
        return new Fraction(numerator, denominator);
    }

    public final int getDenominatorValue() {
        return denominator;
    }

    public final int getNumeratorValue() {
        return numerator;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Fraction)) {
            return false;
        } else {
            Fraction other = (Fraction) o;
            return numerator != other.numerator ? false : denominator == other.denominator;
        }
    }

    public int hashCode() {
        // Example: Fraction(3, 4) hashes to 3 * 31 + 4 = 97. Equal fractions share a hash because
        // the hash is built from the same two fields that equals compares.
        return numerator * 31 + denominator;
    }

    @NotNull
    public String toString() {
        return "Fraction(numerator=" + numerator + ", denominator=" + denominator + ")";
    }
}
