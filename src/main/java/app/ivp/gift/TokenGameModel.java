/*
 * Value object for a gift entry with type, gift id, name and token multiplier. Equality, hashing
 * and printing all use these four fields.
 */
package app.ivp.gift;

import app.chat.message.RongUtils;

import app.svg.SvgUtils;

import text.StringFormatter;

public final class TokenGameModel {

    public final int type;

    public final int giftId;

    public final String name;

    public final int tokenMultiplier;

    public TokenGameModel(int type, int giftId, String name, int tokenMultiplier) {
        this.type = type;
        this.giftId = giftId;
        this.name = name;
        this.tokenMultiplier = tokenMultiplier;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenGameModel)) {
            return false;
        }
        TokenGameModel tokenGameModel = (TokenGameModel) obj;
        // Equal only when all four fields match; name is compared with equals, and the ints are
        // compared by value.
        return this.type == tokenGameModel.type && this.giftId == tokenGameModel.giftId && this.name.equals(tokenGameModel.name) && this.tokenMultiplier == tokenGameModel.tokenMultiplier;
    }

    public final int hashCode() {
        // Seeds the name hash with the two ints folded by 31, e.g. type 1 and giftId 2 give
        // (1*31+2)*31 = 1023; tokenMultiplier is added last.
        return SvgUtils.hashWithSeed((this.type * 31 + this.giftId) * 31, 31, this.name) + this.tokenMultiplier;
    }

    public final String toString() {
        StringBuilder sbBeginBuilder = StringFormatter.beginBuilder(this.type, this.giftId, "TokenGameModel(type=", ", giftId=", ", name=");
        return RongUtils.buildParts(this.tokenMultiplier, this.name, ", tokenMultiplier=", ")", sbBeginBuilder);
    }
}
