/*
 * Three rank kinds; declaration order fixes the ordinals Popular 0, Consume 1, Fight 2.
 */
package app.family;

public enum FamilyRankType {
    Popular,
    Consume,
    Fight
}
