/*
 * Finds and decodes an Aztec symbol with ZXing's Detector and Decoder, trying a normal read first
 * and then a mirrored one. The successful attempt supplies the text, raw bytes, bit count and
 * corner points of the Result. Byte-segment and error-correction metadata are copied over when
 * present. If the hints hold a point callback, it is told of each point.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.BinaryBitmap;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public  final  class AztecImageDecoder implements Reader {

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {

    AztecDetectorResult detectorResult = null;
    ResultPoint[] points = null;
    DecoderResult decoderResult = null;
    FormatException cause = null;
    NotFoundException cause2 = null;
    // One detector over the binarized image serves both attempts.
    Detector detector = new Detector(image.getBlackMatrix());
    try {
      // isMirror is false on the first try. A failure here is stored rather than thrown, so the
      // mirrored attempt still runs.
      detectorResult = detector.detect(false);
      points = (ResultPoint[]) detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      cause2 = e;
    } catch (FormatException e) {
      cause = e;
    }
    // Null here means the first attempt threw before decoding finished.
    if (decoderResult == null) {
      try {
        detectorResult = detector.detect(true);
        points = (ResultPoint[]) detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // the failure of the first attempt is reported before that of the second
        if (cause2 != null) {
          throw cause2;
        }
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // The points come from whichever attempt succeeded, so they match the decoded symbol.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }
    
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
        decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Keeps no state between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
