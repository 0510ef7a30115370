package app.ui.tasks;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

/**
 * 让 WheelView 按给定偏移量逐步平滑滚动的定时任务
 */
public final class WheelScrollTask extends TimerTask {
    // 要滚动的 WheelView 实例
    public final WheelView wheelView;
    // 初始速度
    public final int initialVelocity;
    // 当前速度（整数类型，因为 WheelView 中的 x 是整数类型）
    public int velocity;

    // 每次执行移动的步长
    public int step;

    /**
     * 构造函数，用于创建 WheelScrollTask 实例
     * @param wheelView 滚动轮组件
     * @param velocity 初始速度
     */
    public WheelScrollTask(WheelView wheelView, int velocity) {
        // 初始化 WheelScrollTask 的实例变量
        this.wheelView = wheelView;
        // 初始化速度
        this.initialVelocity = velocity;
        // 将速度变量设置为 Integer 类型的最大值，用于表示尚未初始化
        this.velocity = Integer.MAX_VALUE;
        // 将步长变量设置为 0
        this.step = 0;
    }

    /**
     * Each tick moves the offset by a tenth of the remaining velocity, rounded toward zero but at
     * least 1 in magnitude. For example, 95 gives a step of 9 and leaves 86, while 7 gives a step
     * of 1. Scrolling stops once the magnitude of velocity is 1 or less.
     */
    @Override
    public final void run() {
        // 如果当前速度为 Integer 类型的最大值，则将其设置为初始速度
        if (velocity == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE marks the first tick, which loads initialVelocity.
            velocity = initialVelocity;
        }

        // 计算步长为当前速度的 10%（向零取整）
        step = (int) (velocity * 0.1f);

        // 如果步长为 0，则根据速度的正负设置步长为 -1 或 1
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // 如果速度绝对值大于 1，则更新滚动轮的位置并发送消息
        if (Math.abs(velocity) > 1) {
            wheelView.x += step;
            // 如果 WheelView 不是循环滚动的，则检查是否达到了边界
            if (!wheelView.t) {
                // 计算滚动区域的上下限
                float itemHeight = wheelView.p;
                float top = (-wheelView.y) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.y) * itemHeight;
                // 如果滚动位置超出了边界，则撤回本次移动，停止滚动并发送消息
                if (wheelView.x <= top || wheelView.x >= bottom) {
                    // The step is undone so the offset stays inside the bounds, and scrolling
                    // stops.
                    wheelView.x -= step;
                    wheelView.a();
                    wheelView.b.sendEmptyMessage(3000);
                    return;
                }
            }
            // 发送消息 1000 通知 WheelView
            wheelView.b.sendEmptyMessage(1000);
            // 更新速度
            velocity -= step;
        } else {
            // 如果速度绝对值不大于 1，则停止滚动并发送消息
            wheelView.a();
            wheelView.b.sendEmptyMessage(3000);
        }
    }
}
