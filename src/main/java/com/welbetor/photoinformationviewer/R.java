package com.welbetor.photoinformationviewer;

public final class R {

    private R() {
    }

    /**
     * Manages drawable resources.
     */
    public static final class drawable {

        /**
         * Outline image view background image
         */
        public static final int add_image = 2131165304;

        /**
         * Outline style
         */
        public static final int border_style_rounded_rect = 2131165309;

        /**
         * Clear color image
         */
        public static final int clear_background = 2131165318;

        /**
         * Background style
         */
        public static final int edit_bg = 2131165343;

        /**
         * The back icon
         */
        public static final int i_back = 2131165346;

        /**
         * Checkmark icon
         */
        public static final int i_checkmark = 2131165347;

        /**
         * Copy button
         */
        public static final int i_copy = 2131165348;

        /**
         * Setting button
         */
        public static final int i_gear = 2131165349;

        /**
         * The detail page indicates arrows
         */
        public static final int i_indicator = 2131165350;

        /**
         * Open the photo button
         */
        public static final int i_open_photos = 2131165351;

        /**
         * Launcher icon background
         */
        public static final int ic_launcher_background = 2131165356;

        /**
         * Launcher icon foreground
         */
        public static final int ic_launcher_foreground = 2131165357;

        /**
         * Logo
         */
        public static final int logo = 2131165366;

        private drawable() {
        }

        /**
         * Rounded square style
         */
        public static final int shape_corner = 2131165438;

        /**
         * List of style
         */
        public static final int sidebar_list_background = 2131165439;

        /**
         * List of choose style
         */
        public static final int sidebar_selected_background = 2131165440;
    }

    /**
     * Manages layout resources.
     */
    public static final class layout {

        /**
         * The main view
         */
        public static final int activity_main = 2131427356;

        /**
         * Policy view
         */
        public static final int activity_policy = 2131427357;

        /**
         * Setting view
         */
        public static final int activity_settings = 2131427358;

        /**
         * Splash View
         */
        public static final int activity_splash = 2131427359;

        /**
         * EXIF information cell
         */
        public static final int layout_cell = 2131427379;

        /**
         * Setting, policy view title bar style
         */
        public static final int layout_list_section_header = 2131427380;

        /**
         * List of cells
         */
        public static final int layout_list_sidebar_cell = 2131427381;

        /**
         * List of cell selected
         */
        public static final int layout_list_sidebar_cell_on = 2131427382;

        /**
         * Setting, policy view list of cells
         */
        public static final int layout_list_subtitle_cell = 2131427383;

        /**
         * Setting, policy view list cell selected
         */
        public static final int layout_list_subtitle_cell_on = 2131427384;

        /**
         * Setting, policy view list of cells
         */
        public static final int layout_list_value_cell = 2131427385;

        /**
         * Setting, policy view list cell selected
         */
        public static final int layout_list_value_cell_on = 2131427386;

        /**
         * List of cells
         */
        public static final int layout_sidebar_list_cell = 2131427387;

        /**
         * Tablet vertical list of cells
         */
        public static final int layout_sidebar_list_cell_pad = 2131427388;

        private layout() {
        }
    }

    /**
     * Manages mipmap resources.
     */
    public static final class mipmap {

        /**
         * App icon
         */
        public static final int ic_launcher = 2131558400;

        /**
         * Adaptive icon
         */
        public static final int ic_launcher_foreground = 2131558401;

        /**
         * Adaptive icon
         */
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    /**
     * Manages color resources.
     */
    public static final class color {

        /**
         * Black
         */
        public static final int black = 2131034145;

        /**
         * Mask
         */
        public static final int black_overlay = 2131034146;

        /**
         * Border
         */
        public static final int border = 2131034147;

        /**
         * Transparent
         */
        public static final int clear = 2131034164;

        /**
         * Disable color
         */
        public static final int disable = 2131034218;

        /**
         * Indicator
         */
        public static final int light_blue_600 = 2131034225;

        /**
         * Product, EXIF Item Value
         */
        public static final int light_blue_900 = 2131034226;

        /**
         * About links
         */
        public static final int light_blue_A200 = 2131034227;

        /**
         * Title bar background
         */
        public static final int light_blue_A400 = 2131034228;

        /**
         * Theme color
         */
        public static final int primary = 2131034751;

        /**
         * Error message
         */
        public static final int red = 2131034760;

        /**
         * Detail page section title bar background color
         */
        public static final int secondary = 2131034763;

        /**
         * Background
         */
        public static final int secondarySystemBackground = 2131034764;

        /**
         * List of detail page of the cell line
         */
        public static final int segmentBackground = 2131034769;

        /**
         * List of detail of selected line
         */
        public static final int segmentSelect = 2131034770;

        /**
         * Line
         */
        public static final int separator = 2131034771;

        /**
         * System background
         */
        public static final int systemBackground = 2131034778;

        /**
         * Light blue
         */
        public static final int systemBlue = 2131034779;

        /**
         * Title bar
         */
        public static final int toolBar = 2131034780;

