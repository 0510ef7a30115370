// Stands in for Carbon's (tk.zielony:carbon, not served) carbon.view.MarginView: a view whose margins can be set one side at a time.
package carbon.view;

public interface MarginView {
}
