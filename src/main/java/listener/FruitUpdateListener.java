package listener;

/** Told when the user's fruits change (OnFruitUpdate) and when a round's won fruits are to be exchanged. */
public interface FruitUpdateListener {
    void OnFruitUpdate();

    void OnFruitExchange();
}
