/*
 * Gathers small, independent callback bodies in one stateless class: joining cursor blobs,
 * supplying extractors and padding a view by system-bar insets. Its companion adds two static
 * helpers.
 */
package app.data

import android.database.Cursor
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Bundleable
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.TsExtractor
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class DataBlobHelper : CallbackToFutureAdapter.Resolver<Any>, Bundleable.Creator<Bundleable>,
    OnApplyWindowInsetsListener, SQLiteEventStore.Function<Cursor, ByteArray>, TransportScheduleCallback,
    ExtractorsFactory {

    // Joins the blob of every row into one byte array.
    override fun apply(input: Cursor): ByteArray {
        // Blobs are collected and their sizes summed first, so the result is allocated once at its
        // exact length. Reading starts at the cursor's current position. Rows of 3 and 5 bytes
        // give an 8-byte array, with the second blob at offset 3; no remaining rows give an empty
        // array.
        val list = ArrayList<ByteArray>()
        var total = 0
        while (input.moveToNext()) {
            val blob = input.getBlob(0)
            list.add(blob)
            total += blob.size
        }
        val bytes = ByteArray(total)
        var offset = 0
        for (i in list.indices) {
            val chunk = list[i]
            System.arraycopy(chunk, 0, bytes, offset, chunk.size)
            offset += chunk.size
        }
        return bytes
    }

    override fun onSchedule(error: Exception?) {}

    override fun createExtractors(): Array<Extractor> {
        // Each call builds a new one-element array holding a fresh TsExtractor.
        return arrayOf(
            TsExtractor(
                1, 1, SubtitleParser.Factory.UNSUPPORTED, TimestampAdjuster(0L),
                DefaultTsPayloadReaderFactory(0), 112800
            )
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Existing padding is replaced, not added to, and the insets are returned unchanged.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    companion object {
        // Scales value by numerator / denominator, adds offset and keeps the result at least minimum.
        @JvmStatic
        fun scaledAtLeast(value: Int, numerator: Int, denominator: Int, offset: Int, minimum: Int): Int {
            // Multiplication comes before the truncating division. Value 10, numerator 3,
            // denominator 4 and offset 2 give 30/4 = 7 plus 2 = 9. Value 1 gives 0 + 2 = 2, raised
            // to a minimum of 5. A zero denominator throws ArithmeticException.
            return Math.max(value * numerator / denominator + offset, minimum)
        }

        // Puts four key/value pairs into the map.
        @JvmStatic
        fun putFour(
            firstValue: Int, map: HashMap<String, Int>, firstKey: String,
            secondValue: Int, secondKey: String,
            thirdValue: Int, thirdKey: String,
            fourthValue: Int, fourthKey: String
        ) {
            // On duplicate keys the later put wins: if thirdKey equals firstKey, the map keeps
            // thirdValue.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
            map[thirdKey] = thirdValue
            map[fourthKey] = fourthValue
        }
    }
}
