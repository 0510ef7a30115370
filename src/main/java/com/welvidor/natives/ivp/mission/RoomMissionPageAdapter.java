/*
 * Supplies the mission dialog's ViewPager with a single page, a FestivalMissionFragment created
 * for the stored roomId.
 */
package com.welvidor.natives.ivp.mission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jetbrains.annotations.NotNull;

public class RoomMissionPageAdapter extends FragmentPagerAdapter {
    public String roomId;

    public RoomMissionPageAdapter(String roomId, FragmentManager fm) {
        // With this behavior only the page on screen reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.roomId = roomId;
    }

    @NotNull
    @Override
    public Fragment getItem(int pos) {
        return FestivalMissionFragment.newInstance(roomId);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
