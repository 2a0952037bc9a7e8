/*
 * Robolectric tests that drive each screen through real clicks and check the Calldata fields and
 * started intents it leaves behind. The contact picker gets a fake contacts provider, and the
 * detail screen talks to a local MobileInfoServer. fetch waits for that background lookup before
 * the views are read. Calldata is static and shared across tests, so each test sets the fields it
 * reads before opening the screen that reads them.
 */
package com.garbelix.mobilenumberlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobileinfo.MobileInfoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * View ids in the order of the expected row in
     * detailShowsTheNumbersRowAndPlanOpensTheMapThere, and every id the no-data test expects
     * empty.
     */
    static final int[] DETAILS = {R.id.lat, R.id.longi, R.id.circle, R.id.operat, R.id.circlecode, R.id.opecode, R.id.opcompany, R.id.number};

    /**
     * setup() runs create, start and resume, so onCreate's work, such as the picker request, has
     * already run when this returns.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next start in
     * order.
     */
    static void assertStarted(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensEachWayToANumberAfterTheAd() {
        NumberActivity home = open(NumberActivity.class);
        home.findViewById(R.id.enterno).performClick();
        assertStarted(home, EnterNumberActivity.class);
        home.findViewById(R.id.contactno).performClick();
        assertStarted(home, ContactPickActivity.class);
    }

    @Test
    public void enteredNumberOpensItsDetailsAndAnEmptyOneStays() {
        EnterNumberActivity enter = open(EnterNumberActivity.class);
        enter.findViewById(R.id.search).performClick();
        assertEquals("Please enter a mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enter).getNextStartedActivity());
        ((EditText) enter.findViewById(R.id.mobile)).setText("9810012345");
        enter.findViewById(R.id.search).performClick();
        assertEquals("9810012345", Calldata.number);
        assertStarted(enter, NumberDetailActivity.class);
    }

    @Test
    public void pickedContactGivesItsLastTenDigits() {
        // Any query under the contacts authority returns one row with the requested columns, so
        // column 0 is the NUMBER ContactPickActivity asked for, whatever the URI.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{"+91 98765-43210"});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        ContactPickActivity pick = open(ContactPickActivity.class);
        // The picker was started from onCreate during setup.
        Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Delivers the pick to onActivityResult; the id in the URI only needs the contacts
        // authority, since the provider ignores it.
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // "+91 98765-43210" keeps 919876543210, whose last ten digits are these.
        assertEquals("9876543210", Calldata.number);
        assertStarted(pick, NumberDetailActivity.class);
        // finish() ran after the detail screen was started.
        assertTrue(pick.isFinishing());
    }

    @Test
    public void eachOfflineTileOpensItsOwnImage() throws Exception {
        OfflineActivity offline = open(OfflineActivity.class);
        // Tiles and image names are parallel arrays: tile i must build a page with
        // src='images[i].jpg'.
        int[] tiles = {R.id.citymap, R.id.union, R.id.physical, R.id.tourist, R.id.hill, R.id.railway, R.id.beach};
        String[] images = {"city", "union", "physical", "tourist", "hill", "railway", "beach"};
        for (int i = 0; i < tiles.length; i++) {
            offline.findViewById(tiles[i]).performClick();
            assertTrue(Calldata.mapname.contains("src='" + images[i] + ".jpg'"));
            assertStarted(offline, MapDetailActivity.class);
            // Opening the asset throws if the image is missing, which fails the test.
            offline.getAssets().open(images[i] + ".jpg").close();
        }
    }

    @Test
    public void mapDetailShowsThePageOnTheAssets() {
        // Set before opening, because onCreate reads mapname.
        Calldata.mapname = "<html> <body><img src='hill.jpg'/> </body></html>";
        WebView web = open(MapDetailActivity.class).findViewById(R.id.web);
        assertEquals("file:///android_asset/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(Calldata.mapname, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void mapIsCentredOnTheCoordinates() {
        Calldata.lati = 28.6139;
        Calldata.longi = 77.209;
        WebView map = open(MapsActivity.class).findViewById(R.id.map);
        // Double.toString gives 28.6139 and 77.209, so the URL holds q=28.6139,77.209.
        assertTrue(shadowOf(map).getLastLoadedUrl().contains("28.6139,77.209"));
    }

    /** Opens the details of a number, fetched from the mobileinfo stand-in, and waits for the answer. */
    static NumberDetailActivity fetch(String number) throws Exception {
        // Each call starts a new server on a free port and points the app at it.
        Calldata.url = MobileInfoServer.start();
        Calldata.number = number;
        NumberDetailActivity detail = open(NumberDetailActivity.class);
        CountDownLatch fetched = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this countdown runs only after
        // every task queued on it earlier has finished. The wait is bounded at ten seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        assertTrue(fetched.await(10, TimeUnit.SECONDS));
        // Runs the messages queued on the main looper, so work posted back from the background
        // runs before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void detailShowsTheNumbersRowAndPlanOpensTheMapThere() throws Exception {
        NumberDetailActivity detail = fetch("9810012345");
        // Row 9810 of MobileInfoServer in DETAILS order; the coordinates appear as the server's
        // text, 77.2090 with its trailing zero.
        String[] row = {"28.6139", "77.2090", "Delhi", "Airtel", "DL", "AT", "Bharti Airtel Ltd", "9810012345"};
        for (int i = 0; i < row.length; i++) {
            assertEquals(row[i], text(detail, DETAILS[i]));
        }
        detail.findViewById(R.id.plan).performClick();
        // 77.2090 and 77.209 are the same double, so an exact match holds.
        assertEquals(28.6139, Calldata.lati, 0);
        assertEquals(77.209, Calldata.longi, 0);
        assertStarted(detail, MapsActivity.class);
    }

    @Test
    public void unknownSeriesShowsNoDataAndPlanOpensNothing() throws Exception {
        // Series 1234 is not in the server's table, so it answers 404.
        NumberDetailActivity detail = fetch("1234567890");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data not available"));
        for (int id : DETAILS) {
            assertEquals("", text(detail, id));
        }
        // Cleared so the next check sees only a toast from the plan click.
        ShadowToast.reset();
        detail.findViewById(R.id.plan).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data not available"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
