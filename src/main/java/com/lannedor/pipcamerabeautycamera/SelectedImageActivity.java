/*
 * Builds a picture-in-picture edit screen: one photo is cut by a mask and blurred as the
 * background behind a frame, a second photo sits on top as a draggable foreground, and the user
 * can add text overlays, apply colour filters and save the composed layout as a JPEG. Tapping a
 * thumbnail in the horizontal strip calls makeMaskImage with the mask and frame at the same index,
 * so frameImages, iconImages and maskImages are read as parallel arrays. The popup on forback
 * opens the gallery with request codes that onActivityResult dispatches on to swap either photo.
 * next wires three selector buttons, and each selector rebinds the effect buttons to act on the
 * background, the foreground or both. Saving captures save_layout, writes it under the app's
 * external files folder, registers it with MediaStore and then moves to Finalimage, going through
 * the interstitial ad when one is loaded.
 */
package com.lannedor.pipcamerabeautycamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Implements View.OnClickListener itself so that the single onClick below can serve every font and
 * colour button of the text dialog; textDialog passes this as the listener for all of them.
 */
public class SelectedImageActivity extends Activity implements View.OnClickListener {
    File mFile;
    /**
     * result holds the masked bitmap built by makeMaskImage and stays alive until the next call
     * recycles it; mask is decoded and recycled within each call.
     */
    Bitmap original , mask,result;
    FrameLayout frame_lot;

    Button removetext;
    TextView textView;
    Button next,text,back1,back2;
    ImageView imageview_id, mMovImage;
    ImageView mFrameIv;
    Button b1,b2,b3,save;
    ImageView e1,e2,e3,e4,e5,e6,e7,e8,e9,e10,e11,e13,e14,e15;
    RelativeLayout button,finallayout,finallayout1,save_layout,textimg;
    LinearLayout effct,top;
    ImageView forback;

    RelativeLayout capturelayout, mRelativeLayoutMain;
    /**
     * One filter helper shared by every effect listener, whichever drawable it is aimed at.
     */
    Colormake colormake = new Colormake();
    int currentalpha = 25;
    /**
     * Index of the last style chosen from the strip; it is set to 1 when a new background photo is
     * picked.
     */
    int currentimg = 0;
    InterstitialAd mInterstitialAd;
    GalleryAdapter galleryAdapter;
    /**
     * Frame drawables, index-aligned with iconImages and maskImages: entry i of each array belongs
     * to the same style. All three hold 15 entries. The adapter counts iconImages, so when adding
     * or reordering a style, all three arrays must change together.
     */
    Integer[] frameImages = {
            R.drawable.fr1,
            R.drawable.fr12,
            R.drawable.fr13,
            R.drawable.fr14,
            R.drawable.fr3,
            R.drawable.fr4,
            R.drawable.fr5,
            R.drawable.fr6,
            R.drawable.fr15,
            R.drawable.fr2,
            R.drawable.fr7,
            R.drawable.fr8,
            R.drawable.fr9,
            R.drawable.fr10,
            R.drawable.fr11
    };


    /**
     * Thumbnails shown in the strip; a tap at position i applies maskImages[i] and frameImages[i].
     */
    Integer[] iconImages = {
            R.drawable.pip1,
            R.drawable.pip12,
            R.drawable.pip13,
            R.drawable.pip14,
            R.drawable.pip3,
            R.drawable.pip4,
            R.drawable.pip5,
            R.drawable.pip6,
            R.drawable.pip15,
            R.drawable.pip2,
            R.drawable.pip7,
            R.drawable.pip8,
            R.drawable.pip9,
            R.drawable.pip10,
            R.drawable.pip11
    };

    /*button*/

    public   static List<Bitmap> bmps = new ArrayList<Bitmap>();
    /**
     * Every text overlay ImageView added by the dialog's OK button, in the order they were added.
     */
    List<ImageView> myview=new ArrayList<ImageView>();
             /**
              * Replaced on each textDialog call. The OK and Cancel listeners dismiss whatever
              * dialog this field holds when they are clicked, which is the latest one.
              */
             Dialog dialog;
            Button  butok,butcancel;
            Button butco1,butco2,butco3,butco4,butco5,butco6,butco7,butco8,butco9,butco10,butco11,butco12,
            shop1,shop2,shop3,shop4,shop5,shop6,shop7,shop8,shop9,shop10,shop11,shop12,shop13,shop14,shop15;
            EditText  editText;

