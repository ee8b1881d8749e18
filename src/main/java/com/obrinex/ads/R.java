package com.obrinex.ads;

public final class R {

    public static final class attr {

        public static int itemHeight = 2130969188;

        public static int itemLayout = 2130969194;

        public static int listHorizontalPadding = 2130969312;
    }

    public static final class color {

        public static int headerMoreApp = 2131099807;
    }

    public static final class dimen {

        public static int dimens_17dp = 2131165992;
    }

    public static final class drawable {

        public static int bg_bottom_sheet_info_ads = 2131230881;

        public static int bg_button_about_ads = 2131230882;

        public static int bg_button_close_more_app = 2131230883;

        public static int bg_button_count_down = 2131230884;

        public static int bg_button_more_app_install = 2131230886;

        public static int bg_button_remove_ads = 2131230887;

        public static int bg_content_place_holder = 2131230898;

        public static int bg_count_down_reward = 2131230899;

        public static int bg_cta_banner_offline = 2131230901;

        public static int bg_float_ad_label = 2131230916;

        public static int bg_float_title = 2131230917;

        public static int bg_ic_ads_header = 2131230921;

        public static int bg_info_view = 2131230922;

        public static int bg_offline_ads = 2131230936;

        public static int bg_radius_bottom_collapse = 2131230943;

        public static int bg_radius_top_collapse = 2131230944;

        public static int bg_radius_white_loading = 2131230945;

        public static int bg_ripple_button_skip_open_app = 2131230947;

        public static int bg_ripple_circle = 2131230948;

        public static int bg_ripple_rectangle = 2131230949;

        public static int bg_round_close_ad = 2131230952;

        public static int bg_round_resume_ad = 2131230957;

        public static int bg_shadow_collapse_bottom = 2131230963;

        public static int bg_shadow_collapse_top = 2131230964;

        public static int bg_text_countdown_open_app = 2131230973;

        public static int bg_top_dialog_exit_ads = 2131230975;

        public static int bg_why_this_ads = 2131230979;

        public static int graber_bottom_sheet = 2131231100;

        public static int ic_button_play = 2131231116;

        public static int ic_close_ads_more_app = 2131231134;

        public static int ic_close_collapse = 2131231135;

        public static int ic_close_float = 2131231137;

        public static int ic_close_white = 2131231140;

        public static int ic_cross_ads_eco_mobile = 2131231145;

        public static int ic_cross_close = 2131231146;

        public static int ic_cross_eco_mobile = 2131231147;

        public static int ic_eco_ads_back = 2131231156;

        public static int ic_eco_ads_tag = 2131231157;

        public static int ic_eco_ads_tag_2 = 2131231158;

        public static int ic_info_circle = 2131231179;

        public static int ic_info_no_internet = 2131231180;

        public static int ic_info_round = 2131231181;

        public static int ic_info_triangle = 2131231182;

        public static int ic_open_app_skip = 2131231210;

        public static int ic_remove_ads = 2131231218;

        public static int ic_slide_left = 2131231243;

        public static int ic_slide_right = 2131231244;

        public static int ic_x = 2131231268;

        public static int progressbar_custom = 2131231374;

        public static int progressbar_custom_2 = 2131231375;
    }

    public static final class font {

        public static int roboto_bold = 2131296260;

        public static int roboto_light = 2131296261;

        public static int roboto_medium = 2131296262;

        public static int roboto_regular = 2131296264;
    }

    public static final class id {

        public static int appCompatImageView = 2131361875;

        public static int appCompatImageView2 = 2131361876;

        public static int appCompatImageView22 = 2131361877;

        public static int appCompatImageView3 = 2131361878;

        public static int appCompatTextView = 2131361879;

        public static int background = 2131361890;

        public static int backgroundHeaderOutside = 2131361891;

        public static int bgButtonClose = 2131361900;

        public static int bottomView = 2131361909;

        public static int btnNativeCta = 2131361921;

        public static int btn_close_ad = 2131361923;

        public static int btn_resume = 2131361925;

        public static int cVWebView = 2131361928;

        public static int clContent = 2131361949;

        public static int clIcon = 2131361950;

        public static int containerWebView = 2131361963;

        public static int content = 2131361964;

        public static int coordinator = 2131361977;

        public static int cvClose = 2131361986;

        public static int cvIcon = 2131361987;

        public static int cvIconApp = 2131361988;

        public static int cvVideo = 2131361989;

        public static int headerViewInside = 2131362134;

        public static int headerViewOutside = 2131362135;

        public static int imageView = 2131362158;

        public static int imgAdInside = 2131362166;

        public static int imgAdOutside = 2131362167;

        public static int imgAdsByEco = 2131362168;

        public static int imgBackInfo = 2131362174;

        public static int imgBackInfo2 = 2131362175;

        public static int imgBanner = 2131362176;

        public static int imgClose = 2131362178;

        public static int imgCloseInter = 2131362179;

        public static int imgHeaderInside = 2131362185;

        public static int imgHeaderOutside = 2131362186;

        public static int imgIcon = 2131362188;

        public static int imgIcon2 = 2131362189;

        public static int imgInfo = 2131362191;

        public static int imgInfo2 = 2131362192;

        public static int imgPlay = 2131362201;

        public static int imgPreview = 2131362203;

        public static int ivAboutAds = 2131362272;

        public static int ivBack = 2131362274;

        public static int ivClose = 2131362275;

        public static int ivCloseAd = 2131362276;

