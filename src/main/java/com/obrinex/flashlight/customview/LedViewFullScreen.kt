/*
 * Draws a text banner over a background image on a SurfaceView, from a thread that runs the run
 * loop. The constructors record the real screen size. run uses that size to downsample and crop
 * the bg_led.png asset and to size the text. Callers set the message, colour, direction and speed,
 * set running to true, and start a thread on this Runnable. Each loop pass locks the surface,
 * draws a frame and moves the text by a per-frame step that is recomputed once a second from the
 * frame count. The loop ends when running turns false, and the background is then recycled.
 */
package com.obrinex.flashlight.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import java.io.IOException
import java.io.InputStream

class LedViewFullScreen : SurfaceView, Runnable {
    var mThread: Thread? = null

    private var screenWidth = 0

    private var screenHeight = 0

    /**
     * Volatile so that a write from another thread, such as the UI thread, is seen by the loop in
     * run, which checks it before every frame.
     */
    @Volatile
    var running = false

    val mHolder: SurfaceHolder = getHolder()

    /**
     * Read by run: 0 keeps the text still, 1 adds the step to x each frame, and 2 (the default)
     * subtracts it.
     */
    private var action = 2

    val ACTION_LEFT = 1

    val ACTIONE_RIGHT = 2

    private var background: Bitmap? = null

    /**
     * Feeds the per-frame step in run as (30 / (100 / speed)).toInt(), so the default 25 gives 30
     * / 4 = 7.5, truncated to 7 pixels.
     */
    private var speed: Float = 25f

    var inputTextColor: String = "#FDFE02"

    private var message: String? = ""

    /**
     * Text size is this fraction of the screen height, so a 1080 px tall screen gives (0.53 ×
     * 1080).toInt() = 572 px.
     */
    private val textSizeRatio = 0.53f

    var mContext: Context? = null


