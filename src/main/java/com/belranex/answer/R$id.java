/*
 * Holds the generated integer constants that name view ids, so that code and layouts can find
 * views by number rather than by string. Every member is a public static final int. The Java
 * compiler therefore copies each value into any class that reads it at compile time, so a changed
 * value only reaches callers once they are recompiled. There are two groups: short-named ids and
 * ids with an mbridge_ prefix. Each group lists its values in ascending order, and no value
 * appears twice.
 */
package com.belranex.answer;

/**
 * Final, and it declares only constant fields, so it is never instantiated or extended. It exists
 * purely as a lookup table of numbers.
 */
public final class R$id {
    /**
     * The short-named ids start here. They run from a to Z, then a0 to Z0, then a1 and b1, which
     * gives 106 fields. Their values rise strictly down the list but leave gaps. For example, a
     * and b differ by 2131230868 - 2131230847 = 21.
     */
    public static final int a = 2131230847;

    public static final int b = 2131230868;

    public static final int c = 2131230880;

    public static final int d = 2131230881;

    public static final int e = 2131230882;

    public static final int f = 2131230884;

    public static final int g = 2131230885;

    public static final int h = 2131230887;

    public static final int i = 2131230888;

    public static final int j = 2131230890;

    public static final int k = 2131230894;

    public static final int l = 2131230895;

    public static final int m = 2131230896;

    public static final int n = 2131230982;

    public static final int o = 2131231005;

    public static final int p = 2131231011;

    public static final int q = 2131231036;

    public static final int r = 2131231038;

    public static final int s = 2131231041;

    public static final int t = 2131231043;

    public static final int u = 2131231051;

    public static final int v = 2131231052;

    public static final int w = 2131231053;

    public static final int x = 2131231054;

    public static final int y = 2131231061;

    public static final int z = 2131231062;

    public static final int A = 2131231064;

    public static final int B = 2131231065;

    public static final int C = 2131231066;

    public static final int D = 2131231067;

    public static final int E = 2131231068;

    public static final int F = 2131231069;

    public static final int G = 2131231077;

    public static final int H = 2131231078;

    public static final int I = 2131231086;

    public static final int J = 2131231087;

    public static final int K = 2131231089;

    public static final int L = 2131231098;

    public static final int M = 2131231415;

    public static final int N = 2131231416;

    public static final int O = 2131231424;

    public static final int P = 2131231425;

    public static final int Q = 2131231427;

    public static final int R = 2131231626;

    public static final int S = 2131231628;

    public static final int T = 2131231630;

    public static final int U = 2131231631;

    public static final int V = 2131231632;

    public static final int W = 2131231633;

    public static final int X = 2131231659;

    public static final int Y = 2131231660;

    public static final int Z = 2131231661;

    /**
     * The suffix 0 starts a second pass through the alphabet. The next value continues to rise
     * from Z at 2131231661.
     */
    public static final int a0 = 2131231666;

    public static final int b0 = 2131231683;

    public static final int c0 = 2131231798;

    public static final int d0 = 2131231806;

    public static final int e0 = 2131231835;

    public static final int f0 = 2131231847;

    public static final int g0 = 2131231848;

    public static final int h0 = 2131231849;

    public static final int i0 = 2131231856;

    public static final int j0 = 2131231857;

    public static final int k0 = 2131231858;

    public static final int l0 = 2131231859;

    public static final int m0 = 2131231870;

    public static final int n0 = 2131231890;

    public static final int o0 = 2131231891;

    public static final int p0 = 2131231904;

    public static final int q0 = 2131231905;

    public static final int r0 = 2131231906;

    public static final int s0 = 2131231907;

    public static final int t0 = 2131231908;

    public static final int u0 = 2131231909;

    public static final int v0 = 2131231911;

    public static final int w0 = 2131231912;

    public static final int x0 = 2131231914;

    public static final int y0 = 2131231915;

    public static final int z0 = 2131231916;

    public static final int A0 = 2131231917;

    public static final int B0 = 2131231918;

