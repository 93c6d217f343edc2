/*
 * Carries a ZXing detector result together with the Aztec symbol's compact flag, its layer count
 * and its data-block count.
 */
package aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;

public final  class AztecDetectorResult extends DetectorResult {

  public final boolean compact;

  public final int nbLayers;

  public final int nbDatablocks;

  /**
   * The two counts arrive as nbDatablocks then nbLayers, the reverse of the field order, so
   * swapped arguments at a call site still compile.
   */
  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
