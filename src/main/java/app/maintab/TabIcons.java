/*
 * Defines four shared tab icons (live, rank, message, mine). Each is a MainTab built from two
 * drawable resources, the off image first and then the on image. Because the fields are static
 * final, every caller gets the same instances.
 */
package app.maintab;

import com.welvidor.ivp.core.ImageSource;
import com.welvidor.natives.emotion.R;

public abstract class TabIcons {

    public static final MainTab liveIcon = new MainTab(new ImageSource.Resource(R.drawable.ivp_iv_live_off), new ImageSource.Resource(R.drawable.ivp_iv_live_on));

    public static final MainTab rankIcon = new MainTab(new ImageSource.Resource(R.drawable.ivp_iv_rank_off), new ImageSource.Resource(R.drawable.ivp_iv_rank_on));

    public static final MainTab messageIcon = new MainTab(new ImageSource.Resource(R.drawable.ivp_iv_message_off), new ImageSource.Resource(R.drawable.ivp_iv_message_on));

    public static final MainTab mineIcon = new MainTab(new ImageSource.Resource(R.drawable.ivp_iv_mine_off), new ImageSource.Resource(R.drawable.ivp_iv_mine_on));
}