    public static final int C0 = 2131231919;

    public static final int D0 = 2131231920;

    public static final int E0 = 2131231930;

    public static final int F0 = 2131231936;

    public static final int G0 = 2131231937;

    public static final int H0 = 2131231942;

    public static final int I0 = 2131231944;

    public static final int J0 = 2131231948;

    public static final int K0 = 2131231949;

    public static final int L0 = 2131231950;

    public static final int M0 = 2131231951;

    public static final int N0 = 2131231958;

    public static final int O0 = 2131231962;

    public static final int P0 = 2131231963;

    public static final int Q0 = 2131231965;

    public static final int R0 = 2131231966;

    public static final int S0 = 2131231967;

    public static final int T0 = 2131231968;

    public static final int U0 = 2131231969;

    public static final int V0 = 2131231970;

    public static final int W0 = 2131231971;

    public static final int X0 = 2131231972;

    public static final int Y0 = 2131231973;

    public static final int Z0 = 2131231997;

    /**
     * The suffix 1 starts a third pass, which holds just a1 and b1. b1, at 2131232011, is the
     * largest value in the class.
     */
    public static final int a1 = 2131232003;

    public static final int b1 = 2131232011;

    /**
     * The mbridge_ ids start here. They are 98 values with no gaps, from 2131231448 up to
     * 2131231545, since 2131231545 - 2131231448 + 1 = 98. The whole block falls between the short
     * ids Q at 2131231427 and R at 2131231626, so it collides with none of them.
     */
    public static final int mbridge_bt_container = 2131231448;

    public static final int mbridge_bt_container_root = 2131231449;

    public static final int mbridge_center_view = 2131231450;

    public static final int mbridge_cta_layout = 2131231451;

    public static final int mbridge_download_notify_continue = 2131231452;

    public static final int mbridge_download_notify_download_icon = 2131231453;

    public static final int mbridge_download_notify_parent_view = 2131231454;

    public static final int mbridge_download_notify_pause = 2131231455;

    public static final int mbridge_download_notify_progress = 2131231456;

    /**
     * The spelling of this name must match the id as declared for the view. Renaming it here alone
     * would break any lookup that uses the current name.
     */
    public static final int mbridge_download_notify_progress_progess = 2131231457;

    public static final int mbridge_download_notify_progress_status = 2131231458;

    public static final int mbridge_download_notify_target_icon = 2131231459;

    public static final int mbridge_download_notify_target_name = 2131231460;

    public static final int mbridge_fb_mediaview_layout = 2131231461;

    public static final int mbridge_full_animation_content = 2131231462;

    public static final int mbridge_full_animation_player = 2131231463;

    public static final int mbridge_full_iv_close = 2131231464;

    public static final int mbridge_full_pb_loading = 2131231465;

    public static final int mbridge_full_player_parent = 2131231466;

    public static final int mbridge_full_rl_close = 2131231467;

    public static final int mbridge_full_rl_playcontainer = 2131231468;

    public static final int mbridge_full_tv_display_content = 2131231469;

    public static final int mbridge_full_tv_display_description = 2131231470;

    public static final int mbridge_full_tv_display_icon = 2131231471;

    public static final int mbridge_full_tv_display_title = 2131231472;

    public static final int mbridge_full_tv_feeds_star = 2131231473;

    public static final int mbridge_full_tv_install = 2131231474;

    public static final int mbridge_interstitial_iv_close = 2131231475;

    public static final int mbridge_interstitial_pb = 2131231476;

    public static final int mbridge_interstitial_wv = 2131231477;

    public static final int mbridge_iv_adbanner = 2131231478;

    public static final int mbridge_iv_adbanner_bg = 2131231479;

    public static final int mbridge_iv_appicon = 2131231480;

    public static final int mbridge_iv_close = 2131231481;

    public static final int mbridge_iv_flag = 2131231482;

    public static final int mbridge_iv_icon = 2131231483;

    public static final int mbridge_iv_iconbg = 2131231484;

    public static final int mbridge_iv_link = 2131231485;