    companion object {
        @JvmStatic
        fun getScreenSize(context: Context?): Point {
            val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION") val defaultDisplay = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                windowManager.defaultDisplay
            } else {
                context.display
            }
            val point = Point()
            @Suppress("DEPRECATION")
            defaultDisplay!!.getRealSize(point)
            return point
        }
    }


    /**
     * Both constructors store the context and read the screen size at once, so screenWidth and
     * screenHeight are set before run uses them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initScreenSize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mContext = context
        initScreenSize()
    }


    /**
     * On API 30 and above it takes the maximumWindowMetrics bounds; older versions call
     * getScreenSize once per axis.
     */
    fun initScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).maximumWindowMetrics
            val bounds = windowMetrics.bounds
            screenHeight = bounds.height()
            screenWidth = bounds.width()
        } else {
            screenWidth = getScreenSize(mContext).x
            screenHeight = getScreenSize(mContext).y
        }
    }

    /**
     * Runs for the whole life of the rendering thread: it builds the background once, then draws
     * frames until running is false. With a null or empty message the loop is skipped entirely and
     * the method returns after building the background.
     */
    override fun run() {
        val option = BitmapFactory.Options()
        var `is`: InputStream? = null
        // The first pass only reads the image dimensions into outWidth and outHeight, without
        // allocating pixels.
        option.inJustDecodeBounds = true
        option.inPreferredConfig = Bitmap.Config.RGB_565

        val assetManager = mContext!!.applicationContext.assets
        try {
            `is` = assetManager.open("bg_led.png")
        } catch (e: IOException) {
        }
        BitmapFactory.decodeStream(`is`, null, option)
        //inSampleSize is a flag which may indicate to resample the the bitmap,
        // to reduce to an inSampleSize such times size,
        // reduces its memory allocation
        try {
            `is`!!.close()
            `is` = null
        } catch (e: IOException) {
        }
        val options = option
        // Here width holds outHeight and height holds outWidth, so each is compared with the
        // screen size on the same axis. inSampleSize doubles while both halved sides still cover
        // the screen. Example: an 8000 × 6000 image on a 2340 × 1080 screen halves to 4000 and
        // 3000; both cover the screen, so the size becomes 2, and 4000 / 2 = 2000 < 2340 stops the
        // loop.
        var width = options.outHeight
        var height = options.outWidth
        var inSampleSize = 1
        if (width > screenHeight || height > screenWidth) {
            width /= 2
            height /= 2
            while (width / inSampleSize >= screenHeight && height / inSampleSize >= screenWidth) {
                inSampleSize *= 2
            }
        }
        option.inSampleSize = inSampleSize
        // The second pass decodes the pixels at that sample size in RGB_565. It reopens the asset
        // because the first stream was already closed.
        option.inJustDecodeBounds = false
        try {
            `is` = assetManager.open("bg_led.png")
        } catch (e: IOException) {
        }
        val originalImage = BitmapFactory.decodeStream(`is`, null, option)!!
        // In landscape it keeps a top strip whose height matches the screen's aspect ratio, capped
        // at the image height. A 1920 × 1080 screen and a 1000 × 1000 image give 0.5625 × 1000 =
        // 562 rows. In portrait the whole image is copied.
        val croppedImage = if (screenWidth >= screenHeight) {
            Bitmap.createBitmap(
                originalImage, 0, 0, originalImage.width, (((screenHeight.toFloat() / screenWidth.toFloat()) * originalImage.width)
                    .toInt()).let { if (it <= originalImage.height) it else originalImage.height })
        } else {
            Bitmap.createBitmap(
                originalImage,
                0,
                0,
                originalImage.width,
                originalImage.height
            )
        }
        try {
            `is`!!.close()
        } catch (e: IOException) {
        }
        // Stretches the image to exactly the screen size without filtering; the decoded and
        // cropped intermediates are recycled straight after.
        background = Bitmap.createScaledBitmap(croppedImage, screenWidth, screenHeight, false)
        originalImage.recycle()
        croppedImage.recycle()
        // Width, centring and start position come from this snapshot, while the draw calls below
        // read the message field on each frame.
        val mMessage = message
        if (mMessage != null && mMessage != "") {
            val paint = Paint()
            paint.isDither = true
            paint.isFilterBitmap = true
            paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

            paint.textSize = (textSizeRatio * screenHeight).toInt().toFloat()

            val mTextWidth = paint.measureText(mMessage).toInt()
            // Baseline that centres the glyphs vertically: ascent is negative, so subtracting half
            // of descent + ascent moves the baseline below the middle.
            val mTextHeight = (screenHeight / 2 - (paint.descent() + paint.ascent()) / 2).toInt()

            // Starting x position of the text, depending on the scroll direction
            var textX = 0
            // Text narrower than the screen starts centred in every mode. Wider text starts at 0
            // when still, at its own width for action 1, or at the right edge for action 2.
            if (action == 0) {
                textX = if (mTextWidth < screenWidth) screenWidth / 2 - mTextWidth / 2 else 0

            } else if (action == 1) {
                textX = if (mTextWidth < screenWidth) screenWidth / 2 - mTextWidth / 2 else mTextWidth

            } else if (action == 2) {
                textX = if (mTextWidth < screenWidth) screenWidth / 2 - mTextWidth / 2 else screenWidth

            }

            // count stays 0 and bRun stays false until the first full second has passed. nFps
            // counts the frames in the current second. lx counts frames against the ln and lp
            // thresholds, and ic picks the branch below.
            var bRun = false
            var count = 0
            var nanos = 0L
            var time: Long = System.nanoTime()

            var lp = 80
            var ln = 120
            var lx = 0
            var ic = 1
            var nFps = 0

            while (running) {
                var canvas: Canvas? = null

                // lockHardwareCanvas is used from API 26 on. Either call can return null, and then
                // the frame is skipped but the counters still advance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas = mHolder.lockHardwareCanvas()
                } else {
                    canvas = mHolder.lockCanvas()
                }

                try {
                    if (canvas != null) {
                        synchronized(mHolder) {
                            paint.color = Color.parseColor("#000000")
                            canvas.drawRect(0f, 0f, screenWidth.toFloat(), screenHeight.toFloat(), paint)
                            paint.color = Color.parseColor(inputTextColor)
                            // With ic at 0 the message is drawn every frame. Otherwise, once bRun
                            // is set, lx counts frames while the message is drawn, and when lx
                            // passes ln both are reset to 0. Before the first second only an empty
                            // string is drawn.
                            if (ic == 0) {
                                canvas.drawText(message!!, textX.toFloat(), mTextHeight.toFloat(), paint)
                            } else if (bRun) {
                                ++lx
                                if (ic != 0) {
                                    if (lx > ln) {
                                        lx = 0
                                        ic = 0
                                    }
                                    canvas.drawText(message!!, textX.toFloat(), mTextHeight.toFloat(), paint)
                                } else {
                                    if (lx > lp) {
                                        lx = 0
                                        ic = 1
                                    }
                                    canvas.drawText("", textX.toFloat(), mTextHeight.toFloat(), paint)
                                }
                            } else {
                                canvas.drawText("", textX.toFloat(), mTextHeight.toFloat(), paint)
                            }

                            canvas.drawBitmap(background!!, 0f, 0f, paint)


                            // Wrap-around: for action 1, once textX passes screenWidth it jumps to
                            // -mTextWidth so the text re-enters from the left. For action 2, once
                            // it is further left than -mTextWidth it jumps back to screenWidth.
                            if (action != 0) {
                                if (action == 1) {
                                    if (screenWidth >= textX) {
                                        textX += count
                                    } else {
                                        textX = -mTextWidth
                                    }
                                } else if (action == 2) {
                                    if (textX >= -mTextWidth) {
                                        textX -= count
                                    } else {
                                        textX = screenWidth
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    // Posts only a canvas that was actually locked, and only while the surface is
                    // still valid.
                    if (canvas != null && mHolder.surface.isValid) {
                        mHolder.unlockCanvasAndPost(canvas)
                    }
                }

                nFps += 1
                // Once per second of wall time the step is recomputed from speed, and ln and lp
                // are set to 20% and 15% of the frames drawn in that second. For example, 60
                // frames give ln = 12 and lp = 9.
                if (System.nanoTime() - time >= 1000000000L) {
                    count = (30 / (100 / speed)).toInt()
                    bRun = true
                    nanos = nFps.toDouble().toLong()
                    time = System.nanoTime()
                    ln = (0.2 * nanos.toDouble()).toInt()
                    nFps = 0
                    lp = (0.15 * nanos.toDouble()).toInt()
                }

                try {
                    // A 1 ms pause between frames; an interrupt is swallowed, so only running ends
                    // the loop.
                    Thread.sleep(1)
                } catch (e: Exception) {
                }
            }
            // The background is freed after the loop, and the next call to run builds it again
            // from the asset.
            if (background != null) {
                if (!background!!.isRecycled) {
                    background!!.recycle()
                    background = null
                }
            }
        }
    }

    /**
     * The move step reads this on every frame, but the start position was chosen from the value at
     * the start of run.
     */
    fun setAction(action: Int) {
        this.action = action
    }

    /**
     * Must be a string Color.parseColor accepts, since it is parsed on every frame.
     */
    fun setColor(idColor: String) {
        inputTextColor = idColor
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    /**
     * Takes effect only at the next once-per-second refresh in run.
     */
    fun setSpeedText(speed: Float) {
        this.speed = speed
    }
}
