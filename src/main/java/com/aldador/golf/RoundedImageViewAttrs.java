/*
 * Holds three rounded image view border attribute ids and each id's position in that array.
 */
package com.aldador.golf;

public final class RoundedImageViewAttrs {
    public static final int[] roundedimageview = { R.attr.roundedimageview_border_thickness,
            R.attr.roundedimageview_border_inside_color, R.attr.roundedimageview_border_outside_color };
    /**
     * Indexes follow array order: thickness 0, inside color 1, outside color 2.
     */
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
}
