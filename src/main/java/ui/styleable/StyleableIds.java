/*
 * Holds named static int arrays of identifier values, each kept in ascending numeric order. The
 * fields are final, so the references cannot be replaced, but the elements can still be written at
 * runtime and every reader of the array would see the change.
 */
package ui.styleable;

public final class StyleableIds
{
    public static final int[] Fragment = new int[]{16843247, 16843248, 16843249, 2130969006, 2130969784, 2130969785};
    public static final int[] FragmentAnimation = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968999, 2130969000, 2130969001, 2130969005, 2130969517, 2130969584};
    public static final int[] FragmentAttrs = new int[]{2130969986};
    public static final int[] FragmentContainerView = new int[]{16842930, 16843256, 2130969068, 2130969069, 2130969986};
    /**
     * Repeats the first four entries of FragmentContainerView and leaves out its last value.
     */
    public static final int[] FragmentContainerView_Layout = new int[]{16842930, 16843256, 2130969068, 2130969069};
    public static final int[] Fragment_Layout = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968627, 2130968629, 2130968991, 2130968995, 2130969053, 2130969055, 2130969169, 2130969202, 2130969207, 2130969239, 2130969271, 2130969283, 2130969533, 2130969562, 2130969661, 2130969679, 2130969712, 2130969783, 2130969926, 2130970007};
    public static final int[] Fragment_Style = new int[]{16843239, 2130969232, 2130969534};
    public static final int[] FrameLayout = new int[]{16843039, 16843040, 2130969438, 2130969444};
    public static final int[] Indicator = new int[]{16842994, 16843062, 2130968622, 2130969451, 2130969658, 2130969688, 2130969981};
    public static final int[] ItemValue = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969006, 2130969784, 2130969785, 2130969794, 2130969795};
    /**
     * Holds the same ten values as ItemValue but is a separate array object, so writing to one
     * array's elements does not change the other.
     */
    public static final int[] ItemValue_Item = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969006, 2130969784, 2130969785, 2130969794, 2130969795};
}