    public static final int mbridge_iv_logo = 2131231486;

    public static final int mbridge_iv_pause = 2131231487;

    public static final int mbridge_iv_play = 2131231488;

    public static final int mbridge_iv_playend_pic = 2131231489;

    public static final int mbridge_iv_sound = 2131231490;

    public static final int mbridge_iv_sound_animation = 2131231491;

    public static final int mbridge_iv_vastclose = 2131231492;

    public static final int mbridge_iv_vastok = 2131231493;

    public static final int mbridge_jscommon_checkBox = 2131231494;

    public static final int mbridge_jscommon_okbutton = 2131231495;

    public static final int mbridge_jscommon_webcontent = 2131231496;

    public static final int mbridge_ll_loading = 2131231497;

    public static final int mbridge_ll_playerview_container = 2131231498;

    public static final int mbridge_my_big_img = 2131231499;

    public static final int mbridge_native_ec_controller = 2131231500;

    public static final int mbridge_native_ec_layout = 2131231501;

    public static final int mbridge_native_pb = 2131231502;

    public static final int mbridge_native_rl_root = 2131231503;

    public static final int mbridge_nativex_webview_layout = 2131231504;

    public static final int mbridge_nativex_webview_layout_webview = 2131231505;

    public static final int mbridge_playercommon_ll_loading = 2131231506;

    public static final int mbridge_playercommon_ll_sur_container = 2131231507;

    public static final int mbridge_playercommon_rl_root = 2131231508;

    public static final int mbridge_progress = 2131231509;

    public static final int mbridge_rl_content = 2131231510;

    public static final int mbridge_rl_mediaview_root = 2131231511;

    public static final int mbridge_rl_playing_close = 2131231512;

    public static final int mbridge_same_download_mbprogress_progress = 2131231513;

    public static final int mbridge_same_download_mbprogress_status_desc = 2131231514;

    public static final int mbridge_same_download_mbprogress_status_icon = 2131231515;

    public static final int mbridge_same_download_mbprogress_status_layout = 2131231516;

    public static final int mbridge_sound_switch = 2131231517;

    public static final int mbridge_sv_starlevel = 2131231518;

    public static final int mbridge_temp_container = 2131231519;

    public static final int mbridge_textureview = 2131231520;

    public static final int mbridge_title_layout = 2131231521;

    public static final int mbridge_top_control = 2131231522;

    public static final int mbridge_tv_appdesc = 2131231523;

    public static final int mbridge_tv_apptitle = 2131231524;

    public static final int mbridge_tv_count = 2131231525;

    public static final int mbridge_tv_cta = 2131231526;

    public static final int mbridge_tv_desc = 2131231527;

    public static final int mbridge_tv_install = 2131231528;

    public static final int mbridge_tv_number = 2131231529;

    public static final int mbridge_tv_number_layout = 2131231530;

    public static final int mbridge_tv_vasttag = 2131231531;

    public static final int mbridge_tv_vasttitle = 2131231532;

    public static final int mbridge_vfpv = 2131231533;

    public static final int mbridge_video_common_alertview_cancel_button = 2131231534;

    public static final int mbridge_video_common_alertview_confirm_button = 2131231535;

    public static final int mbridge_video_common_alertview_contentview = 2131231536;

    public static final int mbridge_video_common_alertview_titleview = 2131231537;

    public static final int mbridge_video_templete_container = 2131231538;

    public static final int mbridge_video_templete_progressbar = 2131231539;

    public static final int mbridge_video_templete_videoview = 2131231540;

    public static final int mbridge_video_templete_webview_parent = 2131231541;

    public static final int mbridge_view_cover = 2131231542;

    public static final int mbridge_viewgroup_ctaroot = 2131231543;

    public static final int mbridge_windwv_close = 2131231544;

    /**
     * This is the last mbridge_ value, at exactly 97 above the first one. Adding an id in this run
     * without regenerating the whole table could clash with R at 2131231626, or with values that
     * are already taken.
     */
    public static final int mbridge_windwv_content_rl = 2131231545;
}
