package app.attrs;

// Styleable attribute id arrays (framework ids followed by app attribute ids)
@SuppressWarnings("ALL")
public final class StyleableAttrs
{
    /**
     * Five ids in ascending order; as in every array here, an entry's position is its index, so
     * inserting or reordering shifts every later index.
     */
    public static final int[] themeAttrs = new int[]
            {
                    16843173,
                    16843551,
                    16844359,
                    2130968628,
                    2130969202,
            };
    /**
     * Seven consecutive ids, all from the larger group, with none from the smaller.
     */
    public static final int[] colorAttrs = new int[]
            {
                    2130969078,
                    2130969079,
                    2130969080,
                    2130969081,
                    2130969082,
                    2130969083,
                    2130969084,
            };
    /**
     * Ten ids: five smaller ones followed by five larger ones, still ascending.
     */
    public static final int[] textAttrs = new int[]
            {
                    16844082,
                    16844083,
                    16844095,
                    16844143,
                    16844144,
                    2130969076,
                    2130969085,
                    2130969086,
                    2130969087,
                    2130969876,
            };
    /**
     * Twelve ids, all from the smaller group, in ascending order.
     */
    public static final int[] sizeAttrs = new int[]
            {
                    16843165,
                    16843166,
                    16843169,
                    16843170,
                    16843171,
                    16843172,
                    16843265,
                    16843275,
                    16844048,
                    16844049,
                    16844050,
                    16844051,
            };
    /**
     * Two ids; the first also opens themeAttrs, so one id can sit in several arrays at different
     * indexes.
     */
    public static final int[] shapeAttrs = new int[]
            {
                    16843173,
                    16844052,
            };
}
