/*
 * Shows a chosen photo and a list of its EXIF details, one labelled row per detail. Tapping the
 * photo area opens the gallery picker. The returned Uri is shown in the ImageView, turned into a
 * file path and read with ExifInterface. reloadImageInfo writes formatted text into the shared
 * exifInfos map under the keys in infoKeys. The inner adapter then draws row i from displayKeys[i]
 * and exifInfos.get(infoKeys[i]). The display language comes from EEConfig and is applied before
 * the labels are loaded. It is checked again on every resume, so returning from the settings
 * screen can relabel the list.
 */
package com.welbetor.photoinformationviewer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.photoinformationviewer.settings.SettingsActivity;
import com.welbetor.photoinformationviewer.shared.EEConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    /**
     * These views are looked up in onCreate and stay null until then. recyclerView must hold its
     * adapter before reloadImageInfo or checkLanguage run, because both call getAdapter() on it.
     */
    private RecyclerView recyclerView;
    private ImageView imageView;
    private ImageView settingsImageView;
    private View pickerView;
    private AdView mAdView;

    /**
     * Holds the text of each row, keyed by the same strings as infoKeys. reloadImageInfo can store
     * null when it copies a missing tag as-is, and the adapter shows null the same way as "", as
     * "-".
     */
    private Map<String ,String> exifInfos = new HashMap<>();

    /**
     * infoKeys and displayKeys run in parallel: index i of both describes the same row.
     * getItemCount uses infoKeys.length and onBindViewHolder indexes displayKeys with the same
     * position, so the two arrays must keep the same order and length.
     */
    String[] infoKeys ;
    String[] displayKeys;

    /**
     * languageIndex selects from this array, so the stored setting must be 0, 1 or 2; any other
     * value throws ArrayIndexOutOfBoundsException wherever the locale is applied.
     */
    Locale[] languageLocals = {Locale.ENGLISH,Locale.SIMPLIFIED_CHINESE,Locale.TRADITIONAL_CHINESE};
    /**
     * Holds the language index last applied to the resources. checkLanguage compares it with the
     * stored setting to decide whether the labels need reloading.
     */
    int languageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The locale has to be set before displayKeys is built below, because getString reads from
        // the resources' current configuration.
        languageIndex = EEConfig.shared().EELanguageIndex;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取设置的配置信息
        Configuration configuration = getResources().getConfiguration();
        //更改应用语言
        configuration.setLocale(languageLocals[languageIndex]);
        // After this update, later getString calls on this activity return strings for the chosen
        // locale.
        getResources().updateConfiguration(configuration,dm);


        // Internal row keys in display order. Each must also be one of the keys written by
        // initImageInfo and reloadImageInfo; otherwise its row only ever shows "-".
        infoKeys = new String[] {
                "k_image_description",
                "k_artist",
                "k_make",
                "k_model",
                "k_orientation",
                "k_xresolution",
                "k_yresolution",
                "k_resolution_unit",
                "k_software",
                "k_date_time",
                "k_pixel_size",
                "k_color_space",
                "k_latitude",
                "k_longitude",
                "k_altitude",
                "k_exif_version",
                "k_flash_pix_version",
                "k_pixel_x_dimension",
                "k_pixel_y_dimension",
                "k_compressed",
                "k_date_time_original",
                "k_date_time_digitized",
                "k_aperture_value",
                "k_shutter_speed_value",
                "k_max_aperture_value",
                "k_exposure_time",
                "k_fnumber",
                "k_metering_mode",
                "k_lightsource",
                "k_flash",
                "k_exposure_mode",
                "k_white_balance",
                "k_exposure_program",
                "k_exposure_bias_value",
                "k_iso_speed_ratings",
                "k_scene_capture_type",
                "k_scene_type",
                "k_focal_length",
                "k_35mm_film_focal_length",
                "k_user_comment",
        };

        // Localized labels in the same order as infoKeys. checkLanguage rebuilds this array with
        // the identical list, so an edit here must be repeated there.
        displayKeys = new String[] {
                getString(R.string.k_image_description),
                getString(R.string.k_artist),
                getString(R.string.k_make),
                getString(R.string.k_model),
                getString(R.string.k_orientation),
                getString(R.string.k_xresolution),
                getString(R.string.k_yresolution),
                getString(R.string.k_resolution_unit),
                getString(R.string.k_software),
                getString(R.string.k_date_time),
                getString(R.string.k_pixel_size),
                getString(R.string.k_color_space),
                getString(R.string.k_latitude),
                getString(R.string.k_longitude),
                getString(R.string.k_altitude),
                getString(R.string.k_exif_version),
                getString(R.string.k_flash_pix_version),
                getString(R.string.k_pixel_x_dimension),
                getString(R.string.k_pixel_y_dimension),
                getString(R.string.k_compressed),
                getString(R.string.k_date_time_original),
                getString(R.string.k_date_time_digitized),
                getString(R.string.k_aperture_value),
                getString(R.string.k_shutter_speed_value),
                getString(R.string.k_max_aperture_value),
                getString(R.string.k_exposure_time),
                getString(R.string.k_fnumber),
                getString(R.string.k_metering_mode),
                getString(R.string.k_lightsource),
                getString(R.string.k_flash),
                getString(R.string.k_exposure_mode),
                getString(R.string.k_white_balance),
                getString(R.string.k_exposure_program),
                getString(R.string.k_exposure_bias_value),
                getString(R.string.k_iso_speed_ratings),
                getString(R.string.k_scene_capture_type),
                getString(R.string.k_scene_type),
                getString(R.string.k_focal_length),
                getString(R.string.k_35mm_film_focal_length),
                getString(R.string.k_user_comment)
        };

        // Filling every key with "" before the adapter is attached makes each row start as "-"
        // until a photo is read.
        initImageInfo();

        pickerView  = findViewById(R.id.picker_view);
        imageView = findViewById(R.id.imageView);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once, when the screen is created.
        mAdView.loadAd(adRequest);
        // Both overrides only forward to AdListener's own methods, so a load success or failure
        // changes nothing on screen.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });


        settingsImageView = findViewById(R.id.settings_imageView);
        // The settings screen is where the language can change. Coming back runs onResume, and
        // checkLanguage picks the change up there.
        settingsImageView.setOnClickListener(v->{
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        });

        recyclerView = findViewById(R.id.recyclerview);
        // The adapter holds no data of its own; at bind time it reads the activity's displayKeys,
        // infoKeys and exifInfos.
        recyclerView.setAdapter(new ImageInfoRecyclerViewAdapter());

        // Both the placeholder view and the photo open the picker, so the user can replace the
        // current photo by tapping it.
        pickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerImage();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerImage();
            }
        });
    }


    /**
     * Request code that onActivityResult matches to recognize the picker's answer; only equality
     * between the two uses matters.
     */
    public static final int  PICK_PHOTO = 0x0000066;


    /**
     * Starts the gallery picker over MediaStore images. The chosen item's content Uri arrives in
     * onActivityResult.
     */
    public void pickerImage(){
        Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code does nothing, so the previous photo and its
        // rows stay on screen.
        if (requestCode== PICK_PHOTO &&  resultCode==RESULT_OK){
            // Any exception here, such as a null data Intent, ends the handling without a message.
            // reloadImageInfo reports its own read errors with a toast.
            try {
                Uri imgUri = data.getData();

                // The image is set before the tags are read, so it stays visible even when its
                // EXIF cannot be read.
                imageView.setImageURI(imgUri);
                reloadImageInfo(imgUri);

            }catch (Exception e){

            }
        }

    }


    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for, with no selection or sort, since the Uri already
            // names a single item.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA }, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, and then data stays
                    // null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, once the value has been
                // copied out.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Clears every row to "" first, so nothing from the previous photo survives. A missing tag
     * leaves only its own row empty. If any step below throws, parsing stops there: rows already
     * filled keep their values, the rest stay empty, and the user is told.
     */
    public void reloadImageInfo(Uri imgUrl){
        initImageInfo();
        try {
            // A null path from getRealFilePath makes this constructor throw. The catch below
            // tells the user, and every row stays empty.
            ExifInterface exifInterface = new ExifInterface(getRealFilePath(this,imgUrl));
            // Width and height are read as strings; both must be present and parse as integers, or
            // the megapixel row is skipped or parsing stops.
            String imageWidth=exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);//图片宽
            String imageLength=exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);//图片高
            // The megapixel figure is width times height scaled by 1e-6. For example, 4000 and
            // 3000 give "4000x3000(12.0 MP)". A missing width or height leaves the row empty.
            if (imageWidth != null && imageLength != null) {
                // The decimal separator of the megapixel figure follows Locale.getDefault(), not
                // the locale chosen in the app's settings.
                String infoString = String.format(Locale.getDefault(),"%.1f",Integer.parseInt(imageWidth)*Integer.parseInt(imageLength)*0.000001);
                exifInfos.put("k_pixel_size",imageWidth+"x"+imageLength+ "("+infoString+" MP)");
            }

            // Plain tags like these are stored exactly as ExifInterface returns them. A missing
            // tag stores null, which the row shows as "-".
            String tagString;
            tagString = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            exifInfos.put("k_image_description",tagString);
            tagString = exifInterface.getAttribute(ExifInterface.TAG_ARTIST);
            exifInfos.put("k_artist",tagString);
            tagString = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
            exifInfos.put("k_make",tagString);
            tagString = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
            exifInfos.put("k_model",tagString);

            //k_orientation
            tagString = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            // Indexed by the orientation tag value, where 1 to 8 name the standard cases.
            String[] orientation={"","Landscape","Mirror Horizontal","Rotate 180","Mirror Vertical","Mirror Horizontal and Rotate 270 CW","Rotate 90 CW","Mirror Horizontal and Rotate 90 CW","Rotate 270 CW"};
            // Index 0 maps to an empty label, and any value past the table shows as empty. A
            // missing tag counts as past the table, as it does for every lookup below.
            int tagOrientation=tagString == null ? orientation.length : Integer.parseInt(tagString);
            if(tagOrientation<orientation.length){
                exifInfos.put("k_orientation",orientation[tagOrientation]);
            }else {
                exifInfos.put("k_orientation","");
            }

            //k_xresolution
            tagString = exifInterface.getAttribute(ExifInterface.TAG_X_RESOLUTION);
            // Only a value containing "/" is treated as a rational. A value without a slash is
            // shown as empty rather than as it was read.
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                // The rational is divided and truncated toward zero. For example, "72/1" shows as
                // "72" and "3/2" as "1". A missing tag leaves the row empty, as it does for every
                // rational below.
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                exifInfos.put("k_xresolution",""+(int)val);
            }else {
                exifInfos.put("k_xresolution","");
            }

            //k_yresolution
            tagString = exifInterface.getAttribute(ExifInterface.TAG_Y_RESOLUTION);
            // Same rational handling as the X resolution row, truncating to a whole number.
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                exifInfos.put("k_yresolution",""+(int)val);
            }else {
                exifInfos.put("k_yresolution","");
            }

            // The unit is shown as its raw tag value, not as a name.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_RESOLUTION_UNIT);
            exifInfos.put("k_resolution_unit",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_SOFTWARE);
            exifInfos.put("k_software",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            exifInfos.put("k_date_time",tagString);

            // Both dimensions are shown as raw strings, unlike the combined width-and-height text
            // in the pixel size row.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION);
            exifInfos.put("k_pixel_x_dimension",tagString);
            tagString = exifInterface.getAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION);
            exifInfos.put("k_pixel_y_dimension",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_COLOR_SPACE);
            // The EXIF color space tag is 1 for sRGB and 65535 for uncalibrated.
            String[] colorSpace={"","sRGB IEC61966-2.1"};
            // Other values show as empty.
            int colorSpaceIndex=tagString == null ? colorSpace.length : Integer.parseInt(tagString);
            if(colorSpaceIndex<colorSpace.length){
                exifInfos.put("k_color_space",colorSpace[colorSpaceIndex]);
            }else if(colorSpaceIndex==65535){
                exifInfos.put("k_color_space","Uncalibrated");
            }else {
                exifInfos.put("k_color_space","");
            }


            // Each coordinate needs both its value and its reference letter. For example,
            // "31/1,30/1,0/1" with "N" gives 31 + 30/60 + 0 = 31.5 and shows as "31.5 N".
            tagString = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String refString = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            if(tagString != null && refString !=null) {
                // A part without "/" or with a non-numeric part makes dmsToDegrees throw, which
                // ends parsing as described above.
                double latVal = dmsToDegrees(tagString);
                exifInfos.put("k_latitude", latVal + " " + refString);
            }else {
                exifInfos.put("k_latitude","");
            }

            // Same handling as latitude, using the longitude value and its E or W reference.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            refString = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if(tagString != null && refString !=null) {
                double longtVal = dmsToDegrees(tagString);
                exifInfos.put("k_longitude", longtVal + " " + refString);
            }else {
                exifInfos.put("k_longitude","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            // This row is filled from the altitude tag.
            exifInfos.put("k_altitude",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_EXIF_VERSION);
            exifInfos.put("k_exif_version",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_FLASHPIX_VERSION);
            exifInfos.put("k_flash_pix_version",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_COMPRESSION);
            // The compression tag is shown as its raw numeric value.
            exifInfos.put("k_compressed",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            exifInfos.put("k_date_time_original",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            exifInfos.put("k_date_time_digitized",tagString);

            // F_NUMBER is parsed as a plain decimal, not as a rational, so a non-numeric string
            // throws and ends parsing.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);

            // A missing tag leaves the row empty. A positive value is shown as it is read, for
            // example "2.8" becomes "f/2.8".
            if(tagString != null && Double.parseDouble(tagString) > 0){
                exifInfos.put("k_fnumber","f/"+tagString);
            }else {
                exifInfos.put("k_fnumber","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                // The value is an APEX exponent: the exposure is 1/2^val seconds, or 2^-val
                // seconds when it is negative. Adding 0.1 before truncating keeps a value just
                // under a whole number from dropping a step. For example, "6965784/1000000" gives
                // 2^6.97 = 124.99, which shows as "1/125", and "-1/1" shows as "2s".
                exifInfos.put("k_shutter_speed_value",val < 0 ? (int)(Math.pow(2,-val)+0.1)+"s" : "1/"+(int)(Math.pow(2,val)+0.1));
            }else {
                exifInfos.put("k_shutter_speed_value","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                // The value is an APEX exponent: the f-number is sqrt(2)^val, shown to one decimal.
                // For example, "228/100" gives 2.20 and shows as "f/2.2".
                exifInfos.put("k_aperture_value","f/"+String.format(Locale.getDefault(),"%.1f",Math.pow(2,val/2)));
            }else {
                exifInfos.put("k_aperture_value","");
            }

            // Same APEX conversion as the aperture row: f-number = 2^(val/2), shown to one
            // decimal.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE);
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                exifInfos.put("k_max_aperture_value","f/"+String.format(Locale.getDefault(),"%.1f",Math.pow(2,val/2)));
            }else {
                exifInfos.put("k_max_aperture_value","");
            }

            // Stored as ExifInterface returns it, without converting to a "1/x" form.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            exifInfos.put("k_exposure_time",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_METERING_MODE);
            // Tag values 1 to 6 map to names; 255 ("other") and any other larger value show as
            // empty.
            String[] meteringModes = {"","Average","Center-Weighted Average","Spot","Multi-Spot","Pattern","Partial"};
            int modeForMeteringIndex = tagString == null ? meteringModes.length : Integer.parseInt(tagString);
            // Index 0 maps to an empty label.
            if(modeForMeteringIndex<meteringModes.length){
                exifInfos.put("k_metering_mode",meteringModes[modeForMeteringIndex]);
            }else {
                exifInfos.put("k_metering_mode","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_LIGHT_SOURCE);
            // Indices 0 and 5 to 8 map to empty labels, which the list shows as "-".
            String[] lightSources = {"", "Daylight","Fluorescent","Tungsten (Incandescent)","Flash","","","","","Fine Weather",
                              "Cloudy","Shade","Daylight Fluorescent","Day White Fluorescent","Cool White Fluorescent",
                              "White Fluorescent","Warm White Fluorescent","Standard Light A","Standard Light B","Standard Light C",
                              "D55","D65","D75","D50","ISO Studio Tungsten"};

            int lightSourceIndex = tagString == null ? lightSources.length : Integer.parseInt(tagString);
            if(lightSourceIndex < lightSources.length){
                exifInfos.put("k_lightsource",lightSources[lightSourceIndex]);
            }else {
                exifInfos.put("k_lightsource","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_FLASH);

            // The flash tag is a bit field, shown here as its raw number.
            exifInfos.put("k_flash",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_MODE);
            // This table starts at tag value 0, unlike orientation and metering mode, so "Auto
            // Exposure" is value 0.
            String[] exposureModes = {"Auto Exposure","Manual Exposure","Auto Exposure Bracket"};
            int exposureModeIndex = tagString == null ? exposureModes.length : Integer.parseInt(tagString);
            if(exposureModeIndex<exposureModes.length){
                exifInfos.put("k_exposure_mode",exposureModes[exposureModeIndex]);
            }else {
                exifInfos.put("k_exposure_mode","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            // Values 0 and 1 map to auto and manual; anything else shows as empty.
            String[] whiteBalances = {"Auto White Balance","Manual White Balance"};
            int whiteBalanceIndex = tagString == null ? whiteBalances.length : Integer.parseInt(tagString);
            if(whiteBalanceIndex<whiteBalances.length){
                exifInfos.put("k_white_balance",whiteBalances[whiteBalanceIndex]);
            }else {
                exifInfos.put("k_white_balance","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_PROGRAM);
            // Values 0 to 9 map directly to program names, 0 being the "Unknown Program" entry.
            String[] exposurePrograms = {"Unknown Program", "Manual" ,"Normal Program","Aperture Priority" , "Shutter Priority",
                    "Creative Program", "Action Program", "Portrait Mode" ,"Landscape Mode","Bulb Mode"};
            int exposureProgramIndex = tagString == null ? exposurePrograms.length : Integer.parseInt(tagString);
            // There is no else branch. Values past the table leave the "" set by initImageInfo.
            if(exposureProgramIndex<exposurePrograms.length){
                exifInfos.put("k_exposure_program",exposurePrograms[exposureProgramIndex]);
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE);
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);
                // Shown to one decimal, so thirds of a stop show. For example, "-5/3" gives -1.67
                // and shows as "-1.7".
                exifInfos.put("k_exposure_bias_value",String.format(Locale.getDefault(),"%.1f",val));
            }else {
                exifInfos.put("k_exposure_bias_value","");
            }

            // ISO is copied as-is; when the tag holds several values they arrive in the single
            // string ExifInterface returns.
            tagString = exifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            exifInfos.put("k_iso_speed_ratings",tagString);

            tagString = exifInterface.getAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE);
            // Values 0 to 3 map to names; others show as empty.
            String[] sceneCaptureTypes = {"Standard","Landscape","Portrait","Night"};
            int sceneCaptureTypeIndex = tagString == null ? sceneCaptureTypes.length : Integer.parseInt(tagString);
            if(sceneCaptureTypeIndex<sceneCaptureTypes.length){
                exifInfos.put("k_scene_capture_type",sceneCaptureTypes[sceneCaptureTypeIndex]);
            }else {
                exifInfos.put("k_scene_capture_type","");
            }

            tagString = exifInterface.getAttribute(ExifInterface.TAG_SCENE_TYPE);
            exifInfos.put("k_scene_type",tagString);

            // Focal length is divided and truncated to whole millimetres, with no unit added. For
            // example, "4500/1000" gives 4.5 and shows as "4".
            tagString = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            if(tagString != null && tagString.contains("/")){
                String[] componentArray = tagString.split( "/");
                double val = Double.parseDouble(componentArray[0])/Double.parseDouble(componentArray[1]);

                exifInfos.put("k_focal_length",""+(int)val);
            }else {
                exifInfos.put("k_focal_length","");
            }

            // The 35mm equivalent is already an integer tag, so "mm" is simply appended. For
            // example, "28" shows as "28mm".
            tagString = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);
            if(tagString != null){
                exifInfos.put("k_35mm_film_focal_length",tagString+"mm");
            }else {
                exifInfos.put("k_35mm_film_focal_length","");
            }


            //k_user_comment
            tagString = exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT);
            // The comment is stored as ExifInterface decodes it. A missing tag stores null, which
            // shows as "-".
            exifInfos.put("k_user_comment",tagString);

        }catch (Exception exception){
            Toast.makeText(this, R.string.k_photo_info_unreadable, Toast.LENGTH_SHORT).show();
        }
        // The refresh runs whether or not parsing failed, so the cleared or partly filled rows
        // replace the old photo's rows. Scrolling to the top shows the new photo's first rows.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    // Converts an EXIF "deg/1,min/1,sec/1" rational triple to decimal degrees.
    private double dmsToDegrees(String coordinate) {
        double result = 0;
        if(coordinate==null){
            return result;
        }

        // Each comma-separated rational is divided and weighted by 60^-i, so degrees, minutes and
        // seconds add up. For example, "10/1,15/1,36/1" gives 10 + 0.25 + 0.01 = 10.26.
        String[] dmsArray = coordinate.split(",");
        for (int i = 0; i < dmsArray.length; ++i) {
            String[] fractionArray = dmsArray[i].split("/");

            // A part without "/" throws ArrayIndexOutOfBoundsException and a non-numeric part
            // throws NumberFormatException; both reach the caller's catch.
            double value = Double.parseDouble(fractionArray[0])/Double.parseDouble(fractionArray[1]);
            result = result+ value/Math.pow(60.0, i);

        }
        return result;
    }

    /**
     * Resets the map to exactly the row keys, each set to "", so every row reads "-" until filled.
     * It runs in onCreate before the adapter exists and at the start of each reload, so no value
     * from an earlier photo can remain.
     */
    public void initImageInfo(){
        exifInfos.clear();
        exifInfos.put("k_image_description","");
        exifInfos.put("k_artist","");
        exifInfos.put("k_make","");
        exifInfos.put("k_model","");
        exifInfos.put("k_orientation","");
        exifInfos.put("k_xresolution","");
        exifInfos.put("k_yresolution","");
        exifInfos.put("k_resolution_unit","");
        exifInfos.put("k_software","");
        exifInfos.put("k_date_time","");
        exifInfos.put("k_pixel_size","");
        exifInfos.put("k_color_space","");
        exifInfos.put("k_latitude","");
        exifInfos.put("k_longitude","");
        exifInfos.put("k_altitude","");
        exifInfos.put("k_exif_version","");
        exifInfos.put("k_flash_pix_version","");
        exifInfos.put("k_pixel_x_dimension","");
        exifInfos.put("k_pixel_y_dimension","");
        exifInfos.put("k_compressed","");
        exifInfos.put("k_date_time_original","");
        exifInfos.put("k_date_time_digitized","");
        exifInfos.put("k_aperture_value","");
        exifInfos.put("k_shutter_speed_value","");
        exifInfos.put("k_max_aperture_value","");
        exifInfos.put("k_exposure_time","");
        exifInfos.put("k_fnumber","");
        exifInfos.put("k_metering_mode","");
        exifInfos.put("k_lightsource","");
        exifInfos.put("k_flash","");
        exifInfos.put("k_exposure_mode","");
        exifInfos.put("k_white_balance","");
        exifInfos.put("k_exposure_program","");
        exifInfos.put("k_exposure_bias_value","");
        exifInfos.put("k_iso_speed_ratings","");
        exifInfos.put("k_scene_capture_type","");
        exifInfos.put("k_scene_type","");
        exifInfos.put("k_focal_length","");
        exifInfos.put("k_35mm_film_focal_length","");
        exifInfos.put("k_user_comment","");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time this screen comes back to the front, including after the settings screen
        // closes, so a language chosen there takes effect here.
        checkLanguage();
    }

    public void  checkLanguage(){
        Log.v("LanguageLocal","*****************************");
        Log.v("LanguageLocal","默认语言"+languageIndex);
        Log.v("LanguageLocal","*****************************");
        // Work is done only when the stored setting differs from the last one applied, so an
        // ordinary resume does not reload strings.
        if(EEConfig.shared().EELanguageIndex != languageIndex){
            // The new index is recorded first, so the next resume sees no change and skips this
            // block.
            languageIndex = EEConfig.shared().EELanguageIndex;
            DisplayMetrics dm = getResources().getDisplayMetrics();

            //获取设置的配置信息
            Configuration configuration = getResources().getConfiguration();
            //更改应用语言
            configuration.setLocale(languageLocals[languageIndex]);
            getResources().updateConfiguration(configuration,dm);

            // Only the labels are reloaded. Values already written into exifInfos, including the
            // English names from the lookup tables, keep their text until the next photo is read.
            displayKeys = new String[] {
                    getString(R.string.k_image_description),
                    getString(R.string.k_artist),
                    getString(R.string.k_make),
                    getString(R.string.k_model),
                    getString(R.string.k_orientation),
                    getString(R.string.k_xresolution),
                    getString(R.string.k_yresolution),
                    getString(R.string.k_resolution_unit),
                    getString(R.string.k_software),
                    getString(R.string.k_date_time),
                    getString(R.string.k_pixel_size),
                    getString(R.string.k_color_space),
                    getString(R.string.k_latitude),
                    getString(R.string.k_longitude),
                    getString(R.string.k_altitude),
                    getString(R.string.k_exif_version),
                    getString(R.string.k_flash_pix_version),
                    getString(R.string.k_pixel_x_dimension),
                    getString(R.string.k_pixel_y_dimension),
                    getString(R.string.k_compressed),
                    getString(R.string.k_date_time_original),
                    getString(R.string.k_date_time_digitized),
                    getString(R.string.k_aperture_value),
                    getString(R.string.k_shutter_speed_value),
                    getString(R.string.k_max_aperture_value),
                    getString(R.string.k_exposure_time),
                    getString(R.string.k_fnumber),
                    getString(R.string.k_metering_mode),
                    getString(R.string.k_lightsource),
                    getString(R.string.k_flash),
                    getString(R.string.k_exposure_mode),
                    getString(R.string.k_white_balance),
                    getString(R.string.k_exposure_program),
                    getString(R.string.k_exposure_bias_value),
                    getString(R.string.k_iso_speed_ratings),
                    getString(R.string.k_scene_capture_type),
                    getString(R.string.k_scene_type),
                    getString(R.string.k_focal_length),
                    getString(R.string.k_35mm_film_focal_length),
                    getString(R.string.k_user_comment)
            };
            // Rebinding every row makes the visible labels pick up the new array. onCreate always
            // sets the adapter before any resume, so requireNonNull does not throw here.
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

        }

    }

    /**
     * An inner, non-static class so it can read the activity's arrays and map at bind time. A
     * reload or a language change only needs notifyDataSetChanged to show the new state.
     */
    public class ImageInfoRecyclerViewAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself. Passing
            // parent still lets the cell's layout parameters apply.
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell,parent,false);
            return new ImageInfoRecyclerViewRowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only ever creates this holder type.
            ImageInfoRecyclerViewRowHolder viewRowHolder =(ImageInfoRecyclerViewRowHolder) holder;
            viewRowHolder.textview.setText(displayKeys[position]);
            // A key missing from the map also yields null, so it is handled like an absent tag.
            String detailString = exifInfos.get(infoKeys[position]);

            // Null and "" both show as "-", so a tag that is absent and a tag that is present but
            // empty look the same.
            if(detailString != null && detailString.length() > 0){
                viewRowHolder.detailTextView.setText(detailString);
            }else {
                viewRowHolder.detailTextView.setText("-");
            }


        }

        @Override
        public int getItemCount() {
            // The row count comes from infoKeys; displayKeys must be at least this long, or
            // binding throws.
            return infoKeys.length;
        }
    }

    /**
     * Caches the label and value TextViews found in the cell layout, so each bind sets text
     * without searching the view tree again.
     */
    static class ImageInfoRecyclerViewRowHolder  extends  RecyclerView.ViewHolder {
        final TextView textview;
        final TextView detailTextView;

        public ImageInfoRecyclerViewRowHolder(View view){
            super(view);
            this.textview = view.findViewById(R.id.textLabel);
            this.detailTextView = view.findViewById(R.id.detailTextLabel);
        }
    }

}
