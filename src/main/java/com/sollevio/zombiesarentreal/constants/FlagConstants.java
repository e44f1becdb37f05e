/*
 * Declares eight fixed public int constants, FLAG_1 through FLAG_8, in a final class with no other
 * members.
 */
package com.sollevio.zombiesarentreal.constants;

public final class FlagConstants {
    public static final int FLAG_1 = -1957851416;
    public static final int FLAG_2 = -432026536;
    public static final int FLAG_3 = 2048807996;
    public static final int FLAG_4 = -1767504816;
    public static final int FLAG_5 = 1562125197;
    public static final int FLAG_6 = -568007599;
    public static final int FLAG_7 = 1281083558;
    public static final int FLAG_8 = 1575052933;
}
