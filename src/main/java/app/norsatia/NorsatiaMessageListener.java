/*
 * Passed to MessageConverter by NorsatiaMessageParser. Index 0, used for type 2 public messages,
 * forwards each SequencedItem to the activity's onPublicMessage and returns Unit. Any other index,
 * used for type 10 prizes, hands the prize list to eventListener.onSelfPrize when one is set and
 * returns null.
 */
package app.norsatia;

import app.chat.message.SequencedItem;

import java.util.List;

public final class NorsatiaMessageListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final NorsatiaMessageParser parser;

    public NorsatiaMessageListener(NorsatiaMessageParser norsatiaMessageParser, int i) {
        this.index = i;
        this.parser = norsatiaMessageParser;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                SequencedItem norsatiaMessage = (SequencedItem) obj;
                this.parser.listener.onPublicMessage(norsatiaMessage);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List awards = (List) obj;
                NorsatiaEventListener norsatiaEventListener = this.parser.eventListener;
                if (norsatiaEventListener != null) {
                    norsatiaEventListener.onSelfPrize(awards);
                }
                return null;
            }
        }
    }
}
