/*
 * Click listener that, when its view is clicked, switches the owning SyntheticalFragment to the
 * tab chosen by the index fixed at construction.
 */
package festival;

import android.view.View;

/**
 * 切换tab的监听
 */
public final class FestivalMissionClickListener implements View.OnClickListener {

    public final int index;
    public final SyntheticalFragment owner;

    /**
     * 切换tab的监听器
     * @param owner  所属的fragment对象
     * @param index   序号
     */
    public FestivalMissionClickListener(SyntheticalFragment owner, int index) {
        this.index =index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0, 1 and 2 select the tab of the same number; any other index, negatives
        // included, falls to tab 3.
        switch (index){
            case 0:
                owner.selectTab(0);
                break;
            case 1:
                owner.selectTab(1);
                break;
            case 2:
                owner.selectTab(2);
                break;
            default:
                owner.selectTab(3);
                break;
        }
    }
}
