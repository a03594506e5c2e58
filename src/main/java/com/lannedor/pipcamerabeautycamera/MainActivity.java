package com.lannedor.pipcamerabeautycamera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Launcher: picks a photo from the gallery and opens the edit screen with it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK stays on this screen.
        if (resultCode == RESULT_OK) {
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(data.getData(), filePath, null, null, null);
            c.moveToFirst();
            String picturePath = c.getString(c.getColumnIndex(filePath[0]));
            c.close();

            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // The edit screen needs a photo, so a file that cannot be decoded opens nothing.
            if (bitmap != null) {
                Select_Image.bitmap = bitmap;
                Cropping_Dp.cropped = bitmap;
                startActivity(new Intent(this, SelectedImageActivity.class));
            }
        }
    }
}
