package carbon.widget;

public interface PopupContract {
}
