/*
 * Draws a text message onto a SurfaceView from a worker thread, as a static, scrolling or blinking
 * banner. The setters and setInfor fill in text, colour, speed, mode and screen size, and run then
 * draws frames for as long as running stays true. run sizes the text to a third of height and
 * picks a starting X for the mode. Each frame it clears to black, draws the text and shifts it by
 * step pixels. Once per second it counts the frames drawn and recomputes step and the blink frame
 * counts, so neither scrolling nor blinking starts before that first second has passed.
 */
package com.obrinex.flashlight.customview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceView
import androidx.core.graphics.toColorInt

class LedView : SurfaceView, Runnable {
    val mHolder = holder
    var mThread: Thread? = null

    @Volatile
    var running = false
    private var textColor: String? = null
    private var message: String = ""
    private var paint: Paint? = null
    private var screenWidth = 0
    private var blinking = false
    /**
     * Holds LEFT, RIGHT or NAF from the companion object; the default 2 is NAF.
     */
    private var action = 2
    private var speed = 50f
    /**
     * Pixel height of the banner: the text size is a third of it, and the text is vertically
     * centred in it.
     */
    private var height = 0
    private var textSize = 0
    private var textY = 0
    private var textX = 0
    /**
     * Fixed at 1.0, so the text size works out to height / 3; for example, a height of 300 gives
     * 100.
     */
    private val scale = 1.0f
    private var textWidth = 0
    var mContext: Context
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
    }

    fun getInputTextColor(): String? {
        return textColor
    }

    fun setInputTextColor(stringColor: String?) {
        this.textColor = stringColor
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // bottom - top is the view's own height. It replaces the 200dp height set by setInfor.
        this.height = bottom - top
    }
    override fun run() {
        paint = Paint()
        paint!!.isDither = true
        paint!!.isFilterBitmap = true
        var typeface = Typeface.SANS_SERIF
        typeface = Typeface.create(typeface, Typeface.BOLD)
        paint!!.apply {
            this.typeface = typeface
        }
        textSize = ((scale / 3) * height).toInt()
        paint!!.textSize = textSize.toFloat()
        // The starting X is computed at the same text size the loop uses, height / 3.
        textWidth = paint!!.measureText(message).toInt()
        textX = 0
        // Ascent is negative and descent positive, so their mean is the offset from the baseline
        // to the middle of the text; subtracting it puts that middle at height / 2.
        textY = ((height / 2) - ((paint!!.descent() + paint!!.ascent()) / 2.0f)).toInt()
        // Text that fits is centred; for example, screenWidth 1080 and textWidth 400 give a start
        // X of 340. Wider text starts at a position that depends on the mode.
        when (action) {
            LEFT -> textX = if (textWidth >= screenWidth) {
                0
            } else {
                (screenWidth / 2) - (textWidth / 2)
            }

            RIGHT -> textX = if (textWidth < screenWidth) {
                (screenWidth / 2) - (textWidth / 2)
            } else {
                textWidth
            }

            NAF -> textX = if (textWidth < screenWidth) {
                (screenWidth / 2) - (textWidth / 2)
            } else {
                // Wide NAF text starts at the right edge and scrolls in from there.
                screenWidth
            }
        }

        // --- Các biến đếm cho blink ---
        var blinkCounter = 0
        var visible = true
        // Stays false until the first FPS measurement, and until then blink mode draws nothing
        // visible.
        var enable = false
        var onCounts = 120 // Số khung hình hiển thị text trong một chu kỳ blink
        var offCounts = 80  // Số khung hình ẩn text trong một chu kỳ blink

        // --- Biến đo FPS để điều chỉnh tốc độ scroll ---
        var lastFpsTimestamp = System.nanoTime()
        var frameCount = 0
        // Zero until the first FPS measurement, so the text does not move during the first second.
        var step = 0
        while (running) {
            // A null canvas means the surface could not be locked; the frame is skipped but still
            // counted toward the FPS.
            val canvas: Canvas? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mHolder.lockHardwareCanvas()
            } else {
                mHolder.lockCanvas()
            }
            if (canvas != null) {
                try {
                    synchronized(mHolder) {
                        // Vẽ nền
                        paint!!.color = "#000000".toColorInt()
                        // The black fill reaches 25 px below height.
                        canvas.drawRect(
                            0f,
                            0f,
                            screenWidth.toFloat(),
                            (height + 25).toFloat(),
                            paint!!
                        )
                        // Cập nhật kích thước chữ và vị trí Y
                        textSize = ((scale / 3) * height).toInt()
                        paint!!.textSize = textSize.toFloat()
                        textY =
                            ((height / 2) - ((paint!!.descent() + paint!!.ascent()) / 2.0f)).toInt()
                        textWidth = paint!!.measureText(message).toInt()
                        // The colour string is parsed on every frame, so textColor must be set (by
                        // setInfor or setColor) before the loop starts.
                        paint!!.color = textColor!!.toColorInt()
                        if (!blinking) {
                            // Chế độ “vẽ liên tục”, vẫn có text di chuyển nếu action = RIGHT hoặc NAF
                            canvas.drawText(message, textX.toFloat(), textY.toFloat(), paint!!)
                        } else {
                            // Chế độ "blink"
                            if (enable) {
                                // 1) Nếu đang trong khoảng thời gian tối thiểu để hiển thị text,
                                // vẽ text liên tục, tránh bị ẩn ngay lập tức.
                                blinkCounter++
                                if (visible) {
                                    // The counter is incremented before this check, so the text
                                    // stays on for onCounts + 1 frames, and off for offCounts + 1
                                    // frames in the branch below.
                                    if (blinkCounter > onCounts) {
                                        visible = false
                                        blinkCounter = 0
                                    }
                                    canvas.drawText(
                                        message,
                                        textX.toFloat(),
                                        textY.toFloat(),
                                        paint!!
                                    )
                                } else {
                                    if (blinkCounter > offCounts) {
                                        visible = true
                                        blinkCounter = 0
                                    }
                                    canvas.drawText("", textX.toFloat(), textY.toFloat(), paint!!)
                                }
                            } else {
                                canvas.drawText("", textX.toFloat(), textY.toFloat(), paint!!)
                            }
                        }

                        // Cập nhật vị trí textX cho hiệu ứng scroll (nếu cần)
                        when (action) {
                            RIGHT -> {
                                // RIGHT compares against the view's own width. Once the text
                                // passes that edge, it jumps to -textWidth so that it re-enters
                                // fully from the left.
                                if (width >= textX) {
                                    textX += step
                                } else {
                                    textX = -textWidth
                                }
                            }

                            NAF -> {
                                // NAF moves left until the text is entirely past the left edge,
                                // then restarts at screenWidth.
                                if (textX >= -textWidth) {
                                    textX -= step
                                } else {
                                    textX = screenWidth
                                }
                            }
                        }
                    }
                } finally {
                    // The canvas is posted only while the surface is still valid.
                    if (mHolder.surface.isValid) {
                        mHolder.unlockCanvasAndPost(canvas)
                    }
                }
            }

            frameCount++

            // Đo FPS mỗi giây
            val nowNano = System.nanoTime()
            // Runs about once per second; frameCount at that point is the frame rate.
            if (nowNano - lastFpsTimestamp >= 1_000_000_000L) {
                // Tính toán lại tốc độ cuộn và các ngưỡng blink dựa trên FPS đang chạy
                val fps = frameCount
                frameCount = 0
                lastFpsTimestamp = System.nanoTime()
                // This works out to 0.3 × speed, truncated: speed 50 gives 15 px per frame, and
                // speed 3 gives 0.9, which truncates to 0 and is raised to 1.
                step = (30 / (100 / speed)).toInt()
                if (step < 1) {
                    step = 1
                }

                // The blink counts scale with the frame rate: at 60 fps, off is 9 frames and on is
                // 12, which gives a cycle of about 0.2 s on and 0.15 s off.
                offCounts = (0.15 * fps).toInt()
                onCounts = (0.2 * fps).toInt()
                enable = true
            }
            // Tạm dừng 1ms để tránh busy-loop
            try {
                // Exceptions from the sleep are swallowed, so the loop ends only when running
                // becomes false.
                Thread.sleep(1)
            } catch (ignored: Exception) {
            }
        }
    }
    fun setAction(action: Int) {
        this.action = action
    }

    fun setBlink(blink: Boolean) {
        this.blinking = blink
    }

    fun setColor(color: String?) {
        this.textColor = color
    }

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Sets the default yellow text colour, takes screenWidth from the window, and sets height to
     * 200dp; for example, a density of 2.0 gives 400 px.
     */
    fun setInfor(activity: Activity) {
        this.textColor = "#FDFE02"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and later read the maximum window bounds; older versions fall back to the
            // deprecated display metrics.
            screenWidth = activity.windowManager.maximumWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            (activity.windowManager.defaultDisplay.getMetrics(displayMetrics))
            screenWidth = displayMetrics.widthPixels
        }
        height = (200.0f * activity.resources.displayMetrics.density).toInt()
    }

    fun setSpeedText(speed: Float) {
        this.speed = speed
    }

    companion object {
        private const val LEFT = 0
        private const val RIGHT = 1
        private const val NAF = 2
    }
}
