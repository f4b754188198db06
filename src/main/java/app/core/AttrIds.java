/*
 * Fixed integer arrays of attribute resource ids, kept as shared constants. themeAttrs and
 * cardAttrs hold the same four values, and buttonAttrs and switchAttrs the same two.
 */
package app.core;

public abstract class AttrIds {
    public static final int[] themeAttrs = {2130969172, 2130969766, 2130969906, 2130970003};
    public static final int[] chipAttrs = {2130969193};
    public static final int[] cardAttrs = {2130969172, 2130969766, 2130969906, 2130970003};
    public static final int[] buttonAttrs = {2130969852, 2130969870};
    public static final int[] switchAttrs = {2130969852, 2130969870};
    public static final int[] toolbarAttrs = {2130969766, 2130969906, 2130970003};
    /**
     * Twenty consecutive ids in ascending order; positions are fixed, so inserting or reordering
     * one shifts every index after it.
     */
    public static final int[] listAttrs = {2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002};
}
