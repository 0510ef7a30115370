/*
 * Maps custom attribute names to integer resource IDs. All of them share the 0x7f04 prefix and are
 * listed in strictly increasing order. Layout and style code reads these IDs to look up attribute
 * values. Each field is a plain static int, and the private constructor blocks instances.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$attr {
    /**
     * These fields are static but not final, so they are not compile-time constants. Callers read
     * the current value at run time instead of having it inlined, and a switch cannot use them as
     * case labels.
     */
    public static int audio_mode = 0x7f04005a;
    public static int avatar_size = 0x7f040069;
    public static int avatar_stroke = 0x7f04006a;
    public static int back = 0x7f04006b;
    public static int border_inside_color = 0x7f0400a2;
    public static int border_outside_color = 0x7f0400a3;
    public static int border_thickness = 0x7f0400a4;
    public static int checked = 0x7f0401a8;
    /**
     * The ten ci_ fields fill the consecutive range 0x7f0401c8 to 0x7f0401d1. Gaps are common
     * elsewhere in the class, such as the jump from 0x7f04006b to 0x7f0400a2.
     */
    public static int ci_animator = 0x7f0401c8;
    public static int ci_animator_reverse = 0x7f0401c9;
    public static int ci_drawable = 0x7f0401ca;
    public static int ci_drawable_unselected = 0x7f0401cb;
    public static int ci_gravity = 0x7f0401cc;
    public static int ci_height = 0x7f0401cd;
    public static int ci_infinite = 0x7f0401ce;
    public static int ci_margin = 0x7f0401cf;
    public static int ci_orientation = 0x7f0401d0;
    public static int ci_width = 0x7f0401d1;
    public static int dark_theme = 0x7f0402b2;
    public static int dialog_style = 0x7f0402c4;
    public static int disable_vip = 0x7f0402c5;
    public static int isMob = 0x7f0403e7;
    public static int length = 0x7f04047a;
    public static int lucky = 0x7f0404a2;
    public static int max = 0x7f0404e2;
    public static int no_space = 0x7f040542;
    public static int numberProgressBarStyle = 0x7f040545;
    public static int progress_border_color = 0x7f040594;
    public static int progress_circle_radius = 0x7f040595;
    public static int progress_fill_mode = 0x7f040596;
    public static int progress_reached_color = 0x7f040597;
    public static int progress_text_color = 0x7f040598;
    public static int progress_text_size = 0x7f040599;
    public static int progress_text_visibility = 0x7f04059a;
    public static int progress_unreached_color = 0x7f04059b;
    public static int right_text = 0x7f0405c1;
    public static int right_tv_color = 0x7f0405c2;
    public static int role_a = 0x7f0405c4;
    public static int role_b = 0x7f0405c5;
    public static int scale_factor = 0x7f0405cd;
    public static int stroke_color = 0x7f040696;
    public static int title = 0x7f040749;
    public static int title_type = 0x7f04075c;
    public static int type = 0x7f04078d;

    private R$attr() {
    }
}
