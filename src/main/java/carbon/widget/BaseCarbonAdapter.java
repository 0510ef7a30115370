/*
 * Abstract subclass of BaseDrawable that adds no members of its own.
 */
package carbon.widget;

import dialog.BaseDrawable;

public abstract class BaseCarbonAdapter extends BaseDrawable {
}
