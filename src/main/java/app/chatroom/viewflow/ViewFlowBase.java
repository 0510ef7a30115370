package app.chatroom.viewflow;

/**
 * What a ViewFlow's page indicators are: {@link ViewFlowSelector} adds the calls the flow makes.
 */
public interface ViewFlowBase {
}
