/*
 * Holds string resource ids as non-final public static ints. Most of them group the texts of a
 * runtime-permission flow: reasons for each request, messages that send the user to settings,
 * button labels and a denial toast.
 */
package com.welvidor.ivp.core;

public final class R$string {
    public static int aigc_hint = 2131886150;
    public static int imi_common_button_cancel = 2131886521;
    public static int imi_common_button_ok = 2131886525;
    /**
     * Values from here to 2131887368 are consecutive, so each permission string sits one above the
     * one before it.
     */
    public static int permission_denied_default_toast = 2131887356;
    public static int permission_forward_setting_message_audio = 2131887357;
    public static int permission_forward_setting_message_camera = 2131887358;
    public static int permission_forward_setting_message_common = 2131887359;
    public static int permission_forward_setting_message_storage = 2131887360;
    /**
     * Reason strings follow the forward-to-settings messages, one per kind of access: audio,
     * camera, media and storage.
     */
    public static int permission_reason_audio_record = 2131887361;
    public static int permission_reason_audio_send = 2131887362;
    public static int permission_reason_camera = 2131887363;
    public static int permission_reason_media = 2131887364;
    public static int permission_reason_storage = 2131887365;
    public static int permission_reason_storage_post = 2131887366;
    /**
     * Negative and positive labels for the permission request dialog's buttons.
     */
    public static int permission_request_button_negative = 2131887367;
    public static int permission_request_button_positive = 2131887368;
    public static int view_coroutine_scope = 2131887582;

    private R$string() {}
}