        /**
         * White
         */
        public static final int white = 2131034783;

        private color() {
        }
    }

    /**
     * Manages string resources.
     */
    public static final class string {

        /**
         * 35mm film focal length
         */
        public static final int k_35mm_film_focal_length = 2131689541;

        /**
         * Exif Information viewer
         */
        public static final int k_about_photo_exif_info_viewer = 2131689542;

        /**
         * All rights reserved
         */
        public static final int k_all_rights_reserved = 2131689543;

        /**
         * Altitude
         */
        public static final int k_altitude = 2131689544;

        /**
         * Aperture value
         */
        public static final int k_aperture_value = 2131689545;

        /**
         * Exif Information Viewer
         */
        public static final int k_app_name = 2131689546;

        /**
         * Version
         */
        public static final int k_app_version = 2131689547;

        /**
         * Creator
         */
        public static final int k_artist = 2131689548;

        /**
         * Back
         */
        public static final int k_back = 2131689549;

        /**
         * Cancel
         */
        public static final int k_cancel = 2131689550;

        /**
         * Color space
         */
        public static final int k_color_space = 2131689551;

        /**
         * Bit / pixel
         */
        public static final int k_compressed = 2131689552;

        /**
         * Contact Us
         */
        public static final int k_contact_us = 2131689553;

        /**
         * Stored in the clipboard
         */
        public static final int k_copied = 2131689554;

        /**
         * Copyright notice
         */
        public static final int k_copyright_2020_2023_welbetor = 2131689555;

        /**
         * File modified time
         */
        public static final int k_date_time = 2131689556;

        /**
         * Photo digital timestamp
         */
        public static final int k_date_time_digitized = 2131689557;

        /**
         * Original date and time
         */
        public static final int k_date_time_original = 2131689558;

        /**
         * Email
         */
        public static final int k_email = 2131689559;

        /**
         * EXIF version
         */
        public static final int k_exif_version = 2131689560;

        /**
         * Exposure compensation value
         */
        public static final int k_exposure_bias_value = 2131689561;

        /**
         * Exposure mode
         */
        public static final int k_exposure_mode = 2131689562;

        /**
         * Exposure program
         */
        public static final int k_exposure_program = 2131689563;

        /**
         * Exposure time
         */
        public static final int k_exposure_time = 2131689564;

        /**
         * Flash mode
         */
        public static final int k_flash = 2131689565;

        /**
         * FlashPix version
         */
        public static final int k_flash_pix_version = 2131689566;

        /**
         * Aperture size
         */
        public static final int k_fnumber = 2131689567;

        /**
         * Focal length
         */
        public static final int k_focal_length = 2131689568;

        /**
         * Image description
         */
        public static final int k_image_description = 2131689569;

        /**
         * ISO sensitivity value
         */
        public static final int k_iso_speed_ratings = 2131689570;

        /**
         * 简体中文
         */
        public static final int k_l_chinese_simplified = 2131689571;

        /**
         * 繁体中文
         */
        public static final int k_l_chinese_traditional = 2131689572;

        /**
         * English
         */
        public static final int k_l_english = 2131689573;

        /**
         * Language
         */
        public static final int k_language = 2131689574;

        /**
         * Latitude
         */
        public static final int k_latitude = 2131689575;

        /**
         * Light source
         */
        public static final int k_lightsource = 2131689576;

        /**
         * Locale
         */
        public static final int k_locale = 2131689577;

        /**
         * Longitude
         */
        public static final int k_longitude = 2131689578;

        /**
         * Manufacturer
         */
        public static final int k_make = 2131689579;

        /**
         * Maximum aperture value
         */
        public static final int k_max_aperture_value = 2131689580;

        /**
         * Metering mode
         */
        public static final int k_metering_mode = 2131689581;

        /**
         * Equipment models
         */
        public static final int k_model = 2131689582;

        /**
         * More apps
         */
        public static final int k_more_apps = 2131689583;

        /**
         * Open
         */
        public static final int k_open = 2131689584;

        /**
         * Orientation
         */
        public static final int k_orientation = 2131689585;

        /**
         * Photo information viewer
         */
        public static final int k_photo_exif_info_viewer = 2131689586;

        /**
         * Could not read this photo's information
         */
        public static final int k_photo_info_unreadable = 2131689611;

        /**
         * Image resolution (pixel width x pixel height)
         */
        public static final int k_pixel_size = 2131689587;

        /**
         * Pixel width
         */
        public static final int k_pixel_x_dimension = 2131689588;

        /**
         * Pixel height
         */
        public static final int k_pixel_y_dimension = 2131689589;

        /**
         * Platform
         */
        public static final int k_platform = 2131689590;

        /**
         * Policy
         */
        public static final int k_policy = 2131689591;

        /**
         * The privacy policy
         */
        public static final int k_privacy = 2131689592;

        /**
         * Products
         */
        public static final int k_products = 2131689593;

        /**
         * Resolution Unit
         */
        public static final int k_resolution_unit = 2131689594;

