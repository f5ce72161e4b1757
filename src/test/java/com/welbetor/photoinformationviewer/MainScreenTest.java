/*
 * Drives the main screen the way a user would. Each test gets past the splash, taps the picker and
 * answers it with a file or content URI for a JPEG or PNG built on the spot, then reads back every
 * row by binding the screen's own adapter. The helpers are meant to run in order: tapPicker yields
 * the intent that pick hands back with a result, and rows shows whatever the last answered pick
 * left behind. MediaStoreProvider shares one static path with the test that registers it.
 */
package com.welbetor.photoinformationviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs 3, 4 and 5: the main screen's rows, the photo picker and a picked photo's EXIF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * Each test gets a fresh directory for the photos it writes, so a name such as shot.png cannot
     * clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppRun run = new AppRun();
    /**
     * Set anew before every test; the pick and rows helpers all act on this instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Every test starts on the main screen after the splash's 5 s have run, so the rows start
        // out in their empty state.
        main = run.launchToMainScreen();
    }

    @After
    public void tearDown() {
        // Backgrounding and ending the process observer here keeps one test's lifecycle state from
        // reaching the next launch.
        run.close();
    }

    /** Each row's label and the value it shows, bound by the screen's own adapter. */
    private Map<String, String> rows() {
        // Binding holders straight through the adapter reads every position, whether or not the
        // RecyclerView has laid that row out.
        RecyclerView list = main.findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        // LinkedHashMap keeps the adapter's order. A repeated label would overwrite an earlier
        // one, so the size check of 40 also proves that the labels are distinct.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.put(((TextView) holder.itemView.findViewById(R.id.textLabel)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.detailTextLabel)).getText().toString());
        }
        return rows;
    }

    /** Taps the picker area; returns the intent the system picker got. */
    private Intent tapPicker() {
        main.findViewById(R.id.picker_view).performClick();
        // This consumes the recorded start, so a second call returns null unless the app started
        // something again.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The user picks a photo (or cancels) and the picker answers the screen. */
    private void pick(int resultCode, Uri photo) {
        // receiveResult needs the very intent that was started for a result. The data URI is
        // attached even on a cancel, which lets a test prove the screen ignores it.
        shadowOf(main).receiveResult(tapPicker(), resultCode, new Intent().setData(photo));
        // Runs whatever the result handler posted to the main looper before the rows are read.
        AppRun.idle(0);
    }

    /** A small real JPEG, 40 x 30 pixels, carrying the given EXIF tags (name, value, ...). */
    private File jpeg(String... tags) throws IOException {
        File file = folder.newFile();
        // The JPEG starts as a plain 40 x 30 image with no EXIF. ExifInterface then adds the tags
        // and saveAttributes rewrites the file in place.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // Tags come as name/value pairs, so an odd count would index past the end of the array.
        for (int i = 0; i < tags.length; i += 2) {
            exif.setAttribute(tags[i], tags[i + 1]);
        }
        exif.saveAttributes();
        return file;
    }

    /** A JPEG with every tag that the parse needs to reach its last row, each lookup at the given index. */
    private File parsedJpeg(String lookup) throws IOException {
        // Worked numbers: latitude 30 + 15/60 + 36/3600 = 30.26 and longitude 120 + 30/60 = 120.5.
        // X resolution 3/2 shows as 1 and focal length 53/2 as 26, so only the whole part is kept.
        // Bias -5/3 shows as -1.7, rounded to one decimal. One lookup value goes into every coded
        // tag, so a single number probes all eight tables at once.
        return jpeg(ExifInterface.TAG_MAKE, "Acme", ExifInterface.TAG_MODEL, "Model 7",
                ExifInterface.TAG_ORIENTATION, lookup, ExifInterface.TAG_COLOR_SPACE, lookup,
                ExifInterface.TAG_METERING_MODE, lookup, ExifInterface.TAG_LIGHT_SOURCE, lookup,
                ExifInterface.TAG_EXPOSURE_MODE, lookup, ExifInterface.TAG_WHITE_BALANCE, lookup,
                ExifInterface.TAG_EXPOSURE_PROGRAM, lookup, ExifInterface.TAG_SCENE_CAPTURE_TYPE, lookup,
                ExifInterface.TAG_X_RESOLUTION, "3/2", ExifInterface.TAG_Y_RESOLUTION, "72/1",
                ExifInterface.TAG_F_NUMBER, "2.8", ExifInterface.TAG_SHUTTER_SPEED_VALUE, "6965784/1000000",
                ExifInterface.TAG_APERTURE_VALUE, "228/100", ExifInterface.TAG_MAX_APERTURE_VALUE, "2/1",
                ExifInterface.TAG_EXPOSURE_BIAS_VALUE, "-5/3", ExifInterface.TAG_FOCAL_LENGTH, "53/2",
                ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, "28",
                ExifInterface.TAG_GPS_LATITUDE, "30/1,15/1,36/1", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_GPS_LONGITUDE, "120/1,30/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "W",
                ExifInterface.TAG_GPS_ALTITUDE, "250/1", ExifInterface.TAG_GPS_ALTITUDE_REF, "0");
    }

    @Test
    public void mainScreenLists40LabelledRowsWithADashEach() {
        // Before any pick, each of the 40 rows shows a dash.
        Map<String, String> rows = rows();
        assertEquals(40, rows.size());
        for (String value : rows.values()) {
            assertEquals("-", value);
        }
        assertTrue(rows.containsKey("Image description"));
        assertTrue(rows.containsKey("Comments"));
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        assertNotNull(main.findViewById(R.id.settings_imageView));
    }

    @Test
    public void tappingThePickerAreaOrTheImageStartsTheSystemPicker() {
        // Each tap starts an ACTION_PICK on the external images collection.
        Intent picker = tapPicker();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        main.findViewById(R.id.imageView).performClick();
        // The first tap's start was already consumed, so this one comes from the image view, and
        // the request code must match what the result handler expects.
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.PICK_PHOTO, again.requestCode);
        assertEquals(Intent.ACTION_PICK, again.intent.getAction());
    }

    @Test
    public void pickedPhotoShowsAndFillsTheRows() throws IOException {
        pick(Activity.RESULT_OK, Uri.fromFile(parsedJpeg("1")));

        // The shown drawable has the file's own 40 px width, so the picked photo itself is
        // displayed.
        assertEquals(40, ((ImageView) main.findViewById(R.id.imageView)).getDrawable().getIntrinsicWidth());
        Map<String, String> rows = rows();
        assertEquals("Acme", rows.get("Manufacturer"));
        assertEquals("Model 7", rows.get("Model"));
        // 40 x 30 is 1200 pixels, or 0.0012 MP, which shows as 0.0 at one decimal.
        assertEquals("40x30(0.0 MP)", rows.get("Image resolution"));
        assertEquals("Landscape", rows.get("Orientation"));
        assertEquals("1", rows.get("Horizontal resolution"));
        assertEquals("sRGB IEC61966-2.1", rows.get("Color space"));
        assertEquals("30.26 N", rows.get("Latitude"));
        assertEquals("120.5 W", rows.get("Longitude"));
        // Altitude is shown as the raw rational, with no division or unit.
        assertEquals("250/1", rows.get("Altitude"));
        assertEquals("f/2.8", rows.get("Aperture size"));
        // Shutter speed and apertures are APEX values: 2^6.97 is 125, sqrt(2)^2.28 is 2.2.
        assertEquals("1/125", rows.get("Shutter speed value"));
        assertEquals("f/2.2", rows.get("Aperture value"));
        assertEquals("f/2.0", rows.get("Maximum aperture value"));
        assertEquals("-1.7", rows.get("Exposure compensation"));
        assertEquals("Average", rows.get("Metering mode"));
        assertEquals("Daylight", rows.get("Light source"));
        assertEquals("Manual Exposure", rows.get("Exposure mode"));
        assertEquals("Manual White Balance", rows.get("White balance"));
        assertEquals("Manual", rows.get("Exposure program"));
        assertEquals("Landscape", rows.get("Scene capture type"));
        assertEquals("26", rows.get("Focal length"));
        assertEquals("28mm", rows.get("35mm film focal length"));
    }

    /** Stands in for the media store: answers a query with the file path in the DATA column. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because the system builds the provider itself. A test must set it before the pick
         * that makes the provider run its query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The query's arguments are ignored: any query gets one row whose DATA column holds
            // the path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contentUriIsReadFromTheFileInTheMediaDataColumn() throws IOException {
        MediaStoreProvider.path = jpeg(ExifInterface.TAG_MAKE, "Acme").getAbsolutePath();
        // Registered under the authority "media", so the content URI below resolves to this
        // provider and not to the device's media store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The app looks the URI up in the DATA column and reads that file, so the Make tag proves
        // the file path was followed.
        pick(Activity.RESULT_OK, Uri.parse("content://media/external/images/media/7"));
        assertEquals("Acme", rows().get("Manufacturer"));
    }

    @Test
    public void cancelledPickChangesNothing() throws IOException {
        pick(Activity.RESULT_OK, Uri.fromFile(jpeg(ExifInterface.TAG_MAKE, "Acme")));
        Map<String, String> before = rows();
        // A different file is offered with the cancel; rows still equal to before show the data
        // URI was not read.
        pick(Activity.RESULT_CANCELED, Uri.fromFile(jpeg(ExifInterface.TAG_MAKE, "Other")));
        assertEquals(before, rows());
    }

    @Test
    public void unreadableFileLeavesEveryRowAtADashAndSaysSo() throws IOException {
        pick(Activity.RESULT_OK, Uri.fromFile(jpeg(ExifInterface.TAG_MAKE, "Acme")));
        // A good read shows no toast, so the toast checked below can only come from the missing
        // file.
        assertNull(ShadowToast.getLatestToast());
        // The file was never created. The failed read clears the previous photo's values back to
        // dashes and does not keep them.
        pick(Activity.RESULT_OK, Uri.fromFile(new File(folder.getRoot(), "gone.jpg")));
        for (String value : rows().values()) {
            assertEquals("-", value);
        }
        assertEquals("Could not read this photo's information", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingTagLeavesOnlyItsOwnRowEmpty() throws IOException {
        // Orientation 8 reads Rotate 270 CW and color space 65535 reads Uncalibrated. A latitude
        // reference with no latitude still leaves the Latitude row at a dash.
        pick(Activity.RESULT_OK, Uri.fromFile(jpeg(ExifInterface.TAG_MAKE, "Acme", ExifInterface.TAG_ORIENTATION, "8",
                ExifInterface.TAG_Y_RESOLUTION, "72/1", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_COLOR_SPACE, "65535", ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, "28")));
        Map<String, String> rows = rows();
        assertEquals("Acme", rows.get("Manufacturer"));
        assertEquals("Rotate 270 CW", rows.get("Orientation"));
        assertEquals("-", rows.get("Horizontal resolution"));
        assertEquals("72", rows.get("Vertical resolution"));
        assertEquals("-", rows.get("Latitude"));
        assertEquals("Uncalibrated", rows.get("Color space"));
        assertEquals("-", rows.get("Metering mode"));
        assertEquals("28mm", rows.get("35mm film focal length"));
        // Missing tags are not failures, so no toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pngScreenshotShowsTheExifItCarries() throws IOException {
        File file = folder.newFile("shot.png");
        // The PNG path shows that EXIF is read from more than JPEG files.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_SOFTWARE, "Screenshots");
        exif.saveAttributes();
        pick(Activity.RESULT_OK, Uri.fromFile(file));
        assertEquals("Screenshots", rows().get("Software"));
    }

    @Test
    public void lookupValuesPastEachTableShowADash() throws IOException {
        // 255 lies past every lookup table. Each such row falls back to a dash and no row throws.
        pick(Activity.RESULT_OK, Uri.fromFile(parsedJpeg("255")));
        Map<String, String> rows = rows();
        for (String label : new String[] {"Orientation", "Color space", "Metering mode", "Light source",
                "Exposure mode", "White balance", "Exposure program", "Scene capture type"}) {
            assertEquals(label, "-", rows.get(label));
        }
        // The parse went on past every table to the last rows.
        assertEquals("28mm", rows.get("35mm film focal length"));
    }
}