    /*button   end*/
    Integer[] maskImages = {
            R.drawable.m1,
            R.drawable.m12,
            R.drawable.m13,
            R.drawable.m14,
            R.drawable.m3,
            R.drawable.m4,
            R.drawable.m5,
            R.drawable.m6,
            R.drawable.m15,
            R.drawable.m2,
            R.drawable.m7,
            R.drawable.m8,
            R.drawable.m9,
            R.drawable.m10,
            R.drawable.m11
    };

    /**
     * Last file written by saveMyImage. It is static, so it stays readable after this activity
     * finishes.
     */
    public static File file;
    /**
     * Last capture of save_layout, kept static alongside file.
     */
    static Bitmap saveBitmap;

    /**
     * Order matters here: the content view must be set before any findViewById, and imageview_id,
     * mMovImage and mFrameIv must be found before makeMaskImage runs, because it writes into
     * mFrameIv and imageview_id.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);

        /*AdMob code*/

        MobileAds.initialize(this, getResources().getString(R.string.AdMob_appID));
        // One request is built and used for the interstitial below.
        AdRequest adRequest = new AdRequest.Builder().build();
        //interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.adMobFull2));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // When the ad closes, this listener moves on to Finalimage. The save handler skips its own
        // navigation when it shows the ad, so this is the only route forward on that path.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent myIntent = new Intent(getApplicationContext(), Finalimage.class);
                // With CLEAR_TOP and SINGLE_TOP, if a Finalimage instance is already in the task,
                // the activities above it are removed and that instance receives the intent
                // instead of a new one being created.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(myIntent);
                // Finishing here keeps this editor from staying beneath Finalimage.
                finish();
            }
        });


        frame_lot = findViewById(R.id.frame_lot);
       next =  findViewById(R.id.button);
       text = findViewById(R.id.text);
       textView =  findViewById(R.id.addtext);
          removetext = findViewById(R.id.remove);


        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // A span count of 1 with HORIZONTAL gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false));
        // The adapter receives iconImages. A tap's position is also used as an index into
        // maskImages and frameImages, which the adapter reads from the enclosing activity.
        galleryAdapter = new GalleryAdapter(SelectedImageActivity.this, iconImages);
        recyclerView.setAdapter(galleryAdapter);

        capturelayout =  findViewById(R.id.rl);

        imageview_id = findViewById(R.id.imageview_id);
        mMovImage = findViewById(R.id.iv_mov);
        mFrameIv = findViewById(R.id.mFrameIv);
        // The plain cropped photo is shown only briefly: makeMaskImage two lines down replaces it
        // with the blurred masked version.
        imageview_id.setImageBitmap(Cropping_Dp.cropped);
        // The foreground comes from Select_Image.bitmap and is made draggable on the next lines.
        mMovImage.setImageBitmap(Select_Image.bitmap);
        // Style 0 is the starting look and matches the first thumbnail in the strip.
        makeMaskImage(maskImages[0], frameImages[0]);
        // The same listener type is attached to textView and to each text overlay, so all of them
        // can be moved in the same way.
        mMovImage.setOnTouchListener(new MultiTouchListener());
        forback=  findViewById(R.id.forback);
        // Opens the popup that lets the user replace the background or the foreground photo.
        forback.setOnClickListener(new BackgroundMenuClickListener());
       b1 =  findViewById(R.id.both);
       b2 =  findViewById(R.id.back);
       b3 =  findViewById(R.id.forg);
        save = findViewById(R.id.save);
      e1 =  findViewById(R.id.e1);
      e2 =  findViewById(R.id.e2);
      e3 =  findViewById(R.id.e3);
      e4 =  findViewById(R.id.e4);
       e5 =  findViewById(R.id.e5);
       e6 =  findViewById(R.id.e6);
       e7 =  findViewById(R.id.e7);
       e8 =  findViewById(R.id.e8);
       e9 =  findViewById(R.id.e9);
       e10 =  findViewById(R.id.e10);
       e11 =  findViewById(R.id.e11);
      button = findViewById(R.id.botoom);
        finallayout = findViewById(R.id.finallayout);
        finallayout1 =  findViewById(R.id.finallayout1);
        save_layout = findViewById(R.id.layoutsave);
        top = findViewById(R.id.toprl);
        effct = findViewById(R.id.bottombar);
        back1 =  findViewById(R.id.back1);
        back2 =  findViewById(R.id.back2);
        textimg = findViewById(R.id.textimg);
        // The live text view can also be dragged. It shows whatever is typed in the dialog.
        textView.setOnTouchListener(new MultiTouchListener());
        // Returns to MainActivity with the same CLEAR_TOP and SINGLE_TOP flags used for
        // Finalimage, and finishes this screen.
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent myIntent = new Intent(SelectedImageActivity.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(myIntent);
                finish();
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog();
            }
        });
        // Clears only the live text view. Overlays that were already snapshotted into textimg stay
        // in place.
        removetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText("");
            }
        });
        // The image is written first and navigation comes after it. Both branches end at
        // Finalimage: directly, or through onAdClosed once the ad is dismissed.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // next is hidden before the layout is captured.
                next.setVisibility(View.INVISIBLE);
                saveImage();
                // When the ad is shown, navigation waits for the ad listener set in onCreate.
                if(mInterstitialAd.isLoaded()){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }

                }else {
                    Intent myIntent = new Intent(getApplicationContext(), Finalimage.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(myIntent);
                    finish();
                }
            }
        });



    }

    /**
     * Captures save_layout exactly as it is drawn on screen, overlays and filters included, then
     * hands the bitmap to saveMyImage.
     */
    public void saveImage() {
        save_layout.setDrawingCacheEnabled(true);
        // The bitmap must be made while the cache is still enabled, because disabling the cache on
        // the next line releases it.
        saveBitmap = Bitmap.createBitmap(save_layout.getDrawingCache());
        save_layout.setDrawingCacheEnabled(false);

        saveMyImage(saveBitmap);


    }

    /**
     * Writes the bitmap as a JPEG into a folder under the app's external files directory, shows a
     * toast, then inserts a MediaStore row pointing at the file and notifies observers. Any
     * failure is only logged.
     */
    private void saveMyImage(Bitmap bitmap) {
        // Create a file.
        String filepath = getExternalFilesDir(null).getAbsolutePath();
        // The folder name comes from the folder_name string resource, so the path is the external
        // files directory followed by that name.
        File folder = new File(filepath + "/" + getResources().getString(R.string.folder_name));

        // mkdir creates only this one level, and its result is not checked. If the folder still
        // does not exist, opening the stream throws and the catch below handles it.
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The name is Image followed by the current time in milliseconds, for example
        // Image12345.jpg. Two saves within the same millisecond get the same name, and the second
        // overwrites the first.
        String fileName = "Image" + System.currentTimeMillis() + ".jpg";
        file = new File(folder, fileName);

        // The stream is closed on every path, a failed write included.
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent areas of the capture are not kept. Quality
            // 90 is on the 0 to 100 scale. compress returns false when the write fails, for
            // example on a full disk; the catch below then logs it and no success is shown.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
                throw new IOException("JPEG not written");

            // Flushed before the toast and the MediaStore insert, so the file's bytes are handed
            // off before the gallery is told about it.
            out.flush();
            Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_SHORT).show();
            // The row records the file path in the DATA column and uses the file's last-modified
            // time, in milliseconds, as DATE_TAKEN.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Notify observers that a new image was created.
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

        } catch (Exception e) {
            // This also catches the IOException thrown above. The method then returns normally, so
            // the save handler still goes on to Finalimage even though nothing was written.
            Log.e("developer", "Not able to save image" + e);
        }
    }
    /**
     * Sets frameImgId as the frame's background, then builds result at the mask's size. The
     * cropped photo, scaled by getResizedBitmap, is drawn first; the mask is drawn over it with
     * DST_OUT, which keeps the photo only where the mask is transparent. The blurred result is
     * shown in imageview_id. Each call frees the previous result and the decoded mask.
     */
    public void makeMaskImage(int imgIdResource, int frameImgId) {

        //  background frame
        mFrameIv.setBackgroundResource(frameImgId);
        // On the first call result is still null. The exception this raises is caught and printed,
        // and the new mask is still built.
        try {
            result.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The mask is decoded for the device density, so the size of result follows the mask as
        // decoded.
        mask = BitmapFactory.decodeResource(getResources(), imgIdResource);
        // ARGB_8888 keeps an alpha channel, which the cut-out needs to hold its transparent
        // pixels.
        result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT scales each photo pixel's alpha by one minus the mask's alpha. Where the mask
        // alpha is 255 the photo is erased, where it is 0 the photo is kept, and at 128 about half
        // of it remains.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        //original
        mCanvas.drawBitmap(getResizedBitmap(Cropping_Dp.cropped, mask.getHeight(), mask.getWidth()), 0, 0, null);
        //mask
        mCanvas.drawBitmap(mask, 0f, 0f, paint);

        paint.setXfermode(null);

        // blurred result as background
        Blurry.with(this)
                .from(result)
                .into(imageview_id);

        // Only the mask is freed at this point; result stays alive until the next call.
        try {
            mask.recycle();
            mask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            original.recycle();
            original = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Always starts MainActivity without flags and finishes this screen, unlike back1, which uses
     * CLEAR_TOP and SINGLE_TOP.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Scales bm by a single factor chosen from its shorter side, so the aspect ratio is kept. The
     * other side may come out larger than the target; makeMaskImage draws the result at 0,0 onto a
     * canvas of the mask's size, so any overflow to the right or bottom is clipped.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleFactor;
        // Example: a 1000x2000 portrait photo with newWidth 500 gives a factor of 0.5 and an
        // output of 500x1000. A 2000x1000 landscape photo with newHeight 600 gives 0.6 and an
        // output of 1200x600.
        if (width < height) {
            scaleFactor = (float) newWidth / width;
        } else {
            scaleFactor = (float) newHeight / height;
        }
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleFactor, scaleFactor);
        // Passing false turns off filtering, so the scaled pixels are not smoothed.
        return Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
    }
    /**
     * Delegates to onBackPressed, so this path also opens MainActivity.
     */
    public void back(View view) {
        this.onBackPressed();
    }
    /**
     * Restores the first-stage controls and hides the save controls. The selector listeners set by
     * next stay attached.
     */
    public void back2(View view) {
        top.setVisibility(View.VISIBLE);
        capturelayout.setVisibility(View.VISIBLE);
        back1.setVisibility(View.VISIBLE);
        forback.setVisibility(View.VISIBLE);
        back2.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        finallayout.setVisibility(View.GONE);
    }
    /**
     * Switches to the save stage: it shows the final layout and the save button, and hides back1
     * and forback.
     */
    public void next(View view) {
        finallayout.setVisibility(View.VISIBLE);
        capturelayout.setVisibility(View.VISIBLE);
        back2.setVisibility(View.VISIBLE);
        top.setVisibility(View.VISIBLE);
        save.setVisibility(View.VISIBLE);
        back1.setVisibility(View.GONE);
        forback.setVisibility(View.GONE);

        // The selectors are wired here, and the effect buttons get listeners only when a selector
        // is tapped. Calling next again replaces the selector listeners with new ones.
        b1.setOnClickListener(new BothFilterClickListener());
        b2.setOnClickListener(new BackFilterClickListener());
        b3.setOnClickListener(new ForegroundFilterClickListener());
    }
    /**
     * Marks the first button red and the other two white. Each selector passes itself first.
     */
    private void setColorOfViews(Button one, Button two, Button three) {
        one.setTextColor(Color.RED);
        two.setTextColor(Color.WHITE);
        three.setTextColor(Color.WHITE);
    }
    /**
     * Deletes the image files directly inside folderPath and then refreshes the gallery.
     * Subfolders and files with other extensions are left alone.
     */
    public void deleteImages(String folderPath) {
        File folder = new File(folderPath);
        File[] listFile = folder.listFiles(new FileFilter() {
            private final List<String> exts = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");

            @Override
            public boolean accept(File pathname) {
                String path = pathname.getPath();
                // The extension is the text after the last dot and is matched case-sensitively:
                // a.png matches, but a.JPG does not. A path with no dot compares the whole path
                // against the list.
                return exts.indexOf(path.substring(path.lastIndexOf(".") + 1)) != -1;
            }

        });
        // listFiles returns null when the folder is missing or is not a directory, so nothing is
        // deleted in that case. The result of each delete is ignored.
        if (listFile != null && listFile.length > 0)
            for (File f : listFile) {
                f.delete();
            }
        // The refresh runs even when nothing was deleted.
        FileUtils.refreshGallery(this);
    }
    /**
     * Handles gallery picks. Case 2 replaces the background photo and rebuilds the masked view;
     * case 3 replaces only the foreground.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 2 and 3 are the request codes sent by pickBackgroundPhoto and
                // pickForegroundPhoto. Any result other than RESULT_OK is ignored.
                case 2:
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // The picked content URI is resolved to a file path through the DATA column.
                    // The first row is read, and that path is then decoded from disk.
                    Cursor c = getContentResolver().query(data.getData(), filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    Log.i("picture path**", picturePath + "");

                    // decodeFile returns null when the file cannot be decoded. The background is
                    // then rebuilt from the photo it already had.
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    if (bitmap != null) Cropping_Dp.cropped = bitmap;
                    imageview_id.setImageBitmap(bitmap);
                    // A new background always applies style 1, whatever style was chosen before,
                    // and currentimg is set to match.
                    makeMaskImage(maskImages[1], frameImages[1]);
                    currentimg = 1;
                    break;
                case 3:
                    String[] filePath1 = {MediaStore.Images.Media.DATA};
                    Cursor c1 = getContentResolver().query(data.getData(), filePath1, null, null, null);
                    c1.moveToFirst();
                    int columnIndex1 = c1.getColumnIndex(filePath1[0]);
                    String picturePath1 = c1.getString(columnIndex1);
                    c1.close();
                    Log.i("picture path**", picturePath1 + "");

                    // If the file cannot be decoded, decodeFile returns null and the foreground
                    // image is cleared.
                    mMovImage.setImageBitmap(BitmapFactory.decodeFile(picturePath1));
                    break;
            }
        }
    }
    /**
     * Builds a new dialog on every call, reassigning the shared fields. It has 15 font buttons and
     * 12 colour buttons, all routed to this activity's onClick, plus an edit field that is
     * mirrored into textView, and OK and Cancel buttons.
     */
    public void textDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dailoguebox);
        shop1 = dialog.findViewById(R.id.shop1);
        shop2 = dialog.findViewById(R.id.shop2);
        shop3 = dialog.findViewById(R.id.shop3);
        shop4 = dialog.findViewById(R.id.shop4);
        shop5 = dialog.findViewById(R.id.shop5);
        shop6 = dialog.findViewById(R.id.shop6);
        shop7 = dialog.findViewById(R.id.shop7);
        shop8 = dialog.findViewById(R.id.shop8);
        shop9 = dialog.findViewById(R.id.shop9);
        shop10 = dialog.findViewById(R.id.shop10);
        shop11 = dialog.findViewById(R.id.shop11);
        shop12 = dialog.findViewById(R.id.shop12);
        shop13 = dialog.findViewById(R.id.shop13);
        shop14 = dialog.findViewById(R.id.shop14);
        shop15 = dialog.findViewById(R.id.shop15);
        butco1 = dialog.findViewById(R.id.bcol1);
        butco2 = dialog.findViewById(R.id.bcol2);
        butco3 = dialog.findViewById(R.id.bcol3);
        butco4 = dialog.findViewById(R.id.bcol4);
        butco5 = dialog.findViewById(R.id.bcol5);
        butco6 = dialog.findViewById(R.id.bcol6);
        butco7 = dialog.findViewById(R.id.bcol7);
        butco8 = dialog.findViewById(R.id.bcol8);
        butco9 = dialog.findViewById(R.id.bcol9);
        butco10 = dialog.findViewById(R.id.bcol10);
        butco11 = dialog.findViewById(R.id.bcol11);
        butco12 = dialog.findViewById(R.id.bcol12);
        editText = dialog.findViewById(R.id.edit);
        // Each font button is drawn in its own typeface as a preview. The asset names here must
        // stay in step with the matching cases in onClick.
        shop1.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop1.otf"));
        shop2.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop2.TTF"));
        shop3.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop3.ttf"));
        shop4.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop4.ttf"));
        shop5.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop5.ttf"));
        shop6.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop6.ttf"));
        shop7.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop7.otf"));
        shop8.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop8.otf"));
        shop9.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop9.ttf"));
        shop10.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop10.TTF"));
        shop11.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop11.ttf"));
        shop12.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop12.otf"));
        shop13.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop13.ttf"));
        shop14.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop14.TTF"));
        shop15.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop15.ttf"));
        shop1.setOnClickListener(this);
        shop2.setOnClickListener(this);
        shop3.setOnClickListener(this);
        shop4.setOnClickListener(this);
        shop5.setOnClickListener(this);
        shop6.setOnClickListener(this);
        shop7.setOnClickListener(this);
        shop8.setOnClickListener(this);
        shop9.setOnClickListener(this);
        shop10.setOnClickListener(this);
        shop11.setOnClickListener(this);
        shop12.setOnClickListener(this);
        shop13.setOnClickListener(this);
        shop14.setOnClickListener(this);
        shop15.setOnClickListener(this);

        // Each colour button shows the colour it applies. The resource names must match the cases
        // in onClick.
        butco1.setBackgroundColor(getResources().getColor(R.color.gray));
        butco2.setBackgroundColor(getResources().getColor(R.color.black));
        butco3.setBackgroundColor(getResources().getColor(R.color.darkred));
        butco4.setBackgroundColor(getResources().getColor(R.color.orange));
        butco5.setBackgroundColor(getResources().getColor(R.color.blue));
        butco6.setBackgroundColor(getResources().getColor(R.color.light));
        butco7.setBackgroundColor(getResources().getColor(R.color.darkblue));
        butco8.setBackgroundColor(getResources().getColor(R.color.green));
        butco9.setBackgroundColor(getResources().getColor(R.color.lightblue));
        butco10.setBackgroundColor(getResources().getColor(R.color.violet));
        butco11.setBackgroundColor(getResources().getColor(R.color.yellow));
        butco12.setBackgroundColor(getResources().getColor(R.color.pink));
        butco1.setOnClickListener(this);
        butco2.setOnClickListener(this);
        butco3.setOnClickListener(this);
        butco4.setOnClickListener(this);
        butco5.setOnClickListener(this);
        butco6.setOnClickListener(this);
        butco7.setOnClickListener(this);
        butco8.setOnClickListener(this);
        butco9.setOnClickListener(this);
        butco10.setOnClickListener(this);
        butco11.setOnClickListener(this);
        butco12.setOnClickListener(this);

        butcancel = dialog.findViewById(R.id.cancell);
        butok = dialog.findViewById(R.id.okk);
        // Each change to the edit field is copied into textView and may resize its text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Size by length: more than 20 characters gives 30, from 500 to 1000 gives 10, and
                // 1001 or more gives 9. At 600 characters the first branch sets 30 and the second
                // then sets 10, so 10 wins. At 20 or fewer characters the size is left unchanged.
                if (s.toString().length() > 20) {
                    textView.setTextSize(30);
                    textView.setText(textView.getText().toString());
                } else if (s.toString().length() > 500) {
                    textView.setTextSize(20);
                }

                if (s.toString().length() >= 500 && s.toString().length() <= 1000) {
                    textView.setTextSize(10);
                } else if (s.toString().length() >= 1001) {
                    textView.setTextSize(9);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The copy happens after every edit, so the live overlay follows the typing.
                textView.setText(s.toString());
            }
        });
        // Clears the live text and closes the dialog. Overlays added earlier are kept.
        butcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText("");
                dialog.dismiss();

            }
        });
        // If the live text is not blank, a snapshot of textView is added to bmps. The newest
        // snapshot is then placed in textimg as a movable overlay.
        butok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text counts as blank and produces no snapshot.
                if (textView.getText() != null && textView.getText().toString().trim().length() > 0) {
                    textView.setDrawingCacheEnabled(true);
                    textView.buildDrawingCache(true);
                    Bitmap bm = Bitmap.createBitmap(textView.getDrawingCache());
                    // bmps is static, so snapshots build up across dialogs and across instances of
                    // this activity within the process. Only the newest is used below.
                    bmps.add(bm);
                    textView.setDrawingCacheEnabled(false);
                }
                // When the text is blank but earlier snapshots exist, the newest earlier snapshot
                // is added again as a new overlay.
                if (bmps.size() > 0) {
                    int pos = bmps.size() - 1;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Each overlay starts centred in textimg, with a left margin of 40 pixels.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.leftMargin = 40;

                    ImageView imageView = new ImageView(SelectedImageActivity.this);
                    imageView.setLayoutParams(params);
                    imageView.setMaxHeight(300);
                    imageView.setMaxWidth(300);
                    imageView.setImageBitmap(bmps.get(pos));
                    myview.add(imageView);
                    textimg.addView(imageView);
                    imageView.setOnTouchListener(new MultiTouchListener());
                }

                dialog.dismiss();

            }
        });

        // With cancelable off, the back key and taps outside do not close the dialog; only OK and
        // Cancel do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Colour and font choices are applied to both the edit field and textView, so the snapshot
     * taken on OK shows them.
     */
    @Override
    public void onClick(View v) {

        // Dispatches on view id. A view with any id not listed here does nothing.
        switch (v.getId()) {

            case R.id.bcol1:
                editText.setTextColor(getResources().getColor(R.color.gray));
               textView.setTextColor(getResources().getColor(R.color.gray));
                break;

            case R.id.bcol2:
                editText.setTextColor(getResources().getColor(R.color.black));
                textView.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.bcol3:
                editText.setTextColor(getResources().getColor(R.color.darkred));
                textView.setTextColor(getResources().getColor(R.color.darkred));
                break;
            case R.id.bcol4:
                editText.setTextColor(getResources().getColor(R.color.orange));
                textView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.bcol5:
                editText.setTextColor(getResources().getColor(R.color.blue));
                textView.setTextColor(getResources().getColor(R.color.blue));
                break;
            case R.id.bcol6:
                editText.setTextColor(getResources().getColor(R.color.light));
                textView.setTextColor(getResources().getColor(R.color.light));
                break;

            case R.id.bcol7:
                editText.setTextColor(getResources().getColor(R.color.darkblue));
                textView.setTextColor(getResources().getColor(R.color.darkblue));
                break;

            case R.id.bcol8:
                editText.setTextColor(getResources().getColor(R.color.green));
                textView.setTextColor(getResources().getColor(R.color.green));
                break;
            case R.id.bcol9:
                editText.setTextColor(getResources().getColor(R.color.lightblue));
                textView.setTextColor(getResources().getColor(R.color.lightblue));
                break;
            case R.id.bcol10:
                editText.setTextColor(getResources().getColor(R.color.violet));
                textView.setTextColor(getResources().getColor(R.color.violet));
                break;

            case R.id.bcol11:
                editText.setTextColor(getResources().getColor(R.color.yellow));
                textView.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case R.id.bcol12:
                editText.setTextColor(getResources().getColor(R.color.pink));
                textView.setTextColor(getResources().getColor(R.color.pink));
                break;
            case R.id.shop1:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop1.otf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop1.otf"));
                break;
            case R.id.shop2:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop2.TTF"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop2.TTF"));
                break;
            case R.id.shop3:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop3.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop3.ttf"));
                break;
            case R.id.shop4:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop4.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop4.ttf"));
                break;
            case R.id.shop5:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop5.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop5.ttf"));
                break;
            case R.id.shop6:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop6.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop6.ttf"));
                break;
            case R.id.shop7:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop7.otf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop7.otf"));
                break;
            case R.id.shop8:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop8.otf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop8.otf"));
                break;
            case R.id.shop9:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop9.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop9.ttf"));
                break;
            case R.id.shop10:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop10.TTF"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop10.TTF"));
                break;
            case R.id.shop11:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop11.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop11.ttf"));
                break;
            case R.id.shop12:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop12.otf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop12.otf"));
                break;
            case R.id.shop13:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop13.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop13.ttf"));
                break;
            case R.id.shop14:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop14.TTF"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop14.TTF"));
                break;
            case R.id.shop15:
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop15.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop15.ttf"));
                break;


        }

    }
    /**
     * Holds the thumbnail view found under R.id.image in each list_item row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
        public ImageView imageView;
    }
    /**
     * Sends a click to onBackPressed, which opens MainActivity.
     */
    class BackButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            onBackPressed();
        }
    }
    /**
     * Only records the selected index. It does not rebuild the mask.
     */
    class FrameItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            currentimg = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    /**
     * Applies the same mask and frame pair a thumbnail tap would apply and logs both resource ids.
     */
    class FrameItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            makeMaskImage(maskImages[position], frameImages[position]);
            Log.i("maskimage", "mask" + maskImages[position]);
            Log.i("frameimage", "frame" + frameImages[position]);
            currentimg = position;
        }
    }
    /**
     * Feeds the thumbnail strip. Each row loads one icon, and tapping it applies the mask and
     * frame at the same index.
     */
    private class GalleryAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        Integer[] iconImages;

        public GalleryAdapter(SelectedImageActivity context, Integer[] iconImages) {
            this.context = context;
            this.iconImages = iconImages;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.list_item, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Picasso loads the drawable resource and fits it to the view's measured size.
            Picasso.get().load(iconImages[position]).fit().into(holder.imageView);
            // position is captured when the row is bound, so a tap applies the style for the index
            // shown in that row.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makeMaskImage(maskImages[position],frameImages[position]);
                    currentimg=position;

                }
            });
        }

        @Override
        public int getItemCount() {
            // The strip's length follows iconImages alone.
            return iconImages.length;
        }
    }
    /**
     * Highlights this selector and binds every effect button so that it filters both the
     * background and the foreground drawable.
     */
    class BothFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setColorOfViews(b1, b2, b3);
            // Both drawables are read once, when this selector is tapped. A photo that is swapped
            // in later gets filtered only after a selector is tapped again.
            final Drawable background = imageview_id.getDrawable();
            final Drawable foreground = mMovImage.getDrawable();
            e1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlackAndWhiteColorFilter(background);
                    colormake.setBlackAndWhiteColorFilter(foreground);
                }
            });
            e2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setSepiaColorFilter(background);
                    colormake.setSepiaColorFilter(foreground);
                }
            });
            e3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setPaleSepiaColorFilter(background);
                    colormake.setPaleSepiaColorFilter(foreground);
                }
            });
            e4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNegativeColorFilter(background);
                    colormake.setNegativeColorFilter(foreground);
                }
            });
            e5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNoColorFilter(background);
                    colormake.setNoColorFilter(foreground);
                }
            });
            e6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setRedTintColorFilter(background);
                    colormake.setRedTintColorFilter(foreground);
                }
            });
            e7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setGreenTintColorFilter(background);
                    colormake.setGreenTintColorFilter(foreground);
                }
            });
            e8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlueTintColorFilter(background);
                    colormake.setBlueTintColorFilter(foreground);
                }
            });
            e9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setChannelRotateColorFilter(background);
                    colormake.setChannelRotateColorFilter(foreground);
                }
            });
            e10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setHighContrastColorFilter(background);
                    colormake.setHighContrastColorFilter(foreground);
                }
            });
            e11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setVividColorFilter(background);
                    colormake.setVividColorFilter(foreground);
                }
            });


        }
    }
    /**
     * Highlights this selector and binds the effect buttons to the background drawable only,
     * replacing any earlier bindings.
     */
    class BackFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setColorOfViews(b2, b1, b3);
            // Read once at tap time. After a new background is set, this selector must be tapped
            // again before the effect buttons reach the new background.
            final Drawable background = imageview_id.getDrawable();
            e1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlackAndWhiteColorFilter(background);
                }
            });
            e2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setSepiaColorFilter(background);
                }
            });
            e3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setPaleSepiaColorFilter(background);
                }
            });
            e4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNegativeColorFilter(background);
                }
            });
            e5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNoColorFilter(background);
                }
            });
            e6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setRedTintColorFilter(background);
                }
            });
            e7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setGreenTintColorFilter(background);
                }
            });
            e8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlueTintColorFilter(background);
                }
            });
            e9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setChannelRotateColorFilter(background);
                }
            });
            e10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setHighContrastColorFilter(background);
                }
            });
            e11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setVividColorFilter(background);
                }
            });

        }
    }
    /**
     * Highlights this selector and binds the effect buttons to the foreground drawable only,
     * replacing any earlier bindings.
     */
    class ForegroundFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setColorOfViews(b3, b1, b2);
            // Read once at tap time. A foreground picked later through the popup is reached only
            // after this selector is tapped again.
            final Drawable foreground = mMovImage.getDrawable();
            e1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlackAndWhiteColorFilter(foreground);
                }
            });
            e2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setSepiaColorFilter(foreground);
                }
            });
            e3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setPaleSepiaColorFilter(foreground);
                }
            });

            e4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNegativeColorFilter(foreground);
                }
            });
            e5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setNoColorFilter(foreground);
                }
            });
            e6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setRedTintColorFilter(foreground);
                }
            });
            e7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setGreenTintColorFilter(foreground);
                }
            });
            e8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setBlueTintColorFilter(foreground);
                }
            });
            e9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setChannelRotateColorFilter(foreground);
                }
            });
            e10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setHighContrastColorFilter(foreground);
                }
            });
            e11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    colormake.setVividColorFilter(foreground);
                }
            });

        }
    }
    /**
     * Shows a popup menu anchored to forback, offering a new background or a new foreground photo.
     */
    class BackgroundMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            PopupMenu popup = new PopupMenu(SelectedImageActivity.this, forback);

            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.backforgroundmenu, popup.getMenu());

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new BackgroundMenuItemClickListener());
            popup.show();
        }

        /**
         * Returns true when it handles one of the two items, consuming the click, and false for
         * any other item.
         */
        class BackgroundMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.ChangBackgroundPhoto:
                        pickBackgroundPhoto();
                        return true;
                    case R.id.ForegroundPhotoEffect:
                        pickForegroundPhoto();
                        return true;
                }
                return false;
            }

            private void pickBackgroundPhoto() {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back to onActivityResult under code 2, which replaces the
                // background and reapplies style 1.
                startActivityForResult(i, 2);
            }

            private void pickForegroundPhoto() {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back to onActivityResult under code 3, which replaces only the
                // foreground image.
                startActivityForResult(i, 3);


            }

        }
    }
}
