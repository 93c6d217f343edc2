/*
 * Holds one constant array of dialog styling attribute ids, kept in ascending order.
 */
package app.dialog;

@SuppressWarnings("ALL")
public final class DialogAttrs
{
    /**
     * Twelve ids: three smaller ones then nine larger ones; adding an entry shifts the index of
     * every later one.
     */
    public static final int[] dialogStyleAttrs = new int[]
            {
                    16842948,
                    16842987,
                    16842993,
                    2130969032,
                    2130969033,
                    2130969034,
                    2130969035,
                    2130969036,
                    2130969210,
                    2130969556,
                    2130969682,
                    2130969693,
            };
}
