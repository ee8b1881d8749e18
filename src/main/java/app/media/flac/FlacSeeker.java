/*
 * Seeks in a FLAC stream by binary search over byte positions, reading frame headers to learn
 * which sample each probed position holds. FlacSeeker sets up the media3 BinarySearchSeeker with
 * metadata values, an estimated frame size and the probe stride. FlacTimestampSeeker answers each
 * probe by scanning forward for a header that matches syncCode and passes FlacFrameReader. It then
 * compares that header's sample number with the target.
 */
package app.media.flac;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.util.Objects;

import app.adapters.CrashReportCallback;

public final class FlacSeeker extends BinarySearchSeeker {
    public FlacSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode, long startPosition, long endPosition) {
        // The last argument uses the same floor of 6 on field c that the timestamp seeker uses to
        // step between its two header reads.
        super(new CrashReportCallback(Objects.requireNonNull(flacStreamMetadata), 1), new FlacTimestampSeeker(flacStreamMetadata, syncCode), flacStreamMetadata.b(), flacStreamMetadata.j, startPosition, endPosition, approxBytesPerFrame(flacStreamMetadata), Math.max(6, flacStreamMetadata.c));
    }

    // Average of the frame size bounds when known, else an estimate from block size, channels and bit depth
    private static long approxBytesPerFrame(FlacStreamMetadata metadata) {
        int maxFrameSize = metadata.d;
        if (maxFrameSize > 0) {
            // With d = 1000 and c = 200 this gives 1200 / 2 + 1 = 601.
            return ((long) maxFrameSize + metadata.c) / 2L + 1L;
        }
        int minBlockSize = metadata.a;
        int maxBlockSize = metadata.b;
        // 4096 is used unless fields a and b are equal and positive. The 4096L literal makes the
        // product long so it cannot overflow int; for example 4096 * 2 * 16 / 8 + 64 = 16448.
        return (minBlockSize == maxBlockSize && minBlockSize > 0 ? minBlockSize : 4096L) * metadata.g * metadata.h / 8L + 64L;
    }

    public static final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final FlacStreamMetadata metadata;
        public final int syncCode;
        /**
         * This holder is shared by every probe. FlacFrameReader.a fills it when a header is
         * accepted, and readSampleNumber returns its value.
         */
        public final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();

        public FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int syncCode) {
            this.metadata = flacStreamMetadata;
            this.syncCode = syncCode;
        }

        @Override
        public final BinarySearchSeeker.TimestampSearchResult a(DefaultExtractorInput input, long targetSampleNumber) {
            long startPosition = input.d;
            long sampleNumber = readSampleNumber(input);
            long position = input.e();
            // The floor of 6 keeps the second scan from finding the same frame as the first.
            input.l(Math.max(6, this.metadata.c), false);
            long sampleNumber2 = readSampleNumber(input);
            long nextPosition = input.e();
            // For example, headers at samples 4096 and 8192 with target 5000 return the first
            // header's position.
            if (sampleNumber <= targetSampleNumber && sampleNumber2 > targetSampleNumber) {
                return BinarySearchSeeker.TimestampSearchResult.a(position);
            }
            if (sampleNumber2 <= targetSampleNumber) {
                return new BinarySearchSeeker.TimestampSearchResult(-2, sampleNumber2, nextPosition);
            }
            return new BinarySearchSeeker.TimestampSearchResult(-1, sampleNumber, startPosition);
        }

        /**
         * Tests each position in turn until the two bytes there equal syncCode and FlacFrameReader
         * accepts the header. It then returns that frame's sample number.
         */
        public final long readSampleNumber(DefaultExtractorInput input) {
            boolean found;
            while (true) {
                if (input.e() >= input.c - 6) {
                    break;
                }
                long frameStart = input.e();
                byte[] header = new byte[2];
                input.d(header, 0, 2, false);
                // The two bytes are combined big-endian, so 0xFF then 0xF8 give 0xFFF8 for the
                // comparison.
                if ((((header[0] & 255) << 8) | (header[1] & 255)) == this.syncCode) {
                    ParsableByteArray scratch = new ParsableByteArray(16);
                    System.arraycopy(header, 0, scratch.a, 0, 2);
                    byte[] data = scratch.a;
                    int bytesRead = 0;
                    // Up to 14 bytes follow the 2 sync bytes to fill the 16-byte scratch. The loop
                    // stops early when the read returns -1.
                    while (bytesRead < 14) {
                        int read = input.n(2 + bytesRead, data, 14 - bytesRead);
                        if (read == -1) {
                            break;
                        }
                        bytesRead += read;
                    }
                    scratch.F(bytesRead);
                    input.f = 0;
                    input.l((int) (frameStart - input.d), false);
                    found = FlacFrameReader.a(scratch, this.metadata, this.syncCode, this.sampleNumberHolder);
                } else {
                    input.f = 0;
                    // Both branches return to frameStart before deciding, so after a miss the scan
                    // resumes only one byte past the previous start.
                    input.l((int) (frameStart - input.d), false);
                    found = false;
                }
                if (found) {
                    break;
                }
                input.l(1, false);
            }
            // Ending inside the 6-byte margin means no header was accepted, so the metadata's
            // field j is returned in place of a frame's sample number.
            if (input.e() >= input.c - 6) {
                input.l((int) (input.c - input.e()), false);
                return this.metadata.j;
            }
            return this.sampleNumberHolder.a;
        }
    }
}
