/*
 * Drives the app as a user would, on Robolectric: each test opens the launcher, answers its
 * gallery pick with a photo written into Robolectric's MediaStore, then works the edit screen
 * through clicks, synthesized touches and drawn pixels. The screens pass photos and captures to
 * each other through static fields that outlive a test, so the @Before step rebuilds the launcher
 * and empties the static snapshot list. Helpers must run in order: a pick can only be answered
 * after a click has asked for it, and openEditor reads the launcher's started intents in the order
 * they were queued. Every test photo is one flat colour, so a pixel equal to it proves the photo
 * shows there unfiltered.
 */
package com.lannedor.pipcamerabeautycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's jobs, each reached as a user reaches it: the launcher, a gallery pick (acted out on
 * Robolectric's MediaStore), then the edit screen. Then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Color.rgb makes it opaque; a pixel read back as exactly this value shows the photo with no
     * filter or blur.
     */
    private static final int PHOTO = Color.rgb(90, 150, 210);
    private MainActivity main;
    /**
     * Gives each MediaStore row its own display name: photo1.png, photo2.png and so on.
     */
    private int photos;

    @Before
    public void startLauncher() {
        // Android creates the manifest's content providers at start; Robolectric leaves that to us.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // bmps is static, so a snapshot left by an earlier test would break the checks that expect
        // zero or one entry.
        SelectedImageActivity.bmps.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A photo in the gallery: a MediaStore row, with the picture written where _data points. */
    private Uri photo(int width, int height, boolean decodable) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + ++photos + ".png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");
        // The insert creates the gallery row; its _data column then gives the path the picture
        // must be written to, the same column MainActivity reads back to decode it.
        Uri uri = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = main.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
             OutputStream out = new FileOutputStream(mkParent(c))) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PHOTO);
            // Plain text makes BitmapFactory.decodeFile return null, which drives the
            // keep-the-old-photo branches.
            if (decodable) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write("not a picture".getBytes());
        }
        return uri;
    }

    private static File mkParent(Cursor c) {
        // Column 0 is _data, the only column queried, on the single row the uri names.
        c.moveToFirst();
        File file = new File(c.getString(0));
        // FileOutputStream cannot create missing parent folders.
        file.getParentFile().mkdirs();
        return file;
    }

    /** Answers the gallery pick that activity asked for last; returns its request code. */
    private int pick(Activity activity, int result, Uri photo) {
        ShadowActivity shadow = shadowOf(activity);
        // startActivityForResult is recorded both as a for-result start and as a plain start;
        // draining the plain one too means later getNextStartedActivity calls see only what the
        // app started after the pick, such as the editor.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // On a cancel the photo uri is null, which MainActivity never reads because it queries
        // data only on RESULT_OK.
        shadow.receiveResult(asked.intent, result, new Intent().setData(photo));
        idle();
        // The request code tells picks apart: the launcher asks with 1, the edit screen's menu
        // with 2 for the background and 3 for the foreground.
        return asked.requestCode;
    }

    private SelectedImageActivity openEditor() throws Exception {
        // The click must come first, since pick reads the intent it starts.
        main.findViewById(R.id.gallery).performClick();
        pick(main, Activity.RESULT_OK, photo(300, 200, true));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectedImageActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch the started intent itself, so the editor is built from that
        // very intent.
        SelectedImageActivity editor = Robolectric.buildActivity(SelectedImageActivity.class, started).setup().get();
        idle();
        return editor;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted work such as layout passes and Picasso's
        // deliveries only runs when the test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour a person sees at the given fraction of the view's width and height. */
    private static int seen(View view, float fx, float fy) {
        // On a view 400 pixels wide, fx 0.05 samples column 20.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel((int) (fx * view.getWidth()), (int) (fy * view.getHeight()));
    }

    /** Sends one touch event to parent, with each pointer's x and y in parent's coordinates. */
    private static void touch(ViewGroup parent, int action, float... xy) {
        // Coordinates come in x, y pairs: four floats make two pointers, ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // Dispatching through the parent lets it route the event to the child under the first
        // finger, as a real touch would.
        parent.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float centreX(View view) {
        // Layout bounds ignore translation, scale and rotation, so after a drag callers add the
        // translation themselves.
        return view.getLeft() + view.getWidth() / 2f;
    }

    private static float centreY(View view) {
        return view.getTop() + view.getHeight() / 2f;
    }

    private static boolean sameFrame(SelectedImageActivity editor, int frame) {
        // getDrawable returns a fresh Drawable each call, but drawables from one resource share a
        // ConstantState, so comparing states identifies the frame resource.
        return editor.mFrameIv.getBackground().getConstantState() == editor.getDrawable(frame).getConstantState();
    }

    @Test
    public void startPicksAPhotoAndOpensTheEditor() throws Exception {
        main.findViewById(R.id.gallery).performClick();
        pick(main, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts nothing; this check relies on pick having drained the pick
        // intent.
        assertNull(shadowOf(main).getNextStartedActivity());

        SelectedImageActivity editor = openEditor();
        assertEquals(300, Select_Image.bitmap.getWidth());
        assertSame(Select_Image.bitmap, ((BitmapDrawable) editor.mMovImage.getDrawable()).getBitmap());
        assertTrue(sameFrame(editor, R.drawable.fr1));
        // The sharp photo shows through the mask's window; around it lies the blurred copy.
        assertEquals(PHOTO, seen(editor.save_layout, 0.5f, 0.5f));
        // imageview_id is opaque near its left edge and fully transparent at its centre, where the
        // window is cut.
        assertEquals(255, Color.alpha(seen(editor.imageview_id, 0.05f, 0.5f)));
        assertEquals(0, Color.alpha(seen(editor.imageview_id, 0.5f, 0.5f)));
        // Blurred: next to the window (mask 1 is a square from 22 to 77) the photo's colour is smeared.
        assertNotEquals(PHOTO, ((BitmapDrawable) editor.imageview_id.getDrawable()).getBitmap().getPixel(50, 19));
    }

    @Test
    public void tappingAFrameIconRebuildsMaskAndFrame() throws Exception {
        SelectedImageActivity editor = openEditor();
        RecyclerView row = editor.findViewById(R.id.recyclerview);
        assertEquals(15, row.getAdapter().getItemCount());
        // Position 3 must already be laid out, or findViewHolderForAdapterPosition returns null.
        ImageView icon = row.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image);
        // Picasso decodes off the main thread and delivers through the main looper, so the test
        // waits up to 100 rounds of 50 ms, about 5 seconds, idling each round.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("Picasso loads the icon", icon.getDrawable());

        // Kept to check that the tap recycles the old masked bitmap and builds a new one.
        Bitmap before = editor.result;
        icon.performClick();
        // Position 3 gives frame index 3 but resource fr14, so index and resource number differ.
        assertEquals(3, editor.currentimg);
        assertTrue(sameFrame(editor, R.drawable.fr14));
        assertTrue(before.isRecycled());
        assertNotSame(before, editor.result);
    }

    @Test
    public void photoAndTextFollowOneFingerAndTwoFingersScaleAndTurn() throws Exception {
        SelectedImageActivity editor = openEditor();
        ViewGroup area = editor.save_layout;
        View photo = editor.mMovImage;
        // The photo starts unscaled and unturned, so a 30 by 20 drag shows up unchanged as its
        // translation.
        float x = centreX(photo), y = centreY(photo);
        touch(area, MotionEvent.ACTION_DOWN, x, y);
        touch(area, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(area, MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(30, photo.getTranslationX(), 0.5);
        assertEquals(20, photo.getTranslationY(), 0.5);

        // centreX ignores translation, so the drag just made is added back to aim at the photo's
        // drawn centre.
        x = centreX(photo) + 30;
        y = centreY(photo) + 20;
        touch(area, MotionEvent.ACTION_DOWN, x - 20, y);
        // POINTER_DOWN carries the new pointer's index in its upper bits; shifting 1 in says the
        // second finger went down.
        touch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y);
        // The fingers go from horizontal and 40 apart to vertical and 80 apart: scale 1 × 80 / 40
        // = 2, rotation 0 + 90 − 0 = 90.
        touch(area, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(90, photo.getRotation(), 0.5);

        editor.textView.setText("Hello");
        idle();
        View text = editor.textView;
        x = centreX(text);
        y = centreY(text);
        touch(area, MotionEvent.ACTION_DOWN, x, y);
        // The text has not been scaled or turned, so its translation equals the finger's offset.
        touch(area, MotionEvent.ACTION_MOVE, x - 10, y + 15);
        assertEquals(-10, text.getTranslationX(), 0.5);
        assertEquals(15, text.getTranslationY(), 0.5);
    }

    private static Dialog openTextDialog(SelectedImageActivity editor) {
        editor.text.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void textDialogTypesStylesAndSnapshotsTheOverlay() throws Exception {
        SelectedImageActivity editor = openEditor();
        Dialog dialog = openTextDialog(editor);
        EditText edit = dialog.findViewById(R.id.edit);
        edit.setText("Summer at the sea, 2026!!");
        // The overlay follows the edit box as it is typed, with no confirm step; text this short
        // is drawn at size 30.
        assertEquals("Summer at the sea, 2026!!", editor.textView.getText().toString());
        assertEquals(30, editor.textView.getTextSize(), 0.01);

        dialog.findViewById(R.id.shop1).performClick();
        // Different widths for the same word show that shop1 and shop2 set different fonts.
        float serif = editor.textView.getPaint().measureText("Summer");
        dialog.findViewById(R.id.shop2).performClick();
        assertNotEquals(serif, editor.textView.getPaint().measureText("Summer"), 0.01);
        for (int i = 1; i <= 15; i++) {
            TextView shop = dialog.findViewById(
                    editor.getResources().getIdentifier("shop" + i, "id", editor.getPackageName()));
            shop.performClick();
            // The copy keeps the overlay's size and style and only swaps in the button's typeface,
            // so equal widths mean the overlay uses the font the button shows.
            Paint shown = new Paint(editor.textView.getPaint());
            shown.setTypeface(shop.getTypeface());
            assertEquals("shop" + i + " applies the font it shows", shown.measureText("Summer 2026"),
                    editor.textView.getPaint().measureText("Summer 2026"), 0.01);
        }
        dialog.findViewById(R.id.bcol3).performClick();
        assertEquals(editor.getColor(R.color.darkred), editor.textView.getCurrentTextColor());
        idle();

        int views = editor.textimg.getChildCount();
        dialog.findViewById(R.id.okk).performClick();
        // OK with text stores one snapshot, adds one view to textimg and closes the dialog.
        assertEquals(1, SelectedImageActivity.bmps.size());
        assertEquals(views + 1, editor.textimg.getChildCount());
        assertFalse(dialog.isShowing());

        dialog = openTextDialog(editor);
        ((EditText) dialog.findViewById(R.id.edit)).setText("draft");
        dialog.findViewById(R.id.cancell).performClick();
        // Cancel empties the overlay instead of keeping the draft.
        assertEquals("", editor.textView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textSizeFollowsLengthAndEmptyOkAddsNoSnapshot() throws Exception {
        SelectedImageActivity editor = openEditor();
        Dialog dialog = openTextDialog(editor);
        EditText edit = dialog.findViewById(R.id.edit);
        edit.setText("x".repeat(700));
        // Size shrinks with length: 700 characters give 10, 1001 give 9.
        assertEquals(10, editor.textView.getTextSize(), 0.01);
        edit.setText("x".repeat(1001));
        assertEquals(9, editor.textView.getTextSize(), 0.01);

        // Whitespace only counts as empty: OK then stores no snapshot and adds no view.
        edit.setText("  ");
        int views = editor.textimg.getChildCount();
        dialog.findViewById(R.id.okk).performClick();
        assertEquals(0, SelectedImageActivity.bmps.size());
        assertEquals(views, editor.textimg.getChildCount());
    }

    @Test
    public void removeClearsTheText() throws Exception {
        SelectedImageActivity editor = openEditor();
        editor.textView.setText("Hello");
        editor.removetext.performClick();
        assertEquals("", editor.textView.getText().toString());
    }

    @Test
    public void nextShowsSaveControlsAndSecondBackReturnsToEditing() throws Exception {
        SelectedImageActivity editor = openEditor();
        assertEquals(View.GONE, editor.finallayout.getVisibility());
        editor.next.performClick();
        // next shows the save area with save and back2 and hides back1; back2 reverses it and
        // brings forback back.
        assertEquals(View.VISIBLE, editor.finallayout.getVisibility());
        assertEquals(View.VISIBLE, editor.save.getVisibility());
        assertEquals(View.VISIBLE, editor.back2.getVisibility());
        assertEquals(View.GONE, editor.back1.getVisibility());

        editor.back2.performClick();
        assertEquals(View.GONE, editor.finallayout.getVisibility());
        assertEquals(View.GONE, editor.save.getVisibility());
        assertEquals(View.VISIBLE, editor.back1.getVisibility());
        assertEquals(View.VISIBLE, editor.forback.getVisibility());
    }

    @Test
    public void effectsFilterTheChosenImagesEachDifferently() throws Exception {
        SelectedImageActivity editor = openEditor();
        ImageView[] effects = {editor.e1, editor.e2, editor.e3, editor.e4, editor.e5, editor.e6,
                editor.e7, editor.e8, editor.e9, editor.e10, editor.e11};
        editor.next.performClick();
        // performClick returns false when no click listener is set, so e1 has none until a mode
        // button is pressed.
        assertFalse("no effect before a mode button", editor.e1.performClick());

        // Mode b1 reaches both images: the moving image's centre changes colour and imageview_id
        // gets a filter.
        editor.b1.performClick();
        Set<Integer> seen = new HashSet<>();
        for (ImageView effect : effects) {
            effect.performClick();
            int colour = seen(editor.mMovImage, 0.5f, 0.5f);
            seen.add(colour);
            // Only e5 leaves the photo's exact colour and clears imageview_id's filter.
            assertEquals("e5 takes the effect off", effect == editor.e5, colour == PHOTO);
            assertEquals(effect != editor.e5, editor.imageview_id.getDrawable().getColorFilter() != null);
        }
        // Eleven effects, eleven distinct centre colours: no two look alike on this photo.
        assertEquals(11, seen.size());

        editor.e5.performClick();
        // b2 filters only imageview_id.
        editor.b2.performClick();
        editor.e1.performClick();
        assertNotNull(editor.imageview_id.getDrawable().getColorFilter());
        assertNull(editor.mMovImage.getDrawable().getColorFilter());
        // Under b3, e2 filters the moving image, while imageview_id keeps the filter it got under
        // b2.
        editor.b3.performClick();
        editor.e5.performClick();
        editor.e2.performClick();
        assertNotNull(editor.mMovImage.getDrawable().getColorFilter());
        assertNotNull(editor.imageview_id.getDrawable().getColorFilter());
    }

    @Test
    public void photoMenuChangesBackgroundAndForegroundPhotos() throws Exception {
        SelectedImageActivity editor = openEditor();
        Bitmap first = Cropping_Dp.cropped;
        editor.forback.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu's items, as a tap on each would.
        PopupMenu.OnMenuItemClickListener choose = shadowOf(menu).getOnMenuItemClickListener();

        choose.onMenuItemClick(menu.getMenu().findItem(R.id.ChangBackgroundPhoto));
        // A cancelled background pick leaves the stored photo as it was.
        assertEquals(2, pick(editor, Activity.RESULT_CANCELED, null));
        assertSame(first, Cropping_Dp.cropped);
        choose.onMenuItemClick(menu.getMenu().findItem(R.id.ChangBackgroundPhoto));
        pick(editor, Activity.RESULT_OK, photo(20, 20, false));
        assertSame("an undecodable file keeps the photo", first, Cropping_Dp.cropped);
        choose.onMenuItemClick(menu.getMenu().findItem(R.id.ChangBackgroundPhoto));
        pick(editor, Activity.RESULT_OK, photo(120, 90, true));
        // A good pick replaces the background photo, resets the frame to index 1 with fr12, and
        // rebuilds the masked image.
        assertEquals(120, Cropping_Dp.cropped.getWidth());
        assertTrue(sameFrame(editor, R.drawable.fr12));
        assertEquals(1, editor.currentimg);
        assertEquals(255, Color.alpha(seen(editor.imageview_id, 0.05f, 0.5f)));

        choose.onMenuItemClick(menu.getMenu().findItem(R.id.ForegroundPhotoEffect));
        // The foreground pick puts the new 64-pixel-wide photo on the moving image.
        assertEquals(3, pick(editor, Activity.RESULT_OK, photo(64, 48, true)));
        assertEquals(64, ((BitmapDrawable) editor.mMovImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void saveWritesTheCaptureAndShowsIt() throws Exception {
        SelectedImageActivity editor = openEditor();
        editor.next.performClick();
        idle();
        editor.save.performClick();

        // Captures go, as Image plus digits plus .jpg, into a folder named by folder_name under
        // the external files folder.
        File folder = new File(editor.getExternalFilesDir(null), editor.getString(R.string.folder_name));
        assertEquals(folder, SelectedImageActivity.file.getParentFile());
        assertTrue(SelectedImageActivity.file.getName().matches("Image\\d+\\.jpg"));
        assertTrue(SelectedImageActivity.file.length() > 0);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // The capture has the save area's size.
        assertEquals(editor.save_layout.getWidth(), SelectedImageActivity.saveBitmap.getWidth());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Finalimage.class.getName(), next.getComponent().getClassName());
        // Finalimage must show the same bitmap object, not a reloaded file.
        Finalimage shown = Robolectric.buildActivity(Finalimage.class, next).setup().get();
        ImageView view = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(SelectedImageActivity.saveBitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void backButtonAndBackKeyOpenTheLauncher() throws Exception {
        SelectedImageActivity editor = openEditor();
        editor.back1.performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP brings back the launcher already in the task, clearing the editor above it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(editor.isFinishing());

        editor = openEditor();
        // The back key takes both down and up; it too opens the launcher and finishes.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void clearImagesDeletesOnlyListedImagesDirectlyInTheFolder() throws Exception {
        SelectedImageActivity editor = openEditor();
        File folder = new File(editor.getCacheDir(), "shots");
        new File(folder, "sub").mkdirs();
        String[] gone = {"a.jpeg", "b.jpg", "c.png", "d.bmp", "e.gif"};
        // Kept: an upper-case extension, a non-image one, a bare jpg name with no dot, and an
        // image in a subfolder.
        String[] kept = {"f.JPG", "g.txt", "jpg", "sub/h.jpg"};
        for (String name : gone) new File(folder, name).createNewFile();
        for (String name : kept) new File(folder, name).createNewFile();

        editor.deleteImages(folder.getPath());
        for (String name : gone) assertFalse(name, new File(folder, name).exists());
        for (String name : kept) assertTrue(name, new File(folder, name).exists());
        // The same URI that FileUtils.refreshGallery notifies must get a change notice.
        assertTrue(shadowOf(editor.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(n -> n.uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    @Test
    public void resizeKeepsAspectAndScalesTheShorterSide() throws Exception {
        SelectedImageActivity editor = openEditor();
        Bitmap portrait = editor.getResizedBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 80, 60);
        // One factor scales both sides: 0.6 turns 100 by 200 into 60 by 120, 0.8 turns 200 by 100
        // into 160 by 80, so the shape holds.
        assertEquals(60, portrait.getWidth());
        assertEquals(120, portrait.getHeight());
        Bitmap landscape = editor.getResizedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 80, 60);
        assertEquals(160, landscape.getWidth());
        assertEquals(80, landscape.getHeight());
    }

    @Test
    public void maskCutsAHoleWhereItIsOpaque() throws Exception {
        SelectedImageActivity editor = openEditor();
        // Inside the window at (50, 50) the result is transparent; outside at (2, 2) the photo
        // keeps its exact colour.
        assertEquals(0, Color.alpha(editor.result.getPixel(50, 50)));
        assertEquals(PHOTO, editor.result.getPixel(2, 2));
    }
}
