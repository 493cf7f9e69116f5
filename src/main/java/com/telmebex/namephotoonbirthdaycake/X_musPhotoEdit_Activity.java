/*
 * Builds the editor in code: a name field, a button that opens the frame picker, and a board where
 * the frame image lies under two text views. show loads a frame from the extras of an intent,
 * either the launching one or the picker's result, and resets the text source. showTexts then lays
 * out the two texts from that source, and it runs again whenever the name changes. presetPosition
 * and frameLayout are the state shared between the two methods, and show sets at most one of them.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitmapUtils.Utils;
import com.google.gson.Gson;
import com.lanleTec.CustomTextView;
import com.model.X_musModelWrap;
import com.model.X_musTextModel;
import com.tallania.TextDimensions;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Editor. Shows the frame its intent names (fromAsset + position + nam: that asset of folder nam;
 * dirPath: the canvas in that folder) with the two texts of the frame written on it, and opens
 * X_mus_All_IN_ONE to pick another frame.
 */
public class X_musPhotoEdit_Activity extends Activity {
    static final int PICK_FRAME = 1;
    ImageView frame;
    CustomTextView text1, text2;
    /** The TextDimensions preset of the asset cake shown, or -1. */
    int presetPosition = -1;
    /** The texts of the downloaded frame shown, from its an_layout.json, or null. */
    X_musTextModel frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Name");
        // The text is set before the watcher is added, so filling it with a name kept from earlier
        // does not call showTexts while text1 and text2 do not exist yet.
        name.setText(Utils.name);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored first, because showTexts builds a new preset that reads this field.
                Utils.name = s.toString();
                showTexts();
            }
        });
        Button choose = new Button(this);
        choose.setText("Choose frame");
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(X_musPhotoEdit_Activity.this, X_mus_All_IN_ONE.class), PICK_FRAME);
            }
        });
        FrameLayout board = new FrameLayout(this);
        frame = new ImageView(this);
        frame.setAdjustViewBounds(true);
        text1 = new CustomTextView(this);
        text2 = new CustomTextView(this);
        board.addView(frame);
        board.addView(text1);
        board.addView(text2);
        root.addView(name);
        root.addView(choose);
        root.addView(board);
        setContentView(root);
        show(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a pick gives no RESULT_OK, so the current frame stays.
        if (requestCode == PICK_FRAME && resultCode == RESULT_OK && data != null) {
            show(data);
        }
    }

    /**
     * Shows the frame and loads its text fonts, and for a downloaded frame its an_layout.json, once.
     */
    void show(Intent intent) {
        String nam = intent.getStringExtra("nam");
        String dirPath = intent.getStringExtra("dirPath");
        int position = intent.getIntExtra("position", 0);
        Bitmap bitmap = null;
        // Both sources are cleared so a new frame never shows the texts of the previous one.
        presetPosition = -1;
        frameLayout = null;
        if (intent.getBooleanExtra("fromAsset", false)) {
            // position indexes the listing of folder nam, e.g. 1 is its second file, and it must
            // be in range.
            try (InputStream in = getAssets().open(nam + "/" + getAssets().list(nam)[position])) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only cakes from Magazine_thumb have presets; any other asset folder shows no text.
            if ("Magazine_thumb".equals(nam)) {
                presetPosition = position;
                X_musTextModel preset = new TextDimensions().models.get(position);
                text1.setTextFont(preset.font1, preset.font1);
                text2.setTextFont(preset.font2, preset.font2);
            }
        } else if (dirPath != null) {
            File canvas = new File(dirPath, "canvas.png");
            // Falls back to canvas.jpg. If neither decodes, bitmap is null and the board shows no
            // image.
            if (!canvas.exists()) {
                canvas = new File(dirPath, "canvas.jpg");
            }
            bitmap = BitmapFactory.decodeFile(canvas.getPath());
            File layout = new File(dirPath, "an_layout.json");
            if (layout.exists()) {
                try (Reader reader = new FileReader(layout)) {
                    // A read error leaves frameLayout null, so the frame shows no text.
                    frameLayout = new Gson().fromJson(reader, X_musModelWrap.class).getMagazineModel();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The fonts come from the frame's folder and are set only when it has
                // an_layout.json.
                text1.setTextFont(dirPath);
                text2.setTextFont(dirPath);
            }
        }
        frame.setImageBitmap(bitmap);
        showTexts();
    }

    /**
     * An asset cake takes its preset from TextDimensions, built anew so that its second text is the
     * current Utils.name; a downloaded frame takes its an_layout.json. Any other frame shows no text.
     */
    void showTexts() {
        // A set presetPosition wins over frameLayout. When neither is set, model is null and both
        // texts are hidden together.
        X_musTextModel model = presetPosition >= 0 ? new TextDimensions().models.get(presetPosition) : frameLayout;
        text1.setVisibility(model == null ? View.GONE : View.VISIBLE);
        text2.setVisibility(model == null ? View.GONE : View.VISIBLE);
        if (model != null) {
            place(text1, model.name1, model.textsize1, model.color1, model.x1, model.y1, model.rotate1);
            place(text2, model.name2, model.textsize2, model.color2, model.x2, model.y2, model.rotate2);
        }
    }

    private static void place(CustomTextView view, String text, int size, String color, int x, int y, int rotate) {
        view.setText(text);
        view.setTextSize(size);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // anything else, so the model's colour strings must be in such a form.
        view.setTextColor(Color.parseColor(color));
        // x and y place the view in pixels within the board, its parent; rotate is in degrees.
        view.setX(x);
        view.setY(y);
        view.setRotation(rotate);
    }
}