        public static int ivCloseInfo = 2131362277;

        public static int ivIcon = 2131362278;

        public static int ivInfo = 2131362279;

        public static int ivNativeIcon = 2131362280;

        public static int ivRemoveAds = 2131362281;

        public static int ivRemoveAll = 2131362282;

        public static int ivSkip = 2131362283;

        public static int ivToolbar = 2131362284;

        public static int ivWrapper = 2131362285;

        public static int layoutAdsOffline = 2131362291;

        public static int layoutAdsOffline2 = 2131362292;

        public static int layoutCloseAd = 2131362304;

        public static int layoutCountDownClose = 2131362307;

        public static int layoutCountdown = 2131362309;

        public static int layoutError = 2131362314;

        public static int layoutHeaderInside = 2131362320;

        public static int layoutHeaderOutside = 2131362321;

        public static int layoutInfo = 2131362322;

        public static int layoutInfo2 = 2131362323;

        public static int layoutSkip = 2131362351;

        public static int layoutTitle = 2131362359;

        public static int layout_bottom = 2131362366;

        public static int main = 2131362442;

        public static int mainView = 2131362443;

        public static int mainViewExpand = 2131362444;

        public static int mediaViewNative = 2131362470;

        public static int openApp = 2131362539;

        public static int pdLoading = 2131362569;

        public static int pdLoadingWV = 2131362570;

        public static int playerView = 2131362574;

        public static int progress = 2131362581;

        public static int progressLoading = 2131362583;

        public static int rootView = 2131362616;

        public static int rvApp = 2131362619;

        public static int sideSheetLayout = 2131362652;

        public static int title = 2131362744;

        public static int topView = 2131362750;

        public static int tvAboutAds = 2131362765;

        public static int tvAd = 2131362766;

        public static int tvAppName = 2131362767;

        public static int tvContinues = 2131362768;

        public static int tvCountdown = 2131362769;

        public static int tvHeadline = 2131362777;

        public static int tvLoadFailed = 2131362778;

        public static int tvNativeAppSize = 2131362779;

        public static int tvNativeDescription = 2131362780;

        public static int tvNativeDownload = 2131362781;

        public static int tvNativeHeadline = 2131362782;

        public static int tvNativeRating = 2131362783;

        public static int tvRate = 2131362784;

        public static int tvRemoveAds = 2131362785;

        public static int tvSize = 2131362786;

        public static int tvTitle = 2131362788;

        public static int txtCTA = 2131362833;

        public static int txtCTA2 = 2131362834;

        public static int txtContent = 2131362837;

        public static int txtContent2 = 2131362838;

        public static int txtCountDown = 2131362839;

        public static int txtRemoveAds = 2131362874;

        public static int txtRemoveAds2 = 2131362875;

        public static int txtTitle = 2131362880;

        public static int txtTitle2 = 2131362881;

        public static int txtWhyAds = 2131362884;

        public static int txtWhyAds2 = 2131362885;

        public static int view = 2131362931;

        public static int view2 = 2131362933;

        public static int viewBanner = 2131362934;

        public static int viewShadow = 2131362937;

        public static int viewShadowBottom = 2131362938;

        public static int webView = 2131362952;

        public static int webViewBanner = 2131362953;
    }

    public static final class layout {

        public static int activity_interstitial = 2131558433;

        public static int activity_more_app = 2131558437;

        public static int activity_open_app_ads = 2131558441;

        public static int activity_reward = 2131558451;

        public static int activity_reward_interstitial = 2131558452;

        public static int bottom_sheet_info_ads = 2131558460;

        public static int dialog_info_ads = 2131558483;

        public static int dialog_out_reward = 2131558488;

        public static int item_image = 2131558511;

        public static int item_video = 2131558518;

        public static int layout_banner_ads = 2131558519;

        public static int layout_collapsible_banner_ads_expand = 2131558522;

        public static int layout_eco_slide_banner = 2131558524;

        public static int layout_info_ads_full_screen = 2131558525;

        public static int layout_list_app_lite = 2131558526;

        public static int layout_player = 2131558535;

        public static int view_float_ad_icon = 2131558611;

        public static int view_float_ad_icon_title = 2131558612;
    }

    public static final class string {

        public static int about_ads_by_eco_mobile = 2131886109;

        public static int ad = 2131886113;

        public static int ad_by_eco_mobile = 2131886114;

        public static int ads_by = 2131886118;

        public static int are_you_sure_exit = 2131886130;

        public static int are_you_sure_exit_reward_inter = 2131886131;

        public static int close_ad = 2131886162;

        public static int continue_to_app = 2131886194;

        public static int install = 2131886326;

        public static int more_apps = 2131886392;

        public static int remove_all_ads = 2131886528;

        public static int resume_ad = 2131886540;

        public static int skip_after = 2131886572;

        public static int try_again_later = 2131886600;

        public static int why_this_ads = 2131886638;
    }

    public static final class style {

        public static int AdTheme = 2131951616;

        public static int CustomBottomSheetDialogTheme = 2131951909;

        public static int CustomBottomSheetStyle = 2131951910;

        public static int EcoMobile_TranslucentAppTheme = 2131951914;
    }

    public static final class styleable {

        public static int EcoListNorreTixView_itemHeight = 0;

        public static int EcoListNorreTixView_itemLayout = 1;

        public static int EcoListNorreTixView_listHorizontalPadding = 2;

        public static int[] EcoListNorreTixView = {2130969188, 2130969194, 2130969312};
    }
}
