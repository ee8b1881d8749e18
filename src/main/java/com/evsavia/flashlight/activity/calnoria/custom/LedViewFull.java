/*
 * Runs a scrolling LED-style text display on its own drawing thread. The constructors record the
 * screen size. `run()` then loads the background asset, decodes it at a reduced sample size and
 * crops and scales it to that size. After that it loops: each frame it clears to black, draws the
 * message in the current colour, draws the background over it and moves the text's x position
 * according to `action`. Other threads configure the loop through the setters and stop it by
 * clearing the volatile `running` flag. Once per second the loop turns the measured frame rate and
 * `speed` into a per-frame pixel step and into blink timings.
 */
package com.evsavia.flashlight.activity.calnoria.custom;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

public class LedViewFull extends SurfaceView implements Runnable {
    public final SurfaceHolder surfaceHolder;
    public Bitmap backgroundBitmap;
    /**
     * 0 keeps the text still, 1 moves it right and 2 moves it left. Any other value starts the
     * text at x = 0 and never moves it, because the switch in `run()` has no default.
     */
    public int action = 2;

    /**
     * Volatile so that a change made on another thread is seen by the `while (running)` check. The
     * loop stops only after it finishes its current frame.
     */
    public volatile boolean running = false;
    public Thread animationThread;
    public Context context;

    public int screenHeight;
    public int screenWidth;
    /**
     * Used in the step formula `screenWidth / (int) (fps * speed * 0.1)`, so a larger value gives
     * a smaller step per frame. Example: width 1080, fps 60 and speed 25 give 1080 / 150 = 7
     * pixels per frame.
     */
    public float speed = 25;
    public String color = "#FDFE02";
    public String message = "";
    /**
     * Text size as a fraction of screen height. For example, a height of 1080 gives a size of 572.
     */
    public float textScale = 0.53f;