        /**
         * Scene capture type
         */
        public static final int k_scene_capture_type = 2131689595;

        /**
         * Scene type
         */
        public static final int k_scene_type = 2131689596;

        /**
         * Settings
         */
        public static final int k_settings = 2131689597;

        /**
         * Share
         */
        public static final int k_share_app = 2131689598;

        /**
         * Shutter speed value
         */
        public static final int k_shutter_speed_value = 2131689599;

        /**
         * Send the app link
         */
        public static final int k_sms = 2131689600;

        /**
         * Software
         */
        public static final int k_software = 2131689601;

        /**
         * Phone
         */
        public static final int k_tel = 2131689602;

        /**
         * Terms of Service
         */
        public static final int k_user_agreement = 2131689603;

        /**
         * Comments
         */
        public static final int k_user_comment = 2131689604;

        /**
         * Version Update
         */
        public static final int k_version_update = 2131689605;

        /**
         * Website
         */
        public static final int k_website = 2131689606;

        /**
         * White balance
         */
        public static final int k_white_balance = 2131689607;

        /**
         * Write a review
         */
        public static final int k_write_a_review = 2131689608;

        /**
         * The horizontal resolution
         */
        public static final int k_xresolution = 2131689609;

        /**
         * The vertical resolution
         */
        public static final int k_yresolution = 2131689610;

        private string() {
        }
    }

    /**
     * Manages style resources.
     */
    public static final class style {

        /**
         * Main theme
         */
        public static final int PrimaryTheme = 2131755326;

        /**
         * Item detail view theme color
         */
        public static final int SecondaryTheme = 2131755344;

        private style() {
        }
    }

    /**
     * Manages XML resources.
     */
    public static final class xml {

        /**
         * Backup rules
         */
        public static final int backup_rules = 2131886080;

        /**
         * Data extraction rules
         */
        public static final int data_extraction_rules = 2131886081;

        /**
         * File provider paths
         */
        public static final int file_paths = 2131886082;

        private xml() {}
    }

    /**
     * Manages id resources.
     */
    public static final class id {

        /**
         * About view
         */
        public static final int about_recycler_view = 2131230734;

        /**
         * Description
         */
        public static final int about_text_label = 2131230735;

        /**
         * Extensions imageview
         */
        public static final int accessory_image_view = 2131230770;

        /**
         * Ad view
         */
        public static final int adView = 2131230790;

        /**
         * Reserved rights
         */
        public static final int all_rights_textView = 2131230797;

        /**
         * Return the imageview
         */
        public static final int back_image_view = 2131230808;

        /**
         * Return
         */
        public static final int back_label = 2131230809;

        /**
         * Contact list
         */
        public static final int contact_recycler_view = 2131230842;

        /**
         * Description
         */
        public static final int contact_text_label = 2131230843;

        /**
         * Content text
         */
        public static final int content_textView = 2131230847;

        /**
         * Copyright label
         */
        public static final int copyright_textView = 2131230850;

        /**
         * Detail text
         */
        public static final int detail_text_label = 2131230870;

        /**
         * Detail text
         */
        public static final int detailTextLabel = 2131230869;

        /**
         * Image view
         */
        public static final int imageView = 2131230933;

        /**
         * Indicator
         */
        public static final int indicator = 2131230935;

        /**
         * Item details
         */
        public static final int item_detail_container = 2131230940;

        /**
         * Language list
         */
        public static final int language_recycler_view = 2131230945;

        /**
         * Language
         */
        public static final int language_text_label = 2131230946;

        /**
         * The root cell
         */
        public static final int main_layout = 2131230957;

        /**
         * Open pictures button
         */
        public static final int open_imageView = 2131231032;

        /**
         * Selector view
         */
        public static final int picker_view = 2131231046;

        /**
         * Policy list
         */
        public static final int policy_recycler_view = 2131231048;

        /**
         * Title label
         */
        public static final int policy_text_label = 2131231049;

        /**
         * Product List
         */
        public static final int products_recycler_view = 2131231053;

        /**
         * Description
         */
        public static final int products_text_label = 2131231054;

        /**
         * The List View
         */
        public static final int recyclerview = 2131231060;

        /**
         * Selected background
         */
        public static final int selected_background_view = 2131231104;

        /**
         * Separator
         */
        public static final int separator = 2131231106;

        /**
         * Setting button
         */
        public static final int settings_imageView = 2131231107;

        /**
         * Splash View
         */
        public static final int splash_activity_image = 2131231121;

        /**
         * Title of the tag
         */
        public static final int textLabel = 2131231158;

        /**
         * Title of the tag
         */
        public static final int text_label = 2131231166;

        /**
         * View the title
         */
        public static final int title_bar = 2131231176;

        /**
         * Title of the tag
         */
        public static final int title_label = 2131231177;

        /**
         * View
         */
        public static final int view = 2131231196;

        /**
         * Indicator view
         */
        public static final int view2 = 2131231197;

        private id() {
        }
    }
}
