/*
 * Holds thirty-three public integer arrays of ids, grouped under numbered names, with no methods
 * or other state. Each non-empty array lists its ids in ascending order. Some ids appear in more
 * than one array, so the same id can sit at different indexes in different groups. Seventeen of
 * the arrays are empty.
 */
package app.attr;

// Styleable attribute id arrays; entries are raw attribute resource ids.
public final class AttrIdTable {
      /**
       * Ten consecutive ids, so an entry's index equals its id minus the first id; for example,
       * index 3 holds 2130968742. The final modifier fixes only the array reference, so a write
       * into any element changes it for every reader of the table.
       */
      public static final int[] attrIdGroup01 = new int[] {
      	2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745,
    	2130968746, 2130968747, 2130968748
      };
	
      /**
       * An empty array has length zero, so a loop over it runs no times and any index access
       * throws ArrayIndexOutOfBoundsException.
       */
      public static final int[] attrIdGroup02 = new int[] {
      };
	
      /**
       * The largest group, with 114 ids at indexes 0 to 113. Gaps such as the step from 2130969069
       * to 2130969071 mean an entry's index cannot be worked out from its id.
       */
      public static final int[] attrIdGroup03 = new int[] {
      	16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
    	16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
    	16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675,
    	2130968756, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968862, 2130968865, 2130968866,
    	2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
    	2130969066, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
    	2130969208, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
    	2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
    	2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
    	2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
    	2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
    	2130969261, 2130969262, 2130969264, 2130969265, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
    	2130969274, 2130969275, 2130969278, 2130969283, 2130969288
      };
	
      public static final int[] attrIdGroup04 = new int[] {
      	2130969536, 2130969537, 2130969538, 2130969539
      };
	
      public static final int[] attrIdGroup05 = new int[] {
      	2130968868, 2130969497
      };
	
      public static final int[] attrIdGroup06 = new int[] {
      };
	
      public static final int[] attrIdGroup07 = new int[] {
      };
	
      public static final int[] attrIdGroup08 = new int[] {
      };
	
      public static final int[] attrIdGroup09 = new int[] {
      };
	
      public static final int[] attrIdGroup10 = new int[] {
      };
	
      public static final int[] attrIdGroup11 = new int[] {
      };
	
      public static final int[] attrIdGroup12 = new int[] {
      };
	
      public static final int[] attrIdGroup13 = new int[] {
      };
	
      public static final int[] attrIdGroup14 = new int[] {
      };
	
      public static final int[] attrIdGroup15 = new int[] {
      };
	
      public static final int[] attrIdGroup16 = new int[] {
      	2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394
      };
	
      public static final int[] attrIdGroup17 = new int[] {
      };
	
      public static final int[] attrIdGroup18 = new int[] {
      	2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
    	2130969414
      };
	
      public static final int[] attrIdGroup19 = new int[] {
      	2130969455, 2130969458
      };
	
      public static final int[] attrIdGroup20 = new int[] {
      };
	
      /**
       * Shares 2130969208 with group 03, where it sits at index 55 against index 2 here, and
       * shares 2130969418 with group 26.
       */
      public static final int[] attrIdGroup21 = new int[] {
      	2130968639, 2130968912, 2130969208, 2130969395, 2130969418, 2130969644
      };
	
      public static final int[] attrIdGroup22 = new int[] {
      	2130968940, 2130969209
      };
	
      public static final int[] attrIdGroup23 = new int[] {
      	2130969759, 2130969760, 2130969761
      };
	
      public static final int[] attrIdGroup24 = new int[] {
      	2130968803, 2130969756
      };
	
      public static final int[] attrIdGroup25 = new int[] {
      };
	
      /**
       * Holds 16842972 at index 0, while group 03 has it at index 6, so any lookup must use the
       * index within the array it reads.
       */
      public static final int[] attrIdGroup26 = new int[] {
      	16842972, 16843551, 2130969251, 2130969418, 2130969923
      };
	
      /**
       * 2130968867 sits at index 1 here but at index 0 in group 31.
       */
      public static final int[] attrIdGroup27 = new int[] {
      	16842960, 2130968867
      };
	
      public static final int[] attrIdGroup28 = new int[] {
      	2130968942
      };
	
      public static final int[] attrIdGroup29 = new int[] {
      };
	
      public static final int[] attrIdGroup30 = new int[] {
      };
	
      public static final int[] attrIdGroup31 = new int[] {
      	2130968867, 2130969541, 2130969542, 2130969543, 2130969544
      };
	
      public static final int[] attrIdGroup32 = new int[] {
      };
	
      /**
       * A single id, also found at index 34 of group 03.
       */
      public static final int[] attrIdGroup33 = new int[] {
      	2130968862
      };
	
}