    public LedViewFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        surfaceHolder = getHolder();
        updateScreenSize();
    }

    public LedViewFull(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        surfaceHolder = getHolder();
        updateScreenSize();
    }

    /**
     * The real size of the display, without subtracting system decoration areas. From API 30 it
     * comes from the context's display; before that it comes from the WindowManager's default
     * display.
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = context.getDisplay();
        } else {
            @SuppressWarnings("deprecation")
            Display defaultDisplay = wm.getDefaultDisplay();
            display = defaultDisplay;
        }

        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Called from both constructors, before layout, so the fields hold the whole display's size
     * rather than the view's measured size.
     */
    public void updateScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Rect bounds = wm.getMaximumWindowMetrics().getBounds();
            screenHeight = bounds.height();
            screenWidth = bounds.width();
        } else {
            screenWidth = getRealScreenSize(context).x;
            screenHeight = getRealScreenSize(context).y;
        }
    }

    /**
     * Decodes in two passes. The first reads only the dimensions, which are used to choose a
     * power-of-two inSampleSize. The second decodes the pixels.
     */
    @Override
    public void run() {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, `decodeStream` returns no bitmap and fills only `outWidth` and
        // `outHeight`.
        options.inJustDecodeBounds = true;
        // RGB_565 stores 2 bytes per pixel, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        AssetManager assetManager = context.getApplicationContext().getAssets();
        InputStream inputStream = null;
        try {
            // The asset is opened again for the second pass because the bounds pass consumes this
            // stream.
            inputStream = assetManager.open("bg_led.png");
        } catch (IOException e) {
        }
        BitmapFactory.decodeStream(inputStream, null, options);
        try {
            inputStream.close();
            inputStream = null;
        } catch (IOException e) {
        }

        // Calculate inSampleSize
        final int imageHeight = options.outHeight;
        final int imageWidth = options.outWidth;
        int inSampleSize = 1;
        // Doubles the sample size while both halved dimensions stay at least the screen size.
        // Example: a 9600x4800 image on a 2400x1080 screen gives inSampleSize 4, decoding to
        // 2400x1200.
        if (imageHeight > screenHeight || imageWidth > screenWidth) {

            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= screenHeight
                    && (halfWidth / inSampleSize) >= screenWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            inputStream = assetManager.open("bg_led.png");
        } catch (IOException e) {
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        int bitmapHeight = bitmap.getHeight();
        // On landscape screens the crop height is the bitmap width times the screen aspect ratio,
        // so the crop matches the screen's shape. For example, width 2400 on a 2400x1080 screen
        // gives 1080. Portrait screens use the full height.
        if (screenWidth >= screenHeight) {
            float ratio = (float) screenHeight / (float) ((float) screenWidth);
            bitmapHeight = (int) (bitmap.getWidth() * ratio);
        } else {
            bitmapHeight = bitmap.getHeight();
        }
        Bitmap tempBitmap = null;
        // Caps the crop at the bitmap's own height so that `createBitmap` stays inside the source.
        if (bitmapHeight > bitmap.getHeight()) {
            tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmapHeight);
        }

        try {
            inputStream.close();
        } catch (IOException e) {

        }


        // Scales to exactly screen size without filtering, using nearest neighbour. This must
        // happen before the two source bitmaps are recycled below.
        backgroundBitmap = Bitmap.createScaledBitmap(tempBitmap, screenWidth, screenHeight, false);
        bitmap.recycle();
        tempBitmap.recycle();

        Canvas canvas;
        int x = screenWidth;
        int y = screenHeight / 2;

        // With no message, `run` returns before the drawing loop, so nothing is drawn to the
        // surface.
        if (message == null || message.equals("")) return;
        Paint mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mPaint.setTextSize((int) (screenHeight * textScale));
        int textWidth = (int) mPaint.measureText(message);

        // `ascent` is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically. Example: ascent -500 and descent 120 give y = 540 + 190 = 730 on a 1080-high
        // screen.
        y = (int) ((screenHeight / 2) - (((mPaint.descent() + mPaint.ascent()) / 2)));
        // Start position by mode. Mode 0 centres text that fits and uses 0 otherwise. Mode 1
        // starts at textWidth when the text is wider than the screen and centres it otherwise.
        // Mode 2 centres text that fits and otherwise starts at the right edge.
        if (action == 0) {
            x = screenWidth >= textWidth ? screenWidth / 2 - textWidth / 2 : 0;
        } else if (action == 1) {
            x = textWidth >= screenWidth ? textWidth : screenWidth / 2 - textWidth / 2;
        } else if (action == 2) {
            x = textWidth < screenWidth ? screenWidth / 2 - textWidth / 2 : screenWidth;
        } else x = 0;
        long startTime = System.nanoTime();
        int frameCount = 0;
        // Blink state. `slice` stays false until the first once-per-second update. The two fixed
        // durations apply only until that update replaces them with values based on frame rate.
        boolean moveText = true;
        boolean slice = false;
        int STATIC_DURATION = 120;
        int STATIC_SLICE_2 = 80;
        int timeMove = STATIC_DURATION;
        int timeStatic = STATIC_SLICE_2;
        int count = 0;
        int position = 0;
        while (running) {

            // Uses a hardware-accelerated canvas from API 26 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                canvas = surfaceHolder.lockHardwareCanvas();
            else
                canvas = surfaceHolder.lockCanvas();

            // `lockCanvas` can return null when the surface is not ready. That frame is then
            // skipped, but the frame count below still increases.
            if (canvas != null) {
                try {
                    synchronized (surfaceHolder) {
                        // Fills the whole screen with black so the previous frame's text does not
                        // remain.
                        mPaint.setColor(Color.parseColor("#000000"));
                        canvas.drawRect(0, 0, screenWidth, screenHeight, mPaint);
                        mPaint.setColor(Color.parseColor(color));

                        {
                            // The count increases before the limit check, so each phase lasts
                            // limit + 1 frames. Example: at 60 fps, timeMove 12 and timeStatic 9
                            // show the text for 13 frames, then draw nothing for 10.
                            if (slice) {
                                count++;

                                if (moveText) {
                                    if (count > timeMove) {
                                        count = 0;
                                        moveText = !moveText;
                                    }
                                    canvas.drawText(message, x, y, mPaint);
                                } else {

                                    if (count > timeStatic) {
                                        count = 0;
                                        moveText = !moveText;
                                    }
                                    canvas.drawText("", x, y, mPaint);
                                }
                            } else {

                                canvas.drawText("", x, y, mPaint);
                            }
                        }

                        // Drawn after the text, so the background is layered over it.
                        canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);

                        // Mode 1 adds the step while x ≤ screenWidth, then wraps to -textWidth.
                        // Mode 2 subtracts the step while x ≥ -textWidth, then wraps to
                        // screenWidth. Example: width 1080, text 500 and step 7 make x fall from
                        // 1080 to below -500, then jump back to 1080.
                        switch (action) {
                            case 0: {
                                break;
                            }
                            case 1: {
                                x = screenWidth >= x ? x + position : -textWidth;
                                break;
                            }
                            case 2: {
                                x = x >= -textWidth ? x - position : screenWidth;
                                break;
                            }
                        }


                    }
                } finally {
                    // Posts the canvas only if the surface is still valid.
                    if (surfaceHolder.getSurface().isValid()) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }

            frameCount++;
            long timeNow = System.nanoTime();

            // Runs about once a second. The frames counted in that window serve as the fps value
            // for the step and the blink lengths, and blinking starts from this point.
            if (timeNow - startTime >= 1_000_000_000) {
                float fps = frameCount;
                double position1 = fps * speed;
                position = screenWidth / (int) (position1 * 0.1);
                startTime = System.nanoTime();
                frameCount = 0;
                slice = true;

                timeMove = (int) (0.2 * fps);
                timeStatic = (int) (fps * 0.15);

            }


            try {
                Thread.sleep(1);
            } catch (Exception e) {
            }
        }
        // Frees the background bitmap once the loop ends.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }


    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Parsed with `Color.parseColor` every frame, so it must be a format that method accepts, such
     * as "#RRGGBB".
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The new speed affects the step only at the next once-per-second recalculation.
     */
    public void setSpeedText(float speed) {
        this.speed = speed;
    }
}
